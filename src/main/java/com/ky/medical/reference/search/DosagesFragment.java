/*
 * Shows the generic-name groups under one parent drug as an expandable list, and lets the user
 * open a group's notice page or one of its drug entries. search stores the query context and
 * starts LoadTask, which fetches the parent drug's JSON off the main thread, rebuilds
 * genericGroups through parseItems and refreshes DosageAdapter. DosageAdapter puts a fixed header
 * at row 0 and one group on each later row. At most one group, the one at selectedPosition, is
 * expanded into a nested DrugAdapter list. Notice and drug clicks go through recordHistory, which
 * logs them only when the fragment was created with a positive historyId.
 */
package com.ky.medical.reference.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.DrugDetailMoreNetActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.task.AddResultClickHistoryAsyncTask;
import com.ky.medical.reference.common.task.QuickLoginUnionCheckTask;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.view.AppRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.binding3.FragmentDosagesBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.http2.AppUtils;
import app.http2.DeviceIdUtil;
import app.http2.StringUtils;
import app.http2.UrlIntents;

import drug.model.DrugGeneralNet;
import drug.model.DrugInstructionNet;
import drug.model.DrugItem2;
import drug.model.DrugSearchJson;

/**
 * The adapter is created in onActivityCreated and the binding in onCreateView. A load started by
 * search must finish after both exist, because LoadTask.onPostExecute calls
 * adapter.notifyDataSetChanged directly.
 */
public final class DosagesFragment extends BaseFragment {
    @NonNull
    public static final Companion Companion = new Companion();
    /**
     * Null until onActivityCreated runs.
     */
    public DosageAdapter adapter;
    @Nullable
    public FragmentDosagesBinding binding;
    /**
     * Click-history record id passed to newInstance; at the default 0, recordHistory sends
     * nothing.
     */
    public long historyId;
    /**
     * Backs DosageAdapter: the group at index i is shown at adapter position i + 1, because row 0
     * is the header. Each completed LoadTask clears and refills it.
     */
    @NonNull
    public List<DrugGeneralNet> genericGroups = new ArrayList<>();
    /**
     * lastLabel, keyword, parentDrugId, sourceId and pos are all set together by search and reused
     * for loading, keyword highlighting and history records.
     */
    @NonNull
    public String lastLabel = "";
    /**
     * Also read by highlightKeyword; an empty keyword means nothing is highlighted.
     */
    @NonNull
    public String keyword = "";
    /**
     * The id LoadTask sends to AppCommonApi.getParentDrugData.
     */
    @NonNull
    public String parentDrugId = "";
    public int sourceId;
    @NonNull
    public String parentName = "";
    @NonNull
    public String pos = "";
    /**
     * Index into genericGroups of the expanded group, or -1 when none is expanded. It is a group
     * index, not an adapter position, so group 0 sits on row 1.
     */
    public int selectedPosition = -1;
    /**
     * View type of the header row; it only has to differ from the default type 0 that the other
     * rows get.
     */
    public final int titleViewType = 1001;

    /**
     * Outer list adapter: one header row followed by one row per entry in genericGroups.
     */
    public final class DosageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public DosageAdapter() {
        }

        @Override
        public int getItemCount() {
            // The extra 1 is the header, so with no groups the list still shows the header alone.
            return DosagesFragment.this.genericGroups.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? DosagesFragment.this.titleViewType : super.getItemViewType(position);
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The header type gets the search title layout and a TitleHolder; every other type
            // gets a DosageHolder.
            if (viewType == DosagesFragment.this.titleViewType) {
                View titleView = DosagesFragment.this.getLayoutInflater().inflate(R.layout.layout_search_item_title_new, parent, false);
                return DosagesFragment.this.new TitleHolder(titleView);
            }
            View dosageView = DosagesFragment.this.getLayoutInflater().inflate(R.layout.item_dosage, parent, false);
            return DosagesFragment.this.new DosageHolder(dosageView);
        }

