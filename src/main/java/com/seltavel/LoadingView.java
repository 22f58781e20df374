package com.seltavel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;

/**
 * The "loading more" footer of a paging list (page_listview_loading_view); its id loading_view
 * lets the list tell whether the footer is attached.
 */
public class LoadingView extends LinearLayout {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setId(R.id.loading_view);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.page_listview_loading_view, this, true);
    }
}
