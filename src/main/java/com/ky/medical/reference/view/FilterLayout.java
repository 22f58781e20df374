/*
 * Builds a scrollable stack of filter groups and tracks their selections. setFilterData inflates
 * one row per FilterGroup into the vertical container; each row's TagFlowLayout stores its checked
 * items in filterMap under group.key on every check change and passes the whole map to
 * OnFilterChangeListener. resetFilters unchecks all rows, getSelectedTags gathers checked values
 * across rows, and each row's arrow toggles its fold.
 */
package com.ky.medical.reference.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.adapter.TagFlowAdapter;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.FilterBean;

import reference.ui.FilterGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterLayout extends NestedScrollView {

    /**
     * 记录筛选结果
     */
    public Map<String, List<FilterBean>> filterMap = new HashMap<>();

    /**
     * 筛选选择的回调
     */
    public OnFilterChangeListener filterListener;

    /**
     * The single child NestedScrollView holds; every group row is added here so all rows scroll
     * together.
     */
    public final LinearLayout container;


    public FilterLayout(@NonNull Context context) {
        this(context,null);
    }

    public FilterLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FilterLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // FrameLayout params because NestedScrollView is a FrameLayout; full width, height growing
        // with the rows.
        container.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        addView(container);
    }

    public Map<String, List<FilterBean>> getFilterMap() {
        // Returns the field itself, so later check changes show through the same map.
        return filterMap;
    }

    public void resetFilters() {
        int externalChildCount = container.getChildCount();
        for (int i = 0; i < externalChildCount; i++) {
            View view = container.getChildAt(i);
            // Every child is an item_filter_view row from setFilterData, so each has a
            // filter_flow.
            TagFlowLayout flowLayout = view.findViewById(R.id.filter_flow);
            flowLayout.clearChecked();
        }
        // The map is emptied and the change reported only when a listener is set; without one,
        // earlier entries stay.
        if (filterListener != null) {
            filterMap.clear();
            filterListener.onFilterChanged(filterMap);
        }
    }

    public List getSelectedTags() {
        int externalChildCount = container.getChildCount();
        List selectIds = new ArrayList();
        for (int i = 0; i < externalChildCount; i++) {
            View view = container.getChildAt(i);
            TagFlowLayout flowLayout = view.findViewById(R.id.filter_flow);
            // Collects each row's checked values, produced by the adapter's getValue, into one
            // untyped list in row order.
            selectIds.addAll(flowLayout.getCheckedValues());
        }
        return selectIds;
    }

    public void setOnFilterChangeListener(OnFilterChangeListener listener) {
        filterListener = listener;
    }

    public void setFilterData(List<FilterGroup> data) {
        container.removeAllViews();
        // Old rows and old selections are dropped together, so a new data set starts with an empty
        // filterMap.
        filterMap.clear();
        for (int i=0; i < data.size(); i++) {
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_filter_view, null);
            TextView filterName = view.findViewById(R.id.filter_name);
            TextView tvChild = view.findViewById(R.id.tv_child);
            LinearLayout filterLayout = view.findViewById(R.id.filter_layout);
            TagFlowLayout fl = view.findViewById(R.id.filter_flow);
            ImageView more = view.findViewById(R.id.filter_more);
            final FilterGroup group = data.get(i);
            tvChild.setVisibility(View.GONE);
            filterLayout.setVisibility(View.VISIBLE);
            // A null group still gets a row, left at its layout defaults with no adapter or
            // listeners.
            if (null != group) {
                // With a selectionTitle the child heading shows; if groupName is also empty,
                // filter_layout is hidden and only the heading remains.
                if (!TextUtils.isEmpty(group.selectionTitle)) {
                    tvChild.setVisibility(View.VISIBLE);
                    tvChild.setText(group.selectionTitle);
                    if (TextUtils.isEmpty(group.groupName)) {
                        filterLayout.setVisibility(View.GONE);
                    }
                }
                filterName.setText(group.groupName);
                fl.setTagMode(group.selectMode);
                // These two keys call setEquallyCount(4) and, in createView, inflate
                // item_filter_child_tag; all other keys use item_filter_tag.
                if (group.key.equals("drug_special_child") || group.key.equals("drug_instructions")) {
                    fl.setEquallyCount(4);
                }
                fl.setTagAdapter(new TagFlowAdapter<FilterBean, String>(
                        group.filters, "-1", new String[]{"-1"}) {
                    @Override
                    public String getValue(FilterBean filterBean, int position) {
                        return filterBean.id;
                    }

                    @Override
                    public View createView(TagFlowContainer parent, FilterBean filterBean, int position) {
                        final View view;
                        if (group.key.equals("drug_special_child")
                                || group.key.equals("drug_instructions")) {
                            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_child_tag, parent, false);
                        } else {
                            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_tag, parent, false);
                        }
                        TextView textView = view.findViewById(R.id.item_iv);
                        textView.setText(getItem(position).name + "");
                        textView.setGravity(Gravity.CENTER);
                        return view;
                    }
                });
                fl.setOnFoldChangedListener(new FlowLayout.OnFoldChangedListener() {
                    @Override
                    public void onFoldChanged(boolean isMore, boolean isDown) {
                    }

                    @Override
                    public void onMoreStateChanged(boolean showMore, boolean isDown) {
                        // The arrow shows only while showMore is true; isDown chooses
                        // boss_icon_down or boss_icon_up.
                        more.setVisibility(showMore ? View.VISIBLE : View.GONE);
                        more.setImageResource(isDown ? R.drawable.boss_icon_down : R.drawable.boss_icon_up);
                    }
                });
                more.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fl.toggleFold();
                    }
                });
                fl.setOnCheckChangeListener(new TagFlowLayout.OnCheckChangeListener() {
                    @Override
                    public void onCheckChanged(boolean checked, int position) {
                        // Each change replaces the group's entry with its full current checked
                        // list, so two groups with the same key overwrite each other.
                        filterMap.put(group.key, fl.getCheckedItems());
                        if (filterListener != null) {
                            filterListener.onFilterChanged(filterMap);
                        }
                    }
                });
            }
            container.addView(view);
        }
    }

    public interface OnFilterChangeListener {

        void onFilterChanged(Map<String, List<FilterBean>> filterMap);
    }

}
