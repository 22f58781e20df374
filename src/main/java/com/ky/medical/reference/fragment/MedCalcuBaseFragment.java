/*
 * Base class for calculator screens that build option rows from paired resource arrays and react
 * to taps on those rows. Subclasses fill a CornerListView backed by a FormulaListAdapter with
 * items from buildItems or buildItemsFromStrings. They attach either singleChoiceListener or
 * multiChoiceListener and implement onSelectionChanged. Both listeners store the new selected
 * value as the adapter's selected id, redraw the list and then call onSelectionChanged.
 */
package com.ky.medical.reference.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.adapter.FormulaListAdapter;

import com.ky.medical.reference.bean.FormulaLvItemBean;
import com.ky.medical.reference.common.widget.CornerListView;
import com.ky.medical.reference.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class MedCalcuBaseFragment extends BaseFragment {
    public Resources resources;
    /**
     * When false, the single-choice listener lets a second tap on the chosen row clear it; when
     * true, a tap always selects the row.
     */
    public boolean singleChoice = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getActivity().getResources();
    }

    /**
     * Shortcut for rows that can be selected, with none selected at the start.
     */
    public List<FormulaLvItemBean> buildSelectableItems(int valueId, int textId) {
        return buildItems(valueId, textId, true, false);
    }

    /**
     * Pairs the two arrays by index, so item i takes text i and value i. The item count comes from
     * the int array, so the string array must be at least that long. Resources are fetched here as
     * well, in case this runs before onCreate.
     */
    public List<FormulaLvItemBean> buildItems(int valueId, int textId, boolean selectable, boolean defaultSelected) {
        if (resources == null) {
            resources = getActivity().getResources();
        }
        List<FormulaLvItemBean> formulaLvItemBeans = new ArrayList<>();
        int[] values = resources.getIntArray(valueId);
        String[] textArray = resources.getStringArray(textId);
        for (int i = 0; i < values.length; i++) {
            FormulaLvItemBean bean = new FormulaLvItemBean(textArray[i], values[i], selectable, defaultSelected);
            formulaLvItemBeans.add(bean);
        }
        return formulaLvItemBeans;
    }

    /**
     * Same as buildItems, but every item's value is 0, for lists where only the text matters.
     */
    public List<FormulaLvItemBean> buildItemsFromStrings(int textId, boolean selectable, boolean defaultSelected) {
        if (resources == null) {
            resources = getActivity().getResources();
        }
        List<FormulaLvItemBean> formulaLvItemBeans = new ArrayList<>();
        String[] textArray = resources.getStringArray(textId);
        for (int i = 0; i < textArray.length; i++) {
            FormulaLvItemBean bean = new FormulaLvItemBean(textArray[i], 0, selectable, defaultSelected);
            formulaLvItemBeans.add(bean);
        }
        return formulaLvItemBeans;
    }

    /**
     * Radio-style handling: the tapped row is set (or toggled, when singleChoice is false) and
     * every other row is cleared. The selected id becomes the tapped row's value, or 0 when the
     * tap cleared it. The list is then redrawn and scrolled back to its first row.
     */
    public AdapterView.OnItemClickListener singleChoiceListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CornerListView cornerListView = (CornerListView) parent;
            FormulaListAdapter adapter = (FormulaListAdapter) cornerListView.getAdapter();
            List<FormulaLvItemBean> items = adapter.getItems();
            long selectedValue = 0;

            for (int i = 0; i < items.size(); i++) {
                FormulaLvItemBean bean = items.get(i);
                if (i == position) {
                    if (singleChoice) {
                        bean.setSelectFlag(true);
                        selectedValue = bean.getIntValue();
                    } else {
                        bean.setSelectFlag(!bean.isSelectFlag());
                        if (bean.isSelectFlag()) {
                            selectedValue = bean.getIntValue();
                        }
                    }
                } else {
                    bean.setSelectFlag(false);
                }
            }
            adapter.setSelectedId(selectedValue);
            adapter.notifyDataSetChanged();
            cornerListView.setSelection(0);
            onSelectionChanged();
        }
    };

    public abstract void onSelectionChanged();

    /**
     * Keeps the selected id as a running sum of the selected values, starting from the adapter's
     * current id. With values 1, 2 and 4, choosing 1 then 4 gives 5; tapping 4 again subtracts it
     * and leaves 1. Other rows keep their state.
     */
    public AdapterView.OnItemClickListener multiChoiceListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CornerListView cornerListView = (CornerListView) parent;
            FormulaListAdapter adapter = (FormulaListAdapter) cornerListView.getAdapter();
            List<FormulaLvItemBean> items = adapter.getItems();
            long selectedValue = adapter.getSelectedId();
            FormulaLvItemBean formulaLvItemBean = items.get(position);
            formulaLvItemBean.setSelectFlag(!formulaLvItemBean.isSelectFlag());
            if (formulaLvItemBean.isSelectFlag()) {
                selectedValue += formulaLvItemBean.getIntValue();
            } else {
                formulaLvItemBean.setSelectFlag(false);
                selectedValue -= formulaLvItemBean.getIntValue();
            }

            adapter.setSelectedId(selectedValue);
            adapter.notifyDataSetChanged();
            cornerListView.setSelection(0);
            onSelectionChanged();
        }
    };
}