        @Override
        @SuppressLint({"UseCompatLoadingForDrawables"})
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            TextView noticeView;
            int noticeColor;
            // The header hides its operate, fold, related and count parts and shows a fixed title.
            // It returns early because it is not a DosageHolder.
            if (holder instanceof TitleHolder) {
                ((TitleHolder) holder).getOperateView().setVisibility(View.GONE);
                ((TitleHolder) holder).getZhedieView().setVisibility(View.GONE);
                ((TitleHolder) holder).getRelateLayout().setVisibility(View.GONE);
                ((TitleHolder) holder).getTitleView().setText("通用名");
                ((TitleHolder) holder).getLayoutCountView().setVisibility(View.GONE);
                return;
            }
            // This cast holds because onCreateViewHolder builds a DosageHolder for every
            // non-header view type.
            final DosageHolder dosageHolder = (DosageHolder) holder;
            // Shift past the header: adapter position 3 reads genericGroups[2].
            final int index = position - 1;
            final DrugGeneralNet drugGeneralNet = DosagesFragment.this.genericGroups.get(index);
            // Expansion flag shared with the click listener below
            final boolean[] expanded = {false};
            dosageHolder.getDosageView().setText(DosagesFragment.this.highlightKeyword(drugGeneralNet.toSpannableName()));
            // The title is hidden by default and shown again below only when this group is
            // expanded.
            dosageHolder.getDrugTitleView().setVisibility(View.GONE);
            // A noticeTag of 1 gives the notice button its normal colour, active background, arrow
            // and enabled state. Any other value gets hint styling and disables the view, so its
            // click listener never fires.
            if (drugGeneralNet.getNoticeTagValue() == 1) {
                noticeView = dosageHolder.getDrugNoticeView();
                noticeColor = R.color.text_dosages_color;
            } else {
                noticeView = dosageHolder.getDrugNoticeView();
                noticeColor = R.color.text_dosages_hint_color;
            }
            noticeView.setTextColor(DosagesFragment.this.context.getResources().getColor(noticeColor));
            if (drugGeneralNet.getNoticeTagValue() == 1) {
                dosageHolder.getDrugNoticeView().setBackground(DosagesFragment.this.context.getDrawable(R.drawable.yaopinshuomingshu_bg));
                dosageHolder.getDrugNoticeView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
                dosageHolder.getDrugNoticeView().setEnabled(true);
            } else {
                dosageHolder.getDrugNoticeView().setBackground(DosagesFragment.this.context.getDrawable(R.drawable.yaopinshuomingshu_none_bg));
                dosageHolder.getDrugNoticeView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_none_right, 0);
                dosageHolder.getDrugNoticeView().setEnabled(false);
            }
            // The instruction toggle is enabled only when the group has drugs, so tapping cannot
            // expand an empty group.
            if (!drugGeneralNet.getDrugList().isEmpty()) {
                dosageHolder.getDrugInstructionsView().setTextColor(DosagesFragment.this.context.getResources().getColor(R.color.text_dosages_color));
                dosageHolder.getDrugInstructionsView().setBackground(DosagesFragment.this.context.getDrawable(R.drawable.yaopinshuomingshu_bg));
                dosageHolder.getDrugInstructionsView().setEnabled(true);
                dosageHolder.getDrugInstructionsView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
            } else {
                dosageHolder.getDrugInstructionsView().setTextColor(DosagesFragment.this.context.getResources().getColor(R.color.text_dosages_hint_color));
                dosageHolder.getDrugInstructionsView().setBackground(DosagesFragment.this.context.getDrawable(R.drawable.yaopinshuomingshu_none_bg));
                dosageHolder.getDrugInstructionsView().setEnabled(false);
                dosageHolder.getDrugInstructionsView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_none_down, 0);
            }
            // Each bind sets all three expansion views. Holders are recycled and may still carry
            // the state of a row that was expanded before.
            if (index == DosagesFragment.this.getSelectedPosition()) {
                dosageHolder.getDrugTitleView().setVisibility(View.VISIBLE);
                if (!drugGeneralNet.getDrugList().isEmpty()) {
                    dosageHolder.getInstructionsRecyclerView().setVisibility(View.VISIBLE);
                    dosageHolder.getInstructionsEmptyLayout().setVisibility(View.GONE);
                    // A new DrugAdapter is built on every bind of the expanded row, and the nested
                    // list has pull-to-refresh and load-more turned off.
                    DrugAdapter drugAdapter = DosagesFragment.this.new DrugAdapter(drugGeneralNet.getDrugList());
                    dosageHolder.getInstructionsRecyclerView().setAdapter(drugAdapter);
                    dosageHolder.getInstructionsRecyclerView().setPullRefreshEnabled(false);
                    dosageHolder.getInstructionsRecyclerView().setLoadingMoreEnabled(false);
                    drugAdapter.notifyDataSetChanged();
                } else {
                    // The selected group has no drugs, so the empty layout replaces the nested
                    // list.
                    dosageHolder.getInstructionsEmptyLayout().setVisibility(View.VISIBLE);
                    dosageHolder.getInstructionsRecyclerView().setVisibility(View.GONE);
                }
            } else {
                dosageHolder.getInstructionsRecyclerView().setVisibility(View.GONE);
                dosageHolder.getInstructionsEmptyLayout().setVisibility(View.GONE);
                dosageHolder.getDrugTitleView().setVisibility(View.GONE);
            }
            View drugInstructionsView = dosageHolder.getDrugInstructionsView();
            final DosagesFragment fragment = DosagesFragment.this;
            // Tapping the toggle on the expanded group collapses it by setting selectedPosition to
            // -1. Tapping any other group makes that group the only expanded one. Example: with
            // group 2 open, tapping group 5 sets selectedPosition to 5, and the refresh rebinds
            // row 3 collapsed and row 6 expanded.
            drugInstructionsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (index == fragment.getSelectedPosition()) {
                        expanded[0] = false;
                        fragment.setSelectedPosition(-1);
                        dosageHolder.getDrugTitleView().setVisibility(View.GONE);
                    } else {
                        fragment.setSelectedPosition(index);
                        dosageHolder.getDrugTitleView().setVisibility(View.VISIBLE);
                        if (!expanded[0]) {
                            expanded[0] = true;
                        }
                    }
                    // A full refresh is used because changing selectedPosition also has to
                    // collapse whichever row was open before.
                    notifyDataSetChanged();
                }
            });
            View drugNoticeView = dosageHolder.getDrugNoticeView();
            final DosagesFragment noticeFragment = DosagesFragment.this;
            drugNoticeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a login, this tap only starts the quick-login check task with the
                    // device id and app info; no history is recorded and no page is opened.
                    if (!UserUtils.hasLogin()) {
                        noticeFragment.deviceId = DeviceIdUtil.INSTANCE.getDeviceId();
                        new QuickLoginUnionCheckTask(noticeFragment.loginHandler, "", 12).execute(noticeFragment.deviceId, AppUtils.getAppInfo(noticeFragment.context));
                        return;
                    }
                    String generalName = drugGeneralNet.getGeneralNameValue();
                    // Throws NullPointerException if the general name is null, before anything is
                    // recorded or opened.
                    Objects.requireNonNull(generalName);
                    // The section anchor is sourceId_pos, and the position code uses the adapter
                    // position, which counts the header. Example: sourceId 3, pos "1" and row 4
                    // give "3_1" and "3_4".
                    noticeFragment.recordHistory("成分", "" + noticeFragment.sourceId + "_" + noticeFragment.pos, noticeFragment.parentDrugId, noticeFragment.keyword, noticeFragment.lastLabel, "" + noticeFragment.sourceId + "_" + position, "用药须知", generalName, drugGeneralNet.getGeneralIdValue());
                    // Opens the notice page for this group's generic id; if no intent is returned,
                    // nothing is started.
                    Intent intent = UrlIntents.createOpenUrlIntent(noticeFragment.context, "https://app.example/v2/native/notice/index?id=" + drugGeneralNet.getGeneralIdValue());
                    if (intent != null) {
                        noticeFragment.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Nested adapter for one group's drug entries. It reads the list it was given on each bind.
     */
    public final class DrugAdapter extends RecyclerView.Adapter<DrugAdapter.DrugHolder> {

        @NonNull
        public List<DrugInstructionNet> drugs;

        public final class DrugHolder extends RecyclerView.ViewHolder {

            @NonNull
            public final TextView nameView;

            @NonNull
            public final TextView corporationView;

            @NonNull
            public final View icLockView;

            @NonNull
            public final TextView drugTypeView;

            /**
             * Looks up each view once per holder so later binds do not search the layout again.
             */
            public DrugHolder(@NonNull View itemView) {
                super(itemView);
                View nameView = itemView.findViewById(R.id.name);
                this.nameView = (TextView) nameView;
                View corporationView = itemView.findViewById(R.id.corporation);
                this.corporationView = (TextView) corporationView;
                View icLockView = itemView.findViewById(R.id.icLock);
                this.icLockView = icLockView;
                View drugTypeView = itemView.findViewById(R.id.drugType);
                this.drugTypeView = (TextView) drugTypeView;
            }

            @NonNull
            public final TextView getCorporationView() {
                return this.corporationView;
            }

            @NonNull
            public final TextView getDrugTypeView() {
                return this.drugTypeView;
            }

            @NonNull
            public final View getIcLockView() {
                return this.icLockView;
            }

            @NonNull
            public final TextView getNameView() {
                return this.nameView;
            }
        }

        public DrugAdapter(@NonNull List<DrugInstructionNet> drugs) {
            this.drugs = drugs;
        }

        @NonNull
        public final List<DrugInstructionNet> getDrugs() {
            return this.drugs;
        }

        @Override
        public int getItemCount() {
            return this.drugs.size();
        }

        @Override
        @NonNull
        public DrugHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View drugView = DosagesFragment.this.getLayoutInflater().inflate(R.layout.item_drug, parent, false);
            return new DrugHolder(drugView);
        }

        @Override
        public void onBindViewHolder(@NonNull DrugHolder holder, final int position) {
            final DrugInstructionNet drugInstructionNet = this.drugs.get(position);
            // Name and corporation come straight from the entry, with no keyword highlighting.
            holder.getNameView().setText(drugInstructionNet.getName());
            holder.getCorporationView().setText(drugInstructionNet.getCorporationValue());
            // The lock icon is hidden on every bind.
            holder.getIcLockView().setVisibility(View.GONE);
            // A yuanyan value of 1 shows the drug type label; any other value hides it. It is set
            // both ways because holders are recycled.
            if (drugInstructionNet.getYuanyanValue() == 1) {
                holder.getDrugTypeView().setVisibility(View.VISIBLE);
            } else {
                holder.getDrugTypeView().setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the entry's position within its group; openDrugDetail combines it
                    // with selectedPosition to build the history code.
                    DosagesFragment.this.openDrugDetail(drugInstructionNet.getIdValue(), drugInstructionNet, position);
                }
            });
        }

        /**
         * Only swaps the list; the caller must call notifyDataSetChanged for the rows to change.
         */
        public final void setDrugs(@NonNull List<DrugInstructionNet> list) {
            this.drugs = list;
        }
    }

    /**
     * Views for one group row: the name, the notice and instruction buttons, and the expandable
     * drug list with its empty state.
     */
    public final class DosageHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final TextView dosageView;

        @NonNull
        public final AppRecyclerView instructionsRecyclerView;

        @NonNull
        public final LinearLayout instructionsEmptyLayout;

        @NonNull
        public final TextView drugTitleView;

        @NonNull
        public final TextView drugNoticeView;

        @NonNull
        public final TextView drugInstructionsView;

        /**
         * Each id must exist in item_dosage with the view type it is cast to; a view of another
         * type throws ClassCastException here.
         */
        public DosageHolder(@NonNull View itemView) {
            super(itemView);
            View dosageView = itemView.findViewById(R.id.dosage);
            this.dosageView = (TextView) dosageView;
            View recyclerView = itemView.findViewById(R.id.instructionsRecyclerView);
            this.instructionsRecyclerView = (AppRecyclerView) recyclerView;
            View emptyLayout = itemView.findViewById(R.id.instructionslayoutEmpty);
            this.instructionsEmptyLayout = (LinearLayout) emptyLayout;
            View titleView = itemView.findViewById(R.id.textDrugTitle);
            this.drugTitleView = (TextView) titleView;
            View noticeView = itemView.findViewById(R.id.textDrugNotice);
            this.drugNoticeView = (TextView) noticeView;
            View instructionsView = itemView.findViewById(R.id.textDrugInstructions);
            this.drugInstructionsView = (TextView) instructionsView;
        }

        @NonNull
        public final LinearLayout getInstructionsEmptyLayout() {
            return this.instructionsEmptyLayout;
        }

        @NonNull
        public final AppRecyclerView getInstructionsRecyclerView() {
            return this.instructionsRecyclerView;
        }

        @NonNull
        public final TextView getDosageView() {
            return this.dosageView;
        }

        @NonNull
        public final TextView getDrugInstructionsView() {
            return this.drugInstructionsView;
        }

        @NonNull
        public final TextView getDrugNoticeView() {
            return this.drugNoticeView;
        }

        @NonNull
        public final TextView getDrugTitleView() {
            return this.drugTitleView;
        }
    }

    /**
     * doInBackground runs on a worker thread, while onPreExecute and onPostExecute run on the main
     * thread, so genericGroups and the adapter change only on the main thread.
     */
    public final class LoadTask extends AsyncTask<Object, Integer, JSONObject> {
        public LoadTask() {
        }

        @Override
        @Nullable
        public JSONObject doInBackground(@NonNull Object... params) {
            try {
                // Any exception from the API call is printed and turned into null, which
                // onPostExecute treats as a failed load.
                return AppCommonApi.getParentDrugData(DosagesFragment.this.parentDrugId);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(@Nullable JSONObject jsonObject) {
            View view;
            FragmentDosagesBinding binding = DosagesFragment.this.getBinding();
            // The progress bar is hidden before the null check, so it goes away on failure too.
            if (binding != null && (view = binding.pb) != null) {
                view.setVisibility(View.GONE);
            }
            // On failure the previous groups stay on screen unchanged.
            if (jsonObject == null) {
                return;
            }
            // Clearing before parsing makes a new search replace the old groups instead of adding
            // to them.
            if (!DosagesFragment.this.genericGroups.isEmpty()) {
                DosagesFragment.this.genericGroups.clear();
            }
            DosagesFragment.this.parseItems(jsonObject);
            DosagesFragment.this.adapter.notifyDataSetChanged();
        }

        @Override
        public void onPreExecute() {
            View view;
            FragmentDosagesBinding binding = DosagesFragment.this.getBinding();
            // The progress bar is shown only when the binding and its bar exist.
            if (binding == null || (view = binding.pb) == null) {
                return;
            }
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Views of the header row; DosageAdapter hides most of them and only sets the title text.
     */
    public final class TitleHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final TextView titleView;

        @NonNull
        public final TextView operateView;

        @NonNull
        public final TextView zhedieView;

        @NonNull
        public final RelativeLayout relateLayout;

        @NonNull
        public final LinearLayout layoutCountView;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            View titleView = itemView.findViewById(R.id.txtTitle);
            this.titleView = (TextView) titleView;
            View operateView = itemView.findViewById(R.id.txtOperate);
            this.operateView = (TextView) operateView;
            View zhedieView = itemView.findViewById(R.id.txtZhedie);
            this.zhedieView = (TextView) zhedieView;
            View relateLayout = itemView.findViewById(R.id.relate);
            this.relateLayout = (RelativeLayout) relateLayout;
            View layoutCountView = itemView.findViewById(R.id.layout_count);
            this.layoutCountView = (LinearLayout) layoutCountView;
        }

        @NonNull
        public final LinearLayout getLayoutCountView() {
            return this.layoutCountView;
        }

        @NonNull
        public final RelativeLayout getRelateLayout() {
            return this.relateLayout;
        }

        @NonNull
        public final TextView getOperateView() {
            return this.operateView;
        }

        @NonNull
        public final TextView getTitleView() {
            return this.titleView;
        }

        @NonNull
        public final TextView getZhedieView() {
            return this.zhedieView;
        }
    }

    /**
     * Records the click and opens the drug detail screen. The position code joins sourceId, the
     * expanded group's row number and the entry's 1-based index. Example: sourceId 3,
     * selectedPosition 0 and index 2 give "3_1_3". selectedPosition is used because the nested
     * list only exists inside the expanded group.
     */
    private final void openDrugDetail(String drugId, DrugItem2 item, int index) {
        recordHistory("成分", "" + this.sourceId + "_" + this.pos, this.parentDrugId, this.keyword, this.lastLabel, "" + this.sourceId + "_" + (this.selectedPosition + 1) + "_" + (index + 1), "说明书", item.getName(), drugId);
        // The detail intent carries the drug id, a false flag and a search-result JSON built from
        // the item and parentName.
        startActivity(DrugDetailMoreNetActivity.newIntent(getContext(), drugId, false, DrugSearchJson.INSTANCE.buildSearchResultJson(item, this.parentName)));
    }

    @Override
    public boolean isSlideAnimationEnabled() {
        return true;
    }

    /**
     * Delegates to Companion.newInstance.
     */
    @NonNull
    public static DosagesFragment newInstance(long historyId) {
        return Companion.newInstance(historyId);
    }

    public static final class Companion {
        public Companion() {
        }

        @NonNull
        public final DosagesFragment newInstance(long historyId) {
            DosagesFragment dosagesFragment = new DosagesFragment();
            dosagesFragment.historyId = historyId;
            return dosagesFragment;
        }
    }

    /**
     * Sends one click-history entry through AddResultClickHistoryAsyncTask, only when historyId is
     * positive; with 0 or a negative id it does nothing. The task takes its arguments in a
     * different order: sectionAnchor comes after keyword there.
     */
    public final void recordHistory(String tabName, String sectionAnchor, String parentDrugId, String keyword, String entryPath, String positionCode, String actionText, String lastContentTitle, String lastContentId) {
        if (this.historyId > 0) {
            new AddResultClickHistoryAsyncTask(tabName, parentDrugId, keyword, sectionAnchor, entryPath, this.historyId, positionCode, actionText, lastContentTitle, lastContentId).execute(new JSONObject[0]);
        }
    }

    /**
     * Appends one DrugGeneralNet per element of the "items" array and never clears, so callers
     * must clear first. A missing "items" array or a malformed element throws JSONException, which
     * is printed and ends parsing; groups added before that point stay.
     */
    public final void parseItems(JSONObject jsonObject) {
        try {
            JSONArray array = jsonObject.getJSONArray("items");
            int length = array.length();
            for (int i = 0; i < length; i++) {
                ArrayList<DrugInstructionNet> drugList = new ArrayList<>();
                JSONObject item = array.getJSONObject(i);
                // optString and optInt return an empty string and 0 for missing keys, so absent
                // fields never throw.
                String genericId = item.optString("genericId");
                String genericName = item.optString("genericName");
                int noticeTag = item.optInt("noticeTag");
                JSONArray details = item.optJSONArray("details");
                // A group without a "details" array gets an empty drug list, which disables its
                // instruction toggle.
                int detailCount = details == null ? 0 : details.length();
                for (int j = 0; j < detailCount; j++) {
                    JSONObject detail = details.getJSONObject(j);
                    String detailId = detail.optString("detailId");
                    String detailGenericName = detail.optString("genericName");
                    String corporationName = detail.optString("corporationName");
                    String trademarkName = detail.optString("trademarkName");
                    int yuanYanTag = detail.optInt("yuanYanTag");
                    String specification = detail.optString("specificationSimple");
                    // The last argument is the entry's index j within its own group.
                    drugList.add(new DrugInstructionNet(detailId, trademarkName, "", detailGenericName, "", corporationName, specification, yuanYanTag, 0, j));
                }
                this.genericGroups.add(new DrugGeneralNet(genericId, genericName, noticeTag, drugList));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Creates the adapter and attaches it with pull-to-refresh off; the attach steps are skipped
     * when the binding or its list is null.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.adapter = new DosageAdapter();
        XRecyclerView recyclerView;
        XRecyclerView recyclerView2;
        FragmentDosagesBinding fragmentDosagesBinding = this.binding;
        if (fragmentDosagesBinding != null && (recyclerView = fragmentDosagesBinding.recyclerView) != null) {
            recyclerView.setPullRefreshEnabled(false);
        }
        FragmentDosagesBinding fragmentDosagesBinding2 = this.binding;
        if (fragmentDosagesBinding2 != null && (recyclerView2 = fragmentDosagesBinding2.recyclerView) != null) {
            recyclerView2.setAdapter(this.adapter);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment manager adds the returned
        // root.
        this.binding = FragmentDosagesBinding.inflate(inflater, container, false);
        LinearLayout root = requireBinding().getRoot();
        return root;
    }

    @Nullable
    public final FragmentDosagesBinding getBinding() {
        return this.binding;
    }

    /**
     * Throws NullPointerException when called before onCreateView has set the binding.
     */
    @NonNull
    public final FragmentDosagesBinding requireBinding() {
        FragmentDosagesBinding fragmentDosagesBinding = this.binding;
        Objects.requireNonNull(fragmentDosagesBinding);
        return fragmentDosagesBinding;
    }

    /**
     * Stores the query context that highlighting and history records read later, then starts a new
     * LoadTask. execute queues tasks on AsyncTask's serial executor, so repeated searches apply
     * their results in call order.
     */
    public final void search(@NonNull String lastLabel, @NonNull String keyword, @NonNull String parentDrugId, int sourceId, @NonNull String pos) {
        this.lastLabel = lastLabel;
        this.keyword = keyword;
        this.parentDrugId = parentDrugId;
        this.sourceId = sourceId;
        this.pos = pos;
        new LoadTask().execute();
    }

    public final void setBinding(@Nullable FragmentDosagesBinding fragmentDosagesBinding) {
        this.binding = fragmentDosagesBinding;
    }

    /**
     * Returns a copy with only the first occurrence of keyword coloured with colorPrimary;
     * String.contains makes the match case-sensitive. Example: keyword "ab" in "xaby" gives start
     * 1 and end 3. With an empty keyword, or text that fails StringUtils.isValid, the copy is
     * returned unchanged.
     */
    public final SpannableStringBuilder highlightKeyword(SpannableStringBuilder spannableText) {
        String text = spannableText.toString();
        // Copying keeps any spans already on the input and leaves the input itself unmodified.
        SpannableStringBuilder result = new SpannableStringBuilder(spannableText);
        if (!TextUtils.isEmpty(this.keyword) && StringUtils.isValid(text) && text.contains(this.keyword)) {
            int start = text.indexOf(this.keyword);
            // SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge is not coloured.
            result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.colorPrimary)), start, this.keyword.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
