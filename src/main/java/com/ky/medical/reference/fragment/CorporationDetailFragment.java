/*
 * Shows one corporation's details, read from a local database and grouped into titled sections,
 * with a popup list of titles for jumping to a section. newInstance stores the id and name in
 * fields and in the arguments, and onCreate reads them back from the arguments. onCreateView binds
 * the views, gets the DAO and starts LoadCorporationTask. That task reads sideTitles in the
 * background, then sets the toolbar title and fills the list on the main thread. It builds the
 * popup only when there are more than four sections. The error button opens a report screen for
 * the same corporation.
 */
package com.ky.medical.reference.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.SubmitFactoryErrorActivity;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.handler.ShowTostHandler;
import com.ky.medical.reference.common.util.BaseKeyValueHolder;
import com.ky.medical.reference.fragment.base.BaseFragment;

import app.adapter.SideTitleAdapter;
import app.adapter.CorporationListAdapter;

import java.util.ArrayList;
import java.util.List;

import cyvovik.DrugReferenceDao;
import database.CacheDatabase;
import datasource.DrugDetailException;
import androidx.annotation.NonNull;

public class CorporationDetailFragment extends BaseFragment implements View.OnClickListener {

    public ListView listView;

    public ImageButton menuButton;

    public PopupWindow popupWindow;

    public ProgressBar progressBar;

    /**
     * Each holder's key is a section title; scrollToTitle uses a holder's index here as the list
     * row position.
     */
    public List<BaseKeyValueHolder> sideTitles;

    public String corporationName = "";

    public int corporationId;

    /**
     * doInBackground sends its warning through this handler instead of touching UI from the worker
     * thread.
     */
    public ShowTostHandler toastHandler;

    public DrugReferenceDao corporationRepo;

    public SideTitleAdapter popupAdapter;

    public static CorporationDetailFragment newInstance(int id, String name) {

        CorporationDetailFragment fragment = new CorporationDetailFragment();

        fragment.corporationId = id;
        fragment.corporationName = name;

        // The arguments copy lets the values survive the fragment being recreated through its
        // no-arg constructor; onCreate restores them.
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("name", name);
        fragment.setArguments(args);

        return fragment;
    }

    public class LoadCorporationTask extends AsyncTask<Object, Integer, String> {

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(Object... params) {
            try {
                // On DrugDetailException sideTitles keeps its earlier value, null on a first load,
                // so onPostExecute takes the no-data path.
                sideTitles = corporationRepo.getCorporationDetails(corporationId);
            } catch (DrugDetailException e) {
                toastHandler.sendIntMsg(R.string.warn_no_expand_db);
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // UI work is skipped when the host activity is gone or finishing; the cast requires
            // the host to be a BaseActivity.
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((BaseActivity) getActivity()).setToolbarTitle(corporationName);

                // 没有数据
                if (sideTitles == null) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }

                BaseAdapter adapter = new CorporationListAdapter(sideTitles, getActivity());
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // With more than four sections the popup is built, which also wires the menu
                // button; otherwise the button is hidden.
                if (sideTitles.size() > 4)
                    buildSideTitlesPopup();
                else
                    menuButton.setVisibility(View.GONE);

                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onCancelled() {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void showPopupAtMenu() {
        View anchor = menuButton;

        Resources res = getResources();

        // Right-aligns the popup with the button plus more_btn2_right; e.g. window 300, button 48,
        // margin 10 gives x = -242. y moves it up over the button by its height plus
        // more_btn1_top.
        int xOffset = -res.getDimensionPixelOffset(R.dimen.more_win_width) + anchor.getWidth()
                + res.getDimensionPixelOffset(R.dimen.more_btn2_right);
        int yOffset = -anchor.getHeight() - res.getDimensionPixelOffset(R.dimen.more_btn1_top);
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    public final void buildSideTitlesPopup() {
        // Inflated with no parent because the view becomes the whole content of the PopupWindow.
        View view = LayoutInflater.from(DrugrefApplication.Instance).inflate(R.layout.side_titles_pop_win, null);
        ListView listView = view.findViewById(R.id.side_win_list_view);
        List<String> items = new ArrayList<String>();
        for (BaseKeyValueHolder h : sideTitles) {
            items.add(h.key);
        }
        popupAdapter = new SideTitleAdapter(getActivity(), items);

        listView.setAdapter(popupAdapter);

        listView.setOnItemClickListener((parent, view1, position, id) -> onPopupItemClick(parent, view1, position, id));

        popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background, with focusable set, lets the popup close on outside touches
        // and back.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.animation_fade);
        // The menu button is hidden while the popup shows and brought back when it closes.
        popupWindow.setOnDismissListener(this::onPopupDismissed);

        menuButton.setOnClickListener(this::onMenuClicked);
    }

    public final void onPopupItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        popupWindow.dismiss();

        // The title comes from the popup's own list, built in the same order as sideTitles.
        String selTitle = popupAdapter.getItem(position);

        scrollToTitle(selTitle);
    }

    public final void onPopupDismissed() {
        menuButton.setVisibility(View.VISIBLE);
    }

    public final void onMenuClicked(View v) {
        showPopupAtMenu();
        menuButton.setVisibility(View.GONE);
    }

    public final void scrollToTitle(String title) {
        // The first section whose key equals the title wins; no match leaves the list where it is.
        for (int i = 0; i < sideTitles.size(); i++) {
            BaseKeyValueHolder h = sideTitles.get(i);
            if (h.key.equals(title)) {
                listView.setSelection(i);
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the error button registers this listener, so any click here opens the report
        // screen.
        Intent intent = new Intent(getActivity(), SubmitFactoryErrorActivity.class);
        intent.putExtra("id", corporationId);
        intent.putExtra("name", corporationName);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toastHandler = new ShowTostHandler(this);

        Bundle args = getArguments();
        if (args != null) {
            // Missing keys fall back to the values newInstance put in the fields.
            corporationId = args.getInt("id", corporationId);
            corporationName = args.getString("name", corporationName);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.corporation_detail_fragment, container, false);

        View errorBtn = rootView.findViewById(R.id.cor_error_btn);
        errorBtn.setVisibility(View.VISIBLE);
        errorBtn.setOnClickListener(this);

        listView = rootView.findViewById(R.id.corporation_detail_list);
        menuButton = rootView.findViewById(R.id.corporation_menu_btn);
        progressBar = rootView.findViewById(R.id.corporation_progress);

        // Must be set before the task starts, since doInBackground reads it.
        corporationRepo = CacheDatabase.getDrugReferenceDao(DrugrefApplication.Instance);

        new LoadCorporationTask().execute();

        return rootView;
    }
}
