/*
 * Shows a list of interaction entries grouped by the first pinyin letter of the second drug's
 * name, with group headers and a side letter index that jumps to a group. updateData passes
 * incoming entries through sortByPinyin, which stamps sortId and sortName on each entry, sorts
 * them and rebuilds indexName, then hands the list to the adapter. bindViews reuses the current
 * drugs list and indexName, so data delivered before the view exists still appears. A tap hands a
 * Boolean consumer to subscribeWithLifecycle; a true result opens a food taboo detail or a
 * two-drug detail screen, and a false one shows a notice.
 */
package com.ky.medical.reference.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.FoodTabooDetailActivity;
import com.ky.medical.reference.activity.ZuoyongDetailActivity;
import com.ky.medical.reference.bean.InteractionDetailBean;
import com.ky.medical.reference.common.util.PinyinUtils;
import com.ky.medical.reference.db.bean.expand.DrugDrugCheck;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.view.FastIndexView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.http2.StringUtils;
import reference.ui.GroupHeaderDecoration;

public class DrugInteractEachOtherFragment extends BaseFragment {

    public static final String KEY_GENERAL_ID = "general_id";
    public static final String KEY_GRADE = "GRADE";
    public static int grade;

    public RecyclerView recyclerView;
    public LayoutInflater inflater;

    public DrugInteractAdapter adapter;
    /**
     * The header decoration, the click handler and scrollToSection all index this list by adapter
     * position, so it has to stay the same list the adapter was given.
     */
    public List<InteractionDetailBean> drugs = new ArrayList<>();
    public LinearLayoutManager layoutManager;

    /**
     * Reusable buffer for sortByPinyin; it is cleared at the start of every call.
     */
    public List<InteractionDetailBean> sortedDrugs= new ArrayList<>();
    public FastIndexView indexView;
    /**
     * Distinct uppercase sortIds in sorted order, for example "#AB", used as the letters of the
     * fast index.
     */
    public String indexName = "";

    public String queryKey;
    /**
     * Forwarded unchanged as the "type" extra when the two-drug detail screen is opened.
     */
    public String type = "";

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    public void updateData(List<InteractionDetailBean> list, String type) {
        this.type = type;
        // The old list is cleared before the field is pointed at the caller's list, which
        // sortByPinyin sorts in place and returns.
        drugs.clear();
        drugs = sortByPinyin(list) ;

        if (adapter != null){
            adapter.setItems(drugs);
        }

        // indexView is null until bindViews runs, and bindViews applies indexName itself in that
        // case.
        if (StringUtils.isNotEmpty(indexName)) {
            if (indexView != null) {
                indexView.setIndexName(indexName);
            }
        }

    }

    private void bindViews(View root) {
        recyclerView = root.findViewById(R.id.recycler_view);
        indexView= root.findViewById(R.id.fastIndexView);


        // Both callbacks read the sortId that sortByPinyin stamped on the row at that adapter
        // position; the title is the uppercase form, matching the index letters.
        recyclerView.addItemDecoration(new GroupHeaderDecoration(getActivity(), new GroupHeaderDecoration.HeaderProvider() {
            @Override
            public String getTitle(int position) {
                return drugs.get(position).base.sortId.toUpperCase();
            }

            @Override
            public String getGroupId(int position) {
                return drugs.get(position).base.sortId;
            }
        }));

        adapter = new DrugInteractAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // drugs may already hold sorted data if updateData ran before the view was created.
        adapter.setItems(drugs);

        if (StringUtils.isNotEmpty(indexName)) {
            indexView.setIndexName(indexName);
        }

        // Must come after the adapter and indexView exist, because it registers listeners on both.
        setupListeners();
    }

