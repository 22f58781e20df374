/*
 * A GridView that is measured with a very large AT_MOST height, so it takes the full height of all
 * its rows instead of scrolling them.
 */
package com.ky.medical.reference.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyImagesGridView extends GridView {

	public MyImagesGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyImagesGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyImagesGridView(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The shift by two keeps the size within MeasureSpec's 30-bit size field, because the top
		// two bits hold the mode.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
	
}
