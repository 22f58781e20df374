/*
 * Shows one drug pair's compatibility records as expandable cards, with cards from a set index
 * onward locked for users who are not VIP. The fragment reads its list from the arguments written
 * by newInstance. It then asks DrugPermissionUtil for the VIP status, and only in
 * onVipStatusChanged are the adapter attached and filled. The VIP result is shared with
 * DetailAdapter through the static lockStartIndex, which onBindViewHolder and each card's click
 * handler read to pick locked positions. Tapping an unlocked card flips its isExpand flag and
 * rebinds every card, which shows or hides its detail rows.
 */
package com.ky.medical.reference.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.Incompatibility;
import com.ky.medical.reference.fragment.base.BaseFragment;

import app.drug.DrugPermissionUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import reference.ui.VipBuyDialog;

/**
 * Holds the list passed in its arguments and gives it to DetailAdapter once the VIP check has
 * answered.
 */
public class IncompatibilityListDetailItemFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public DetailAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ArrayList<Incompatibility> items;
    public TextView vipHintView;
    /**
     * Shared by all instances and by DetailAdapter; -1 means no card is locked, and a non-VIP
     * result sets it to 5.
     */
    public static int lockStartIndex = -1;

    public static int getLockStartIndex() {
        return lockStartIndex;
    }

    private void initViews(View view) {
        vipHintView = view.findViewById(R.id.textVipHint);
        recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new DetailAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
    }


    /**
     * Callers must build the fragment this way, because onCreateView reads the list back from the
     * "incompatibilities" key.
     */
    public static IncompatibilityListDetailItemFragment newInstance(ArrayList<Incompatibility> list) {
        IncompatibilityListDetailItemFragment fragment = new IncompatibilityListDetailItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("incompatibilities", list);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.incompatibility_list_detail_item_fragment, container, false);
        context = getActivity();
        items = getArguments().getParcelableArrayList("incompatibilities");
        // With no records, no view is returned, so initViews, initData and the VIP check are all
        // skipped.
        if (items == null || items.size() == 0) {
            return null;
        }
        initViews(view);
        initData();
        // The list stays empty until this callback runs, because the adapter is attached only in
        // onVipStatusChanged.
        DrugPermissionUtil.checkVip(isVip1 -> onVipStatusChanged(isVip1), this);
        return view;
    }

    private void initData() {

    }

    /**
     * For VIP users the hint is hidden and no lock is set. Otherwise the first five cards stay
     * open and the hint, once tapped, shows the notice. Either way the adapter is attached and
     * filled afterwards, so the lock index is already set when the first bind reads it.
     */
    public final void onVipStatusChanged(Boolean isVip) throws Exception {
        if (isVip) {
            vipHintView.setVisibility(View.GONE);
        } else {
            // Positions 0–4 stay open. With 8 records, positions 5, 6 and 7 show the lock icon and
            // open the purchase dialog when tapped.
            lockStartIndex = 5;
            vipHintView.setText(String.format(getString(R.string.text_hint_vip_for_interaction), "配伍禁忌"));
            vipHintView.setVisibility(View.VISIBLE);
            vipHintView.setOnClickListener(this::onVipHintClicked);
        }
        recyclerView.setAdapter(adapter);
        adapter.setItems(items);
    }

    public final void onVipHintClicked(View view) {
        showNotice();
    }


    /**
     * Binds each record to a card with a status badge, drug lines, an optional solvent line and
     * collapsible detail rows.
     */
    public static class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.DetailViewHolder> {

        public List<Incompatibility> items;
        public Context context;
        /**
         * Set by setItems and used once, to open the card when the list has exactly one record.
         */
        public boolean expandFirst = false;

        public DetailAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.incompatibility_list_detail_item, parent, false);
            return new DetailViewHolder(itemView);
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull DetailViewHolder holder, final int position) {
            Incompatibility incompatibility = items.get(position);
            // The check is greater than zero rather than at least zero, so the -1 default locks
            // nothing.
            if (getLockStartIndex() > 0 && position >= getLockStartIndex()) {
                holder.icLock.setVisibility(View.VISIBLE);
            } else {
                holder.icLock.setVisibility(View.GONE);
            }
            // A patibility value containing "不可配" gives the red badge. Every other value,
            // including one that lacks the marker, gives the green badge.
            if (incompatibility.patibility.contains("不可配")) {
                holder.status.setText("不可配伍");
                holder.status.setTextColor(context.getResources().getColor(R.color.colorF44));
                holder.status.setBackgroundResource(R.drawable.shape_white_f44343_round4_bg);
            } else {
                holder.status.setText("可配伍");
                holder.status.setTextColor(context.getResources().getColor(R.color.color52B));
                holder.status.setBackgroundResource(R.drawable.shape_white_52be6f_round4_bg);
            }

            holder.type.setText(incompatibility.type);
            String drug1 = incompatibility.drugOneName + "：" + incompatibility.drugOneSolution;
            SpannableStringBuilder ssw = new SpannableStringBuilder(drug1);
            // The colour span covers the name plus the full-width colon: for a two-character name
            // the end is 2 + 1 = 3, so the first three characters are coloured.
            ssw.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color2D6)), 0, incompatibility.drugOneName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.drug1.setText(ssw);
            String drug2;
            // Starts at 3, the length of "溶媒：", so the solvent branch colours just that label.
            int index = 3;
            // For this type the second line shows the solvent itself, so the separate solvent view
            // is hidden to avoid showing it twice.
            if (incompatibility.type.contains("溶酶稳定性")) {
                drug2 = "溶媒：" + incompatibility.solvent;
                holder.getSolventView().setVisibility(View.GONE);

            } else {
                drug2 = incompatibility.drugTwoName + "：" + incompatibility.drugTwoSolution;
                // Moves the colour end to cover the second drug's name and its colon, in the same
                // way as for drug1.
                index = incompatibility.drugTwoName.length() + 1;
                if (!TextUtils.isEmpty(incompatibility.solvent)) {
                    String solvent = "溶媒：" + incompatibility.solvent;
                    SpannableStringBuilder solventBuilder = new SpannableStringBuilder(solvent);
                    // The span end of 3 covers the three-character "溶媒：" label.
                    solventBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color2D6)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.getSolventView().setText(solventBuilder);
                    holder.getSolventView().setVisibility(View.VISIBLE);
                } else {
                    holder.getSolventView().setVisibility(View.GONE);
                }
            }

            SpannableStringBuilder drug2Text = new SpannableStringBuilder(drug2);
            drug2Text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color2D6)), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.drug2.setText(drug2Text);

            // A LinkedHashMap keeps insertion order, so the detail rows always appear in the order
            // written here. Empty fields are left out, so they get no row.
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            if (!TextUtils.isEmpty(incompatibility.physicalCompatibility)) {
                linkedHashMap.put("物理相容性", incompatibility.physicalCompatibility);
            }
            if (!TextUtils.isEmpty(incompatibility.chemicalStability)) {
                linkedHashMap.put("化学稳定性", incompatibility.chemicalStability);
            }
            if (!TextUtils.isEmpty(incompatibility.testEnvironment)) {
                linkedHashMap.put("贮存条件", incompatibility.testEnvironment);
            }
            if (!TextUtils.isEmpty(incompatibility.testTime)) {
                linkedHashMap.put("测试时长", incompatibility.testTime);
            }
            if (!TextUtils.isEmpty(incompatibility.testContainer)) {
                linkedHashMap.put("测试容器", incompatibility.testContainer);
            }
            if (!TextUtils.isEmpty(incompatibility.testMethod)) {
                linkedHashMap.put("测试方法", incompatibility.testMethod);
            }
            if (!TextUtils.isEmpty(incompatibility.ref)) {
                linkedHashMap.put("参考文献", incompatibility.ref);
            }
            // Recycled holders still carry the rows of their last record, so the old rows are
            // cleared before new ones are added.
            holder.layoutDetail.removeAllViews();

            for (String key: linkedHashMap.keySet()) {
                String content = linkedHashMap.get(key);
                View view = LayoutInflater.from(context).inflate(R.layout.incompatibility_detail_item, null);
                TextView titleView = view.findViewById(R.id.tvIncompatibilityTitle);
                TextView contentView = view.findViewById(R.id.tvIncompatibilityContent);
                titleView.setText(key);
                contentView.setText(content);
                holder.layoutDetail.addView(view);
            }
            // With one record, the first bind after setItems sets it to expanded and clears the
            // flag, so later binds keep whatever the user toggles.
            if (items.size() == 1 && expandFirst) {
                expandFirst = false;
                incompatibility.isExpand = true;
            }
            // Expand and collapse icons swap so that only the one matching the current state
            // shows, and the detail rows follow the same flag.
            if (incompatibility.isExpand) {
                holder.ivShow.setVisibility(View.GONE);
                holder.ivHide.setVisibility(View.VISIBLE);
                holder.layoutDetail.setVisibility(View.VISIBLE);
            } else {
                holder.ivShow.setVisibility(View.VISIBLE);
                holder.ivHide.setVisibility(View.GONE);
                holder.layoutDetail.setVisibility(View.GONE);
            }

            holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same rule as the lock icon, so a card that shows a lock never
                    // expands.
                    if (getLockStartIndex() > 0 && position >= getLockStartIndex()) {
                        //弹出VIP提示框
                        new VipBuyDialog(context);
                        return;
                    }
                    // The state lives on the record rather than the holder, so it survives
                    // recycling; notifyDataSetChanged rebinds every card to redraw it.
                    incompatibility.isExpand = !incompatibility.isExpand;
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Sets expandFirst before the refresh so the bind that follows can open a lone record.
         */
        public void setItems(List<Incompatibility> items) {
            expandFirst = true;
            this.items = items;
            notifyDataSetChanged();

        }

        @Override
        public int getItemCount() {
            // Returns 0 before setItems is first called, so an attached adapter with no list shows
            // nothing.
            return items != null ? items.size() : 0;
        }

        /**
         * Finds every card view once at creation so binding does not look them up again.
         */
        public static class DetailViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout layoutItem;
            public ImageView icLock;
            public TextView status;
            public TextView type;
            public ImageView ivShow;
            public ImageView ivHide;
            public LinearLayout layoutDetail;
            public TextView drug1;
            public TextView drug2;
            public TextView solvent;

            public DetailViewHolder(@NonNull View itemView) {
                super(itemView);
                layoutItem = itemView.findViewById(R.id.llIncompatibilityItem);
                icLock = itemView.findViewById(R.id.icInteractionLock);
                status = itemView.findViewById(R.id.tvIncompatibilityStatus);
                type = itemView.findViewById(R.id.tvIncompatibilityType);
                ivShow = itemView.findViewById(R.id.ivShowIncompatibility);
                ivHide = itemView.findViewById(R.id.ivHideIncompatibility);
                drug1 = itemView.findViewById(R.id.tvDrug1);
                drug2 = itemView.findViewById(R.id.tvDrug2);
                solvent = itemView.findViewById(R.id.tvSolvent);
                layoutDetail = itemView.findViewById(R.id.layoutIncompatibility);

            }

            /**
             * The getter returns the same view as the public solvent field.
             */
            public TextView getSolventView() {
                return solvent;
            }
        }
    }
}
