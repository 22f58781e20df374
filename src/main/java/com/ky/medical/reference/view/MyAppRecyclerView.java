/*
 * Configures an XRecyclerView with a vertical LinearLayoutManager and fixed refresh and load-more
 * progress styles; the one- and two-argument constructors both delegate to the three-argument one,
 * which does all setup.
 */
package com.ky.medical.reference.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import kotlin.jvm.JvmOverloads;

public class MyAppRecyclerView extends XRecyclerView {

    @JvmOverloads
    public MyAppRecyclerView(Context context) {
        this(context, null,0);
    }

    @JvmOverloads
    public MyAppRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @JvmOverloads
    public MyAppRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        // Refresh and load-more indicators are chosen by XRecyclerView's numeric style codes.
        setRefreshProgressStyle(17);
        setLoadingMoreProgressStyle(7);
    }
}
