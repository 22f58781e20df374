/*
 * Edit text that shows a clear icon in its right compound-drawable slot only while it has focus
 * and holds text, and empties itself when that icon is tapped. During init it registers itself as
 * its own focus, touch and text listener. The public setters are overridden to store callers'
 * listeners, so they run after its own handling.
 */
package com.ky.medical.reference.common.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.ky.medical.reference.R;

/**
 * 带清除按钮的输入框
 */
public class ClearableEditText extends AppCompatEditText implements View.OnTouchListener,
        View.OnFocusChangeListener, TextWatcher
{
    /**
     * 删除按钮的引用
     */
    private Drawable rightIcon;

    /**
     * Caller listeners saved by the overridden setters; onTouch and onFocusChange forward to them.
     */
    private OnFocusChangeListener focusChangeListener;
    private OnTouchListener touchListener;

    private OnClearKeywordListener onClearKeywordListener;

    public ClearableEditText(Context context)
    {
        super(context);
        init();
    }
    public ClearableEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }
    public ClearableEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }
    private void init()
    {
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片,记住顺序：左上右下（0,1,2,3）,此处使用的是右
        rightIcon = getCompoundDrawables()[2];
        // Without an XML drawableRight, the bundled close icon is used; bounds are set next
        // because setCompoundDrawables draws nothing without them.
        if (rightIcon == null)
        {
            rightIcon = getResources().getDrawable(R.drawable.sousuo_guanbi);
        }
        //设置图标大小
        rightIcon.setBounds(0, 0, rightIcon.getIntrinsicWidth(), rightIcon.getIntrinsicHeight());
        //图标间距
        setCompoundDrawablePadding((int)getResources().getDimension(R.dimen.margin_small));

        //设置焦点改变的监听
        super.setOnFocusChangeListener(this);
        //设置触摸监听
        super.setOnTouchListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，
     * 所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在  EditText的宽度 -
     * 图标到控件右边的间距 - 图标的宽度    和   EditText的宽度 -
     * 图标到控件右边的间距之间我们就算点击了图标，
     * 竖直方向就没有考虑
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The right slot is non-null only while the icon shows. The hit test is horizontal only:
        // with width 300, right padding 20 and a 24 px icon, any x above 256 counts. Down, move
        // and up events in that band are all consumed, so the caller's listener never sees them,
        // and only up clears.
        if (getCompoundDrawables()[2] != null) {
            boolean touchable = event.getX() > getWidth() - getPaddingRight()
                    - rightIcon.getIntrinsicWidth();
            if (touchable) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Clearing fires afterTextChanged, which hides the icon because the text is
                    // now empty.
                    this.setText("");

                    if (onClearKeywordListener != null) {
                        onClearKeywordListener.onClearKeyword();
                    }

                }
                return true;
            }
        }

        if (touchListener != null) {
            return touchListener.onTouch(v, event);
        }

        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(!TextUtils.isEmpty(getText()));
        }else{
            setClearIconVisible(false);
        }
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // This signature also overrides TextView's own onTextChanged, so the super call keeps
        // TextView's handling.
        super.onTextChanged(s, start, count, after);
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void afterTextChanged(Editable s) {
        setClearIconVisible(isFocused() && !TextUtils.isEmpty(s));
    }
    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables设置系统左上右下图标
     * @param visible 是否显示清除图标
     */
    private void setClearIconVisible(boolean visible) {
        // The other three drawables are reused unchanged; only the right slot is swapped.
        Drawable right = visible ? rightIcon : null;
        Drawable[] originalIcons = getCompoundDrawables();
        setCompoundDrawables(originalIcons[0], originalIcons[1], right, originalIcons[3]);
    }

    public void setOnClearKeywordListener(OnClearKeywordListener onClearKeywordListener) {
        this.onClearKeywordListener = onClearKeywordListener;
    }

    /**
     * Stores instead of registering, because init already gave the real listener slot to this
     * view.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public interface  OnClearKeywordListener {
	    void onClearKeyword();
    }

}
