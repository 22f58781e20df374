/*
 * Provides an EditText that shows a clear icon in its right compound-drawable slot while it has
 * focus and holds text, and empties itself when that icon is tapped. The view registers itself as
 * its own focus, touch and text listener. The public listener setters are overridden to store the
 * caller's listeners, which are then called from its own handlers, so the internal behaviour can't
 * be replaced.
 */
package com.ky.medical.reference.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ky.medical.reference.R;

public class ClearableEditText extends EditText implements TextWatcher, View.OnFocusChangeListener, View.OnTouchListener {
	
    /**
     * Either the right drawable from the XML attributes or the default clear icon.
     */
    private Drawable clearIcon;
    /**
     * These hold the caller's listeners, because the real listener slots are always occupied by
     * this view.
     */
    private OnFocusChangeListener userFocusListener;
    private OnTouchListener userTouchListener;

    public ClearableEditText(Context context) {
        super(context);
        initView();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right-hand
        // drawable.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.ic_edit_clear);
        }
        // Bounds must be set here because updateClearIcon uses setCompoundDrawables, which draws
        // each drawable at its existing bounds.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.margin_small));
        // super is used so that the overridden setters below don't capture this view as the
        // caller's listener.
        super.setOnFocusChangeListener(this);
        super.setOnTouchListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        userFocusListener = l;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        userTouchListener = l;
    }

    private void updateClearIcon(boolean show) {
        Drawable icon = show ? clearIcon : null;
        Drawable[] cmpDrawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged, so only the right slot
        // toggles.
        setCompoundDrawables(cmpDrawables[0], cmpDrawables[1], icon, cmpDrawables[3]);
    }



    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateClearIcon(hasFocus && !TextUtils.isEmpty(getText()));
        if (userFocusListener != null) {
            userFocusListener.onFocusChange(v, hasFocus);
        }
    }

   
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consume = false;
        // The hit zone is the icon's width inside the right padding: for a view 600 wide with
        // right padding 20 and a 48-wide icon, any x above 532 hits it. Only ACTION_UP clears the
        // text, but DOWN and MOVE are consumed too, so the gesture never reaches the caller's
        // listener.
        if (getCompoundDrawables()[2] != null
                && event.getX() > (getWidth()
                - getPaddingRight()
                - clearIcon.getIntrinsicWidth())) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            consume = true;
        } else if (userTouchListener != null) {
            consume = userTouchListener.onTouch(v, event);
        }
        return consume;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * This one method serves both TextWatcher and TextView, and calling super keeps TextView's own
     * handling.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    	super.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Uses the new text rather than getText, so the icon disappears as soon as the field is
        // emptied by typing or by setText("").
        updateClearIcon(isFocused() && !TextUtils.isEmpty(s));
    }
}
