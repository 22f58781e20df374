/*
 * Fills itself from a TagFlowAdapter, wrapping each adapter view in a checkable TagFlowContainer
 * so the tag shows its parent's checked state. The adapter's change listener rebuilds all tags,
 * taking their check states from the adapter's selected set. A tap updates the containers and the
 * adapter together before the OnCheckChangeListener is told. Each child's index equals its adapter
 * position, which the click handler and the checked-item queries rely on.
 */
package com.ky.medical.reference.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.adapter.TagFlowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A FlowLayout of checkable tags built by a TagFlowAdapter. In single mode a tap checks one tag
 * and unchecks the others (a second tap unchecks it); in multi mode each tap toggles its tag. The
 * adapter's selected set starts the checks and follows every change.
 */
public class TagFlowLayout extends FlowLayout {
    public static final int MODE_SINGLE = 0x1;
    public static final int MODE_MULTI = 0x2;

    public interface OnCheckChangeListener {
        void onCheckChanged(boolean checked, int position);
    }

    /**
     * Multi mode until setTagMode is called; any value other than MODE_SINGLE behaves as multi.
     */
    private int tagMode = MODE_MULTI;
    private TagFlowAdapter adapter;
    private OnCheckChangeListener checkListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTagMode(int mode) {
        this.tagMode = mode;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.checkListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setTagAdapter(TagFlowAdapter adapter) {
        this.adapter = adapter;
        // Registers the rebuild before the first build, so later data changes redraw the tags. The
        // adapter must be non-null, since it is used at once.
        adapter.setChangeListener(this::buildTags);
        buildTags();
    }

    @SuppressWarnings("unchecked")
    private void buildTags() {
        // Old tags are dropped on every rebuild, so only checks stored in the adapter's selection
        // survive.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final int position = i;
            TagFlowContainer container = new TagFlowContainer(getContext());
            View tag = adapter.createView(container, adapter.getItem(i), i);
            // Lets the inner view copy the container's drawable state, such as checked and
            // pressed.
            tag.setDuplicateParentStateEnabled(true);
            container.addView(tag);
            container.setChecked(adapter.isSelected(adapter.getValue(adapter.getItem(i), i)));
            // position is captured for each tag and stays valid while the child order matches the
            // adapter.
            container.setOnClickListener(v -> onTagClick(position));
            addView(container);
        }
    }

    @SuppressWarnings("unchecked")
    private void onTagClick(int position) {
        TagFlowContainer clicked = (TagFlowContainer) getChildAt(position);
        boolean checked = !clicked.isChecked();
        // Single mode: checking a tag first unchecks all the others and empties the adapter's
        // selection. Unchecking the current tag leaves the others alone.
        if (tagMode == MODE_SINGLE && checked) {
            for (int i = 0; i < getChildCount(); i++) {
                if (i != position) {
                    ((TagFlowContainer) getChildAt(i)).setChecked(false);
                }
            }
            adapter.clearSelected();
        }
        // For example, in multi mode with tags 0 and 2 checked, tapping 2 unchecks it and
        // deselects its value, and tapping 1 then checks it, leaving 0 and 1.
        clicked.setChecked(checked);
        Object value = adapter.getValue(adapter.getItem(position), position);
        if (checked) {
            adapter.addSelected(value);
        } else {
            adapter.deselect(value);
        }
        if (checkListener != null) {
            checkListener.onCheckChanged(checked, position);
        }
    }

    /** The adapter items whose tags are checked, in layout order. */
    @SuppressWarnings("unchecked")
    public List getCheckedItems() {
        // Raw List: items come back as the adapter's own item type.
        List items = new ArrayList();
        for (int i = 0; i < getChildCount(); i++) {
            if (((TagFlowContainer) getChildAt(i)).isChecked()) {
                items.add(adapter.getItem(i));
            }
        }
        return items;
    }

    /** The adapter values of the checked tags, in layout order. */
    @SuppressWarnings("unchecked")
    public List getCheckedValues() {
        List values = new ArrayList();
        for (int i = 0; i < getChildCount(); i++) {
            if (((TagFlowContainer) getChildAt(i)).isChecked()) {
                values.add(adapter.getValue(adapter.getItem(i), i));
            }
        }
        return values;
    }

    /**
     * Unchecks every container without notifying OnCheckChangeListener; the adapter may still be
     * null here.
     */
    public void clearChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TagFlowContainer) getChildAt(i)).setChecked(false);
        }
        if (adapter != null) {
            adapter.clearSelected();
        }
    }
}
