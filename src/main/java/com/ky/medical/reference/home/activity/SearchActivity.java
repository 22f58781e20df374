/*
 * Shows search results in two switchable tabs, drug name and indication, each backed by its own
 * SearchResultFragment that is created the first time it is shown. The intent extra picks the
 * starting tab; showTab hides whichever fragments exist, then adds or shows the chosen one and
 * recolours the tab labels from currentTab. A broadcast receiver is registered on the first
 * onResume and unregistered in onDestroy. Touches outside a focused EditText hide the soft
 * keyboard before normal dispatch.
 */
package com.ky.medical.reference.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseFragmentActivity;
import com.ky.medical.reference.home.fragment.SearchResultFragment;
import com.ky.medical.reference.home.listener.SearchCallback;

public class SearchActivity extends BaseFragmentActivity implements SearchCallback {
	
	/**
	 * EXTRA_SEARCH_TYPE is the intent key; its value is compared against EXTRA_DRUG_INDICATION to
	 * choose the starting tab.
	 */
	public static String EXTRA_SEARCH_TYPE = "drug_name_indication";
	public static String EXTRA_DRUG_NAME = "drug_name";
	public static String EXTRA_DRUG_INDICATION = "drug_indication";
	
	private SearchResultFragment drugNameFragment;
	private SearchResultFragment indicationFragment;
	private ActivateReceiver activateReceiver;
	private Context context;
	
	private TextView drugNameTab;
	private TextView drugIndicationTab;
	
	/**
	 * 0 selects the drug-name tab and 1 selects the indication tab; updateTabColors reads this
	 * field rather than its own argument.
	 */
	int currentTab = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_search_fragment);
		
		context = this;
		
		initCommonViews();
		
		drugNameTab = (TextView) findViewById(R.id.drug_name_tab);
		drugIndicationTab = (TextView) findViewById(R.id.drug_indication_tab);
		
		drugNameTab.setOnClickListener(new DrugNameTabClickListener(this));
		drugIndicationTab.setOnClickListener(new IndicationTabClickListener(this));
		
		String searchType = getIntent().getStringExtra(EXTRA_SEARCH_TYPE);
		// Any search type other than EXTRA_DRUG_INDICATION leaves the drug-name tab (0) selected.
		if (searchType.equals(EXTRA_DRUG_INDICATION)) {
			currentTab = 1;
		}
		showTab(currentTab);
	}

	@Override
	public final void onFinish() {
		finish();
	}
	
	/**
	 * Fragments are hidden and shown rather than replaced, so each tab keeps its view and results
	 * while the other is visible. currentTab must already equal tabIndex because updateTabColors
	 * reads currentTab; an index other than 0 or 1 only hides both fragments.
	 */
	private void showTab(int tabIndex) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (drugNameFragment != null) {
			ft.hide(drugNameFragment);
		}
		if (indicationFragment != null) {
			ft.hide(indicationFragment);
		}
		switch (tabIndex) {
		case 0:
			if (drugNameFragment == null) {
				// The argument passed to newInstance matches the tab index, 0 for drug name and 1
				// for indication.
				drugNameFragment = SearchResultFragment.newInstance(0);
				ft.add(R.id.layout_fragment, drugNameFragment);
			} else {
				ft.show(drugNameFragment);
			}
			updateTabColors();
			break;
		case 1:
			if (indicationFragment == null) {
				indicationFragment = SearchResultFragment.newInstance(1);
				ft.add(R.id.layout_fragment, indicationFragment);
			} else {
				ft.show(indicationFragment);
			}
			updateTabColors();
			break;
		default:
			break;
		}
		ft.commit();
	}
	
	private void updateTabColors() {
		// Any value other than 0 highlights the indication tab.
		if (currentTab == 0) {
			drugNameTab.setTextColor(getResources().getColor(R.color.search_top_tab_s));
			drugIndicationTab.setTextColor(getResources().getColor(R.color.search_top_tab_n));
		} else {
			drugNameTab.setTextColor(getResources().getColor(R.color.search_top_tab_n));
			drugIndicationTab.setTextColor(getResources().getColor(R.color.search_top_tab_s));
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();

		// The null check makes registration happen once, even though onResume runs on every return
		// to the activity.
		if (activateReceiver == null) {
			activateReceiver = new ActivateReceiver();
			IntentFilter filter = new IntentFilter("com.ky.medical.reference.broadcast.BROADCAST_ACTIVATE_CHANGE");
			registerReceiver(activateReceiver, filter);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(activateReceiver);
	}
	
	private final class ActivateReceiver extends BroadcastReceiver {
		private ActivateReceiver() {
		}

		@Override
		public final void onReceive(Context context, Intent intent) {

		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatchResult = true;
        // Only ACTION_DOWN is inspected; the event is always passed on to super afterwards, so
        // "consumed" here only decides whether the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            boolean consumed = false;
                if (v != null && v instanceof EditText) {//过滤EditText的OnTouch事件
                    int[] leftTop = {0, 0};
                    v.getLocationInWindow(leftTop);
                    // getLocationInWindow and the activity-level event coordinates are both
                    // relative to the window. For an EditText at (40, 200) that is 300 wide and 80
                    // high, the box is x 40..340 and y 200..280, so a tap at (350, 220) falls
                    // outside and hides the keyboard. The comparisons are strict, so a tap exactly
                    // on an edge also counts as outside.
                    int left = leftTop[0],
                            top = leftTop[1],
                            bottom = top + v.getHeight(),
                            right = left + v.getWidth();
                    if (ev.getX() > left && ev.getX() < right
                            && ev.getY() > top && ev.getY() < bottom) {
                        // Touch inside the EditText
                        consumed = false;
                    }else{
                        consumed = true;
                    }
                }

            if (consumed){
                InputMethodManager managers = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//隐藏键盘
                // Touch outside the focused EditText, hide the soft keyboard
                if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        && getCurrentFocus() != null) {
                    managers.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Event dispatch in default
            dispatchResult = super.dispatchTouchEvent(ev);
        } else {
            // Non-down events go to the window first, then to this Activity
            if (!getWindow().superDispatchTouchEvent(ev)) {
                dispatchResult = onTouchEvent(ev);
            }
        }

        return dispatchResult;
	}
	
}
