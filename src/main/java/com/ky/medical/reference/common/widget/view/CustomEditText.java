/*
 * Turns a press on the left or right compound drawable of an edit text into a callback.
 * setCompoundDrawables records which drawables sit on each side. On each press, onTouchEvent reads
 * their current bounds and tests whether the touch falls in that side's strip inside the padding.
 * A hit runs the registered callback and consumes the press; any other touch goes to normal text
 * handling.
 */
package com.ky.medical.reference.common.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.ky.medical.reference.common.listener.IDrawablesDownEvent;

/**
 * 为editext(单行文本)设置单击事件，图片放在editext左右两边
 */
public class CustomEditText extends EditText {
    /**
     * Run when a press lands on that side's drawable; while null, such a press is still consumed,
     * just with no action.
     */
    private IDrawablesDownEvent leftDrawablesDownEvent=null;
    private IDrawablesDownEvent rightDrawablesDownEvent=null;
    
    private Drawable drawLeft;
    private Drawable drawRight;

    /**
     * Refreshed from the drawables on every press, so they hold the bounds measured at the last
     * press.
     */
    public  Rect lBounds=null;
    public  Rect rBounds=null;
    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CustomEditText(Context context) {
        super(context);
    }
    @SuppressWarnings("deprecation")
	@Override
    public void finalize() throws Throwable {
    	lBounds = null;
    	drawLeft = null;
    	super.finalize();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only presses are tested; moves, releases and events on a view with no side drawables go
        // straight to the superclass.
        if(event.getAction()==MotionEvent.ACTION_DOWN&&(drawLeft!=null||drawRight!=null)){
            if(drawLeft!=null){
                this.lBounds=drawLeft.getBounds();            
            }
            if(drawRight!=null){
                this.rBounds=drawRight.getBounds();
            }
            
            final int x=(int) event.getX();
            final int y=(int) event.getY();
            
            // Left zone spans from the left padding to the padding plus the icon width, over the
            // padded height. With paddingLeft 10 and an icon 40 wide, x from 10 to 50 hits.
            if(drawLeft!=null&&x<=this.lBounds.width()+this.getPaddingLeft()&&x>=this.getPaddingLeft()&&y>=this.getPaddingTop()&&y<=(this.getHeight()-this.getPaddingBottom())){
                if(leftDrawablesDownEvent!=null)leftDrawablesDownEvent.execute();
                // Rewriting the action to cancel and returning true keeps the press from reaching
                // the text-editing logic.
                event.setAction(MotionEvent.ACTION_CANCEL);
                return true;
            }else if(drawRight!=null&&x>=(this.getWidth()-this.getPaddingRight()-rBounds.width())&&x<=(this.getWidth()-this.getPaddingRight())&&y>=this.getPaddingTop()&&y<=(this.getHeight()-this.getPaddingBottom())){
                if(rightDrawablesDownEvent!=null)rightDrawablesDownEvent.execute();
                event.setAction(MotionEvent.ACTION_CANCEL);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
    
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right,Drawable bottom) {
        // A null argument removes that side's icon, so the side is no longer hit-tested.
        this.drawLeft=left;
        this.drawRight=right;
        super.setCompoundDrawables(left, top, right, bottom);
    }
    
    public void setLeftDrawablesDownEvent(IDrawablesDownEvent event){
        leftDrawablesDownEvent=event;
    }
    
    public void setRightDrawablesDownEvent(IDrawablesDownEvent event){
        rightDrawablesDownEvent=event;
    }
}
