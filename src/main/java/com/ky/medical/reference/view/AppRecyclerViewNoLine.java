/*
 * Applies the same XRecyclerView setup as AppRecyclerView without the divider: the constructors
 * chain to the three-argument one, which installs a LinearLayoutManager and the refresh (17) and
 * load-more (7) progress styles.
 */
package com.ky.medical.reference.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import kotlin.jvm.JvmOverloads;

public class AppRecyclerViewNoLine extends XRecyclerView {

    @JvmOverloads
    public AppRecyclerViewNoLine(@NonNull Context context) {
        this(context, null);
    }

    @JvmOverloads
    public AppRecyclerViewNoLine(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public AppRecyclerViewNoLine(@NonNull Context context, @Nullable AttributeSet attrs,  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No item decoration is added, so no separator is drawn unless a caller adds one.
        setLayoutManager(new LinearLayoutManager(context));
        setRefreshProgressStyle(17);
        setLoadingMoreProgressStyle(7);
    }
}
