/*
 * An ExpandableListView with a pull-down header that triggers a refresh. initHeader inflates the
 * header, measures it, and hides it by setting its top padding to minus its own height. onScroll
 * records which rows are visible. onTouchEvent runs a state machine (done, pull, release,
 * refreshing) driven by one third of the vertical drag distance, and grows the header by changing
 * its top padding. Releasing past the threshold enters refreshing and calls the OnRefreshListener,
 * and the header stays open until the caller calls completeRefresh. Touch handling stays off until
 * setOnRefreshListener is called.
 */
package cn.dorvebex.emrandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.http2.DateUtils;

import cn.dorvebex.emrandroid.R;

import java.util.Date;

/**
 * The class is its own scroll listener, so the positions that onTouchEvent checks come from this
 * class's onScroll.
 */
public class PullToRefreshExpendableListView extends ExpandableListView implements AbsListView.OnScrollListener {
	public static final String TAG = "PullToRefreshListView";  
	
	//下拉刷新
    public final static int STATE_RELEASE_TO_REFRESH = 0;  
    public final static int STATE_PULL_TO_REFRESH    = 1;  
    public final static int STATE_REFRESHING         = 2;  
    public final static int STATE_DONE               = 3;  
    /**
     * No shown code assigns STATE_UNKNOWN, but drag, up and cancel handling all treat it like
     * refreshing and leave it alone.
     */
    public final static int STATE_UNKNOWN            = 4;
      
     
    /**
     * Only the header's top padding moves it: a padding of minus headerHeight hides it fully, and
     * 0 shows it at full height.
     */
    public LinearLayout headerView;  
      
    public TextView
    	tipsTextView;  //下拉刷新末端的文本,  
	public TextView
		lastUpdatedTextView; //最后更新时间的文本
	public View progressBar; //进度条
	public LayoutInflater inflater; //初始化layout的布局文件
      
    
    /**
     * Holds one of the STATE_ constants. It starts at STATE_INIT, which has the same value as
     * STATE_DONE.
     */
    public int state;  
    /**
     * Set when a drag enters release, and cleared by the next pull-state header update, by up and
     * by cancel.
     */
    public boolean pendingReleaseFlag;//标识是默认下拉刷新，还是一次性状态（把下次的刷新直接视为完成刷新下拉）  
    public boolean refreshEnabled;//是否可以下拉刷新  
    /**
     * Cleared when a drag returns to its start. While it is false, onScroll jumps back to position
     * 0 whenever the first visible position is 1.
     */
    public boolean headerShown;//头部是否显示  
     
    /**
     * True once startY has been taken for the current gesture, so later moves keep the same
     * origin. Up and cancel reset it.
     */
    public boolean startRecorded;//是否触摸滑动过一次  
    
    /**
     * Copied from onScroll. Position 0 is the header itself, so 0 means the list is at its top.
     */
    public int firstVisibleItem;//屏幕可见项第一项的ID  
    public int lastVisibleItem;//屏幕可见项最后项的ID  
    public int visibleItemCount;//可见项数量，注，以第0项算起  
    /**
     * Measured once in initHeader. The hidden padding and every threshold are based on it.
     */
    public int headerHeight; //headerView 原始高度  
    public int startY;//(滑动)起始Y坐标  
        
    public OnRefreshListener refreshListener;  
  
    public final static int STATE_INIT     = STATE_DONE;//初始化  
      
    public PullToRefreshExpendableListView(Context context) {  
        super(context);  
        // Each constructor runs initHeader, so the header and its text views exist before any
        // adapter is set or any touch arrives.
        initHeader(context);
    }  
      
