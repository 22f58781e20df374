/*
 * Sets up an XRecyclerView for list screens. Every constructor chains to the three-argument one,
 * which adds a divider decoration built from R.drawable.divider_list, installs a
 * LinearLayoutManager and sets the refresh and load-more progress styles.
 */
package com.ky.medical.reference.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.decor.DividerItemDecoration;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.R;

import kotlin.jvm.JvmOverloads;

public class AppRecyclerView extends XRecyclerView {
    @JvmOverloads
    public AppRecyclerView(@NonNull Context context) {
        // Delegates with null attributes and defStyleAttr 0, so all setup lives in one
        // constructor.
        this(context, null);
    }

    @JvmOverloads
    public AppRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    @JvmOverloads
    public AppRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs,  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addItemDecoration(new DividerItemDecoration(getContext(), 1, R.drawable.divider_list));
        setLayoutManager(new LinearLayoutManager(context));
        // The style values 17 and 7 are passed to XRecyclerView unchanged, the same pair
        // AppRecyclerViewNoLine uses.
        setRefreshProgressStyle(17);
        setLoadingMoreProgressStyle(7);
    }
}