    private void setupListeners() {
        adapter.setListener(new DrugInteractAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // The click is handled on the UI thread through the host activity.
                getActivity().runOnUiThread(()-> subscribeClick(position));
            }

            public final void subscribeClick(int position) {
                // The Boolean delivered to this consumer decides whether the detail screen may
                // open.
                subscribeWithLifecycle((Consumer<Boolean>) canOpenDetail -> handleClickResult(position, canOpenDetail));
            }

            public final void handleClickResult(int position, Boolean canOpenDetail) throws Exception {
                if (canOpenDetail) {
                    try {
                        InteractionDetailBean bean = drugs.get(position);
                        DrugDrugCheck base = bean.base;
                        // Type 1 opens the food taboo detail keyed by drugFoodTabooId under "id".
                        // Any other type opens the two-drug detail, with ids and names passed as
                        // parallel arrays: index 0 is drug one and index 1 is drug two.
                        if(base.type == 1){
                            Intent intent = new Intent(context, FoodTabooDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id",bean.base.drugFoodTabooId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }else {
                            // This local array shadows the drugs field.
                            String[] drugs = {base.dgDrugOneIdStr, base.dgDrugTwoIdStr};
                            String[] drugNames = {base.dgDrugOneName, base.dgDrugTwoName};
                            openZuoyongDetail(drugs, drugNames,type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    showNotice();
                }
            }

        });

        indexView.setListener(new FastIndexView.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(String letter) {
                scrollToSection(letter);
            }
        });
    }

    /**
     * Scans rows in order and scrolls the first row whose uppercase sortId equals the letter to
     * the top (offset 0). If no row matches, nothing moves.
     */
    private void scrollToSection(String itemStr) {

        for (int index = 0; index < drugs.size(); index++) {
            InteractionDetailBean info = drugs.get(index);
            if (info.base.sortId.toUpperCase().equals(itemStr)) {
                layoutManager.scrollToPositionWithOffset(index,0);
                return;
            }
        }
    }

    /**
     * Puts the two-element "drugs" and "drugNames" string arrays and the "type" string into the
     * intent extras.
     */
    private void openZuoyongDetail(String[] drugs, String[] drugNames, String type) {

        Intent intent = new Intent(getActivity(), ZuoyongDetailActivity.class);

        intent.putExtra("drugs", drugs);
        intent.putExtra("drugNames", drugNames);
        intent.putExtra("type", type);

        startActivity(intent);
    }


    /**
     * A null list is returned as is. Otherwise each entry gets a sortName (the pinyin of
     * dgDrugTwoName) and a one-character sortId, and the entries are sorted by sortName. indexName
     * is rebuilt, and the caller's list is refilled in sorted order, so that list must be mutable.
     */
    public List<InteractionDetailBean> sortByPinyin(List<InteractionDetailBean> list){


        if (list != null) {
            sortedDrugs.clear();
            indexName = "";
            for (InteractionDetailBean item  : list) {
                String pingYin = PinyinUtils.getPingYin(item.base.dgDrugTwoName);
                // 对不需要拼音的进行排版
                if (pingYin.equals("*")) {
                    // A "*" result groups the entry under "#". Its sortName stays "*", and because
                    // '*' (code 42) is below 'A' (65) and 'a' (97), these entries sort to the
                    // front.
                    item.base.sortId = "#";
                    item.base.sortName = pingYin;
                } else {
                    // substring(0, 1) needs a non-empty pinyin string; an empty one would throw
                    // StringIndexOutOfBoundsException.
                    item.base.sortId = pingYin.substring(0, 1);
                    item.base.sortName = pingYin;
                }
                sortedDrugs.add(item);
            }

            //拼音排序
            Collections.sort(sortedDrugs, new Comparator<InteractionDetailBean>() {
                public int compare(InteractionDetailBean prev, InteractionDetailBean next) {

                    // String.compareTo orders by character code, and Collections.sort is stable,
                    // so entries with equal sortName keep their input order.
                    return prev.base.sortName.compareTo(next.base.sortName);
                }
            });


            for (InteractionDetailBean item: sortedDrugs) {
                // For sorted sortIds "#", "a", "a", "b", this builds indexName as "#AB". Each
                // sortId is one character, so contains() acts as a membership test.
                if (!indexName.contains(item.base.sortId.toUpperCase())) {
                    indexName = indexName + item.base.sortId.toUpperCase();
                }

            }

            // Copying back into the caller's list, rather than returning sortedDrugs, keeps the
            // displayed list separate from the buffer that the next call clears.
            list.clear();
            list.addAll(sortedDrugs);

        }

        return list;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_check_list,container, false);

        this.inflater = inflater;

        // Sets the context field used by handleClickResult's intent; this has to happen before
        // bindViews registers the listeners.
        context = getActivity();

        bindViews(root);

        return root;
    }


    /**
     * Has a single view type, so every holder it creates is a DrugItemHolder.
     */
    public static class DrugInteractAdapter extends  RecyclerView.Adapter<DrugInteractAdapter.BaseDrugHolder> {

        public List<InteractionDetailBean> items;
        public Context context;

        public void setItems(List<InteractionDetailBean> items) {
            this.items = items;
            // Replaces the reference without copying and redraws every row.
            notifyDataSetChanged();

        }

        public DrugInteractAdapter(Context context) {
            this.context = context;
        }


        @Override
        public BaseDrugHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_check_list,parent,false);
            return new DrugInteractAdapter.DrugItemHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseDrugHolder holder, @SuppressLint("RecyclerView") int position) {

            // The cast holds because onCreateViewHolder creates only DrugItemHolder.
            DrugInteractAdapter.DrugItemHolder theHolder = (DrugInteractAdapter.DrugItemHolder) holder;
            InteractionDetailBean data = items.get(position);

            // Set on every bind, so each row shows the base text color with no lock icon.
            theHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.base_text_color));
            theHolder.lockIcon.setVisibility(View.GONE);

            // Type 0 rows show the second drug's name; every other type shows the food taboo name.
            if (data.base.type == 0) {
                theHolder.titleView.setText(data.base.dgDrugTwoName);
            } else {
                theHolder.titleView.setText(data.base.drugFoodTabooName);
            }

            // The listener captures the position from bind time, which is why the lint warning is
            // suppressed. Taps are ignored while no listener is set.
            theHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows.
            return items != null ? items.size() : 0;
        }

        public class BaseDrugHolder extends RecyclerView.ViewHolder {
            public BaseDrugHolder(View itemView) {
                super(itemView);
            }
        }

        public class DrugItemHolder extends DrugInteractAdapter.BaseDrugHolder {
            public TextView titleView;
            public View lockIcon;
            public View itemContainer;
            public DrugItemHolder(View itemView) {
                super(itemView);

                titleView = itemView.findViewById(R.id.text_drug_name);
                lockIcon = itemView.findViewById(R.id.icInteractionLock);
                itemContainer = itemView.findViewById(R.id.item);
            }
        }

        public OnItemClickListener listener;

        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public interface OnItemClickListener {
            void onItemClick(int position);
        }

    }


}