    public PullToRefreshExpendableListView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        initHeader(context);  
    }  
      
    //更新下拉刷新区域的视图布局
    public final void updateHeaderState(){  
    	// Only redraws the header for the state already stored in state, so callers assign state
    	// first. STATE_UNKNOWN matches no case and changes nothing. The pull and release cases
    	// leave the padding for onTouchEvent to set.
    	switch(state){  
    	//松开刷新到下面
    	case STATE_RELEASE_TO_REFRESH:    	
    		progressBar.setVisibility(View.GONE);
    		tipsTextView.setVisibility(View.VISIBLE);
    		lastUpdatedTextView.setVisibility(View.VISIBLE);  
    		tipsTextView.setText(getResources().getString(R.string.release_to_refresh));  
    		Log.v(TAG, "当前状态，松开刷新");  
    		break;
    	    
    	//下拉刷新状态   	
    	case STATE_PULL_TO_REFRESH:    		
    		progressBar.setVisibility(View.GONE);
    		tipsTextView.setVisibility(View.VISIBLE);
    		lastUpdatedTextView.setVisibility(View.VISIBLE);  
    		// Both branches show the same pull text. The branch only consumes the flag.
    		if (pendingReleaseFlag){  
    			pendingReleaseFlag = false; 
    			tipsTextView.setText(getResources().getString(R.string.pull_to_refresh));
    		}else{
    			tipsTextView.setText(getResources().getString(R.string.pull_to_refresh));  
    		}  
    	    Log.v(TAG, "当前状态，下拉刷新");  
    	    break;   	
    	//正在刷新状态  
    	case STATE_REFRESHING:    		
    		// Zero padding shows the whole header while the refresh runs.
    		headerView.setPadding(0,  0, 0, 0);  
    		progressBar.setVisibility(View.VISIBLE);
    		tipsTextView.setText(getResources().getString(R.string.refreshing)); 
    		 lastUpdatedTextView.setVisibility(View.VISIBLE);   	        
    	    Log.v(TAG, "当前状态,正在刷新...");  
    	    break;  
    	//刷新完成状态  
    	case STATE_DONE:    		
    		// Negative padding equal to the height tucks the header fully above the list.
    		headerView.setPadding(0, -1 * headerHeight, 0, 0);  
    		progressBar.setVisibility(View.GONE);   		
    		tipsTextView.setText(getResources().getString(R.string.pull_to_refresh));  
    		lastUpdatedTextView.setVisibility(View.VISIBLE);   	        
    	    Log.v(TAG, "当前状态，done");  
    	    break;  
    	}  
    }  
      
    //手动切换到正在刷新状态
    public void startRefreshing(){  
    	// In this class the header changes only. It does not call the listener or scroll to the
    	// top.
    	state = STATE_REFRESHING;  
        updateHeaderState();  
    }  
      
    //LIST HEAD视图  
    public final void initHeader(Context context){
    	  
        // Header configuration.  
        inflater = LayoutInflater.from(context);
        // Inflated with no parent, so it has no layout params yet. measureHeader supplies
        // defaults.
        headerView = (LinearLayout) inflater.inflate(R.layout.pulllist_head, null);
          
        progressBar       = headerView.findViewById(R.id.head_progressBar);  
		tipsTextView      = (TextView) headerView.findViewById(R.id.head_tipsTextView);  
		lastUpdatedTextView = (TextView) headerView.findViewById(R.id.head_lastUpdatedTextView);   
          
          
        // The view is measured before any layout pass so that its height is known now. That height
        // is then used to hide it.
        measureHeader(headerView);  
        headerHeight = headerView.getMeasuredHeight();  
        headerView.setPadding(0,  -1 * headerHeight, 0, 0);  
          
        headerView.invalidate();  
          
        //将头部视图加到顶部  
        addHeaderView(headerView, null, false);  
        // Registers this class. If a caller later sets another scroll listener, it replaces this
        // one and firstVisibleItem stops updating.
        setOnScrollListener(this);  
        //初始化状态  
        state = STATE_INIT;  
        //下拉更新不能为enable  
        refreshEnabled = false;  
        headerShown = true;
    }  
 
    /** 
     * Measure the view at the <code>MeasureSpec.UNSPECIFIED</code> mode
     * to figure out how much space it wants. 
     */
    public final void measureHeader(View view) {
    	// A view with no layout params is measured as full width and wrap-content height.
    	ViewGroup.LayoutParams params = view.getLayoutParams();
    	if (params == null) {	
    		params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    	}
    	// The width comes from an empty parent spec. Only the measured height is used afterwards.
    	int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
    	int lpHeight = params.height;
    	int childHeightSpec;
    	// A positive fixed height is measured exactly. Wrap or match values, which are negative
    	// constants, measure unspecified so the content decides the height.
    	if (lpHeight > 0) {
    		childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
    	} else {
    		childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    	}
    	view.measure(childWidthSpec, childHeightSpec);
    }  
    
	/** 通知页面下拉刷新数据  */ 
    public final void notifyRefreshListener(){ 
    	// With no listener set, a release simply leaves the header in refreshing until
    	// completeRefresh.
    	if(refreshListener != null){
    		refreshListener.onRefresh();//回调
    	}
    }
    
    
    /** 页面刷新完成  */  
    public void completeRefresh(){
    	// The caller must call this when its work ends. Until then every drag is ignored, because
    	// state stays refreshing.
    	state = STATE_DONE;
    	//刷新更新时间
        lastUpdatedTextView.setText(this.getResources().getString(R.string.updating)+DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm"));
        updateHeaderState();
        //重绘列表项
        this.invalidateViews();
          
        //选中顶部  
        setSelection(0); 
    }  
  
    @Override  
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,int totalItemCount) {  
        this.firstVisibleItem = firstVisibleItem;  
        this.lastVisibleItem  = firstVisibleItem+visibleItemCount-1;  
        this.visibleItemCount = visibleItemCount;  
        // After a drag collapsed the header, scrolling so that row 1 is on top snaps the list back
        // to position 0.
        if (firstVisibleItem == 1 && !headerShown){  
            setSelection(0);  
        }  
    }  
      
      
      
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {/*无动作*/}  
  
    /**
     * Every event is also passed to super, so normal scrolling keeps working alongside the header
     * logic.
     */
    @Override  
    public boolean onTouchEvent(MotionEvent event) {  
        if(refreshEnabled){  
            switch (event.getAction()) {  
            case MotionEvent.ACTION_DOWN:  
                // A start point is recorded on down only when the list is already at its top.
                if (firstVisibleItem == 0 && !startRecorded){  
                    startRecorded = true;  
                    headerShown = true;
                    startY = (int) event.getY();  
                    Log.v(TAG, "在down时候记录当前位置‘");  
                }  
                break;  
                  
            case MotionEvent.ACTION_MOVE:  
                int tempY = (int) event.getY();  
                  
                // If the list was not at the top on down but reaches it during the move, the
                // origin is taken here.
                if (!startRecorded && firstVisibleItem == 0){  
                    Log.v(TAG, "在move时候记录下位置");  
                    startRecorded = true;  
                    startY = tempY;  
                }  
                  
                // The blocks below run in order, and each reads the state the earlier blocks may
                // have just changed, so one move can step through more than one state.
                if (state != STATE_REFRESHING && startRecorded && state != STATE_UNKNOWN) {  
                      
                    if(state == STATE_RELEASE_TO_REFRESH){  
                          
                        setSelection(0);  
                          
                        // 往上推了，推到了屏幕足够掩盖head的程度，但是还没有推到全部掩盖的地步  
                        if( ((tempY - startY) / 3  < headerHeight) &&(tempY - startY) > 0){  
                            state = STATE_PULL_TO_REFRESH;  
                            updateHeaderState();  
                            Log.v(TAG, "由松开刷新状态转变到下拉刷新状态");  
                        }  
                        // 一下子推到顶了  
                        else if (tempY - startY <= 0){  
                            state = STATE_DONE;  
                            updateHeaderState();   
                            Log.v(TAG, "由松开刷新状态转变到done状态");  
                        }  
                        // 往下拉了，或者还没有上推到屏幕顶部掩盖head的地步  
                        else{  
                            // 不用进行特别的操作，只用更新paddingTop的值就行了  
                        }  
                    }  
                      
                    // Having just dropped from release, this check is below the threshold, so the
                    // state does not bounce back in the same event.
                    if (state == STATE_PULL_TO_REFRESH){  
                        setSelection(0);  
                          
                        // 下拉到可以进入RELEASE_TO_REFRESH的状态  
                        if((tempY - startY) / 3 >= headerHeight){   
                            state = STATE_RELEASE_TO_REFRESH;  
                            pendingReleaseFlag = true;  
                            updateHeaderState();  
                            Log.v(TAG, "由done或者下拉刷新状态转变到松开刷新");  
                        }  
                        // 上推到顶了  
                        else if (tempY - startY <= 0){   
                            state = STATE_DONE;  
                            updateHeaderState();  
                            // Marks the header as hidden so that onScroll keeps the list pinned at
                            // position 0.
                            headerShown = false;
                            Log.v(TAG, "由DOne或者下拉刷新状态转变到done状态");  
                        }  
                    }  
                      
                      
                    // done状态下  
                    if (state == STATE_DONE) {  
                        // Any downward drag from done enters pull, so the padding update below
                        // applies in the same event.
                        if (tempY - startY > 0) {  
                            state = STATE_PULL_TO_REFRESH;  
                            updateHeaderState();  
                        }  
                    }  
                      
                    // 更新headView的size  
                    if (state == STATE_PULL_TO_REFRESH){  
                        // Example: headerHeight 60 and a drag of 90 give a padding of -60 + 30 =
                        // -30, so half the header shows.
                        headerView.setPadding(0, (-1 * headerHeight) + ((tempY - startY) / 3), 0, 0);  
                    }  
  
                    // 更新headView的paddingTop  
                    if (state == STATE_RELEASE_TO_REFRESH)  {
                        // The same formula as in pull, but here the result is at least 0. Example:
                        // a drag of 210 gives 70 - 60 = 10, pushing the header 10 pixels below its
                        // full height.
                        headerView.setPadding(0, ((tempY - startY) / 3) - headerHeight, 0, 0);  
                    }  
                      
                }  
                break;  
              
            // A cancelled gesture collapses the header unless a refresh is running.
            case MotionEvent.ACTION_CANCEL:
                if (state != STATE_REFRESHING && state != STATE_UNKNOWN) {
                    state = STATE_DONE;
                    updateHeaderState();
                }
                startRecorded = false;
                pendingReleaseFlag = false;
                break;
                
            // Pull is checked before release. A pull that becomes done is therefore never treated
            // as release, and only a release past the threshold starts the refresh.
            case MotionEvent.ACTION_UP:  
                if (state != STATE_REFRESHING && state != STATE_UNKNOWN) {  
                    if (state == STATE_PULL_TO_REFRESH) {  
                        state = STATE_DONE;  
                        updateHeaderState();  
                        Log.v(TAG, "由下拉刷新状态，到done状态");  
                    }  
                      
                    if (state == STATE_RELEASE_TO_REFRESH) {  
                          
                        state = STATE_REFRESHING;  
                        updateHeaderState();   
                        notifyRefreshListener();//回调  
                        Log.v(TAG, "由松开刷新状态，到done状态");  
                    }  
                }  
                  
                // Cleared on every up, so the next gesture records a fresh origin.
                startRecorded = false;  
                pendingReleaseFlag = false;  
                  
                break;  
            }  
        }  
          
        return super.onTouchEvent(event);  
    }  
      
      
    /** 
     * Sets the adapter that provides the data and the views to represent the data
     * in this widget. With setting adapter, set the lastUpdateText to current 
     * time(when listView is loaded).
     *  
     * @param adapter The adapter to use to create this view's content.   
     */  
    public void setAdapter(ExpandableListAdapter adapter){  
        // This overrides the expandable list's setAdapter, so every adapter set stamps the update
        // time.
        lastUpdatedTextView.setText(this.getResources().getString(R.string.updating)+DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm"));  
        // lastUpdatedTextView already exists here because every constructor ran initHeader first.
        super.setAdapter(adapter);  
    }  
    
      
    /**
     * onRefresh is called from onTouchEvent, on the thread that delivers touches. It is called
     * once per release past the threshold.
     */
    public static interface OnRefreshListener {  
        public abstract void onRefresh();  
    }  
      
    /** 
     * Callback method to be invoked when this PullToRefreshListView is 
     * under a Refresh condition.
     *  
     * @param refreshListener The callback to run. 
     */  
    public void setOnRefreshListener(OnRefreshListener refreshListener){  
        // Enables touch handling. A null listener still leaves it enabled, and the release then
        // calls nothing.
        this.refreshListener = refreshListener;  
        refreshEnabled = true;//开启下拉刷新  
    }  
    
    /**定位到表位  */
    public void setSelectionfoot(){  
        // Computed from the range stored by the last onScroll. Before any scroll both fields are
        // 0, which gives position 1.
        setSelection(lastVisibleItem-visibleItemCount+1);// 最佳参考值，会用于定位到表尾
    }
    
    
}
