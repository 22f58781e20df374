/*
 * Lists incompatibility records sorted by the pinyin of their names, grouped under letter headers,
 * with a letter bar for jumping. setItems passes the list through sortAndIndex, which writes
 * initial and sortName on each record, sorts the records and builds indexLetters. The header
 * decoration, scrollToLetter and the scroll listener all read those fields. A tap waits for the
 * VIP Boolean from subscribeWithLifecycle and then opens one of two detail screens, or shows the
 * notice for users who are not VIP. setItems may run before the views exist: the adapter and index
 * bar are updated only if present, and initViews picks up the stored list and letters later.
 */
package com.ky.medical.reference.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.IncompatibilityDetailActivity;
import com.ky.medical.reference.activity.IncompatibilityDetailMoreActivity;
import com.ky.medical.reference.bean.Incompatibility;
import com.ky.medical.reference.common.util.PinyinUtils;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.view.FastIndexView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.http2.StringUtils;
import reference.ui.GroupHeaderDecoration;

/**
 * The fragment keeps the sorted list in items, and the adapter and header decoration read it by
 * position.
 */
public class IncompatibilityListFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public FastIndexView indexView;
    public LinearLayoutManager layoutManager;
    public ItemAdapter adapter;
    public List<Incompatibility> items = new ArrayList<>();
    /**
     * Reused as scratch space by every sortAndIndex call.
     */
    public List<Incompatibility> sortedItems = new ArrayList<>();
    /**
     * Distinct upper-case initials in sorted order, such as "ABD". The letter bar uses this
     * string, and a letter's index in it is the bar position.
     */
    public String indexLetters = "";

    /**
     * Must run after initViews has created the adapter, the index view and the layout manager,
     * because it attaches listeners to each of them.
     */
    private void setListeners() {
        adapter.setListener(new ItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                //加权限判断
                getActivity().runOnUiThread(() -> subscribeWithLifecycle((Consumer<Boolean>) isVip -> {
                    // The detail screens open only for a true VIP status; a false status shows the
                    // notice.
                    if (isVip) {
                        try {
                            Incompatibility incompatibility = items.get(position);
                            Intent intent;
                            Bundle bundle = new Bundle();
                            // The literal text "null" counts as no ID as well. Such records go to
                            // the "more" screen, which gets the compatibility fields instead of a
                            // detail ID.
                            if (TextUtils.isEmpty(incompatibility.detailId) || incompatibility.detailId.equals("null")) {
                                //没有详情ID时跳转到更多详情页面
                                intent = new Intent(context, IncompatibilityDetailMoreActivity.class);
                                bundle.putString("patibilityId", incompatibility.patibilityId);
                                bundle.putString("solution", incompatibility.solution);
                                bundle.putString("patibility", incompatibility.patibility);
                                bundle.putString("type", incompatibility.type);
                                intent.putExtras(bundle);
                            } else {
                                //VIP点击跳转到详情页面
                                intent = new Intent(context, IncompatibilityDetailActivity.class);
                                bundle.putString("detailId", incompatibility.detailId);
                                intent.putExtras(bundle);
                            }
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        showNotice();
                    }

                }));
            }
        });
        indexView.setListener(new FastIndexView.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(String letter) {
                scrollToLetter(letter);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Returns early with an empty list, where findFirstVisibleItemPosition has no item
                // to report.
                if (items.size() == 0) {
                    return;
                }
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                Incompatibility drug = items.get(firstPosition);
                // Reads the currently highlighted letter, one character at selectedPosition, from
                // indexLetters.
                String firstName1 = indexLetters.substring(indexView.selectedPosition, indexView.selectedPosition + 1);
                // The letter bar is moved only when the top item's initial differs from the letter
                // already selected. That avoids moving it again on every scroll step inside the
                // same group.
                if (!drug.initial.equals(firstName1)) {
                    indexView.setSelectedName(indexLetters.lastIndexOf(drug.initial));
                }
            }
        });
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        indexView = view.findViewById(R.id.fastIndexView);
        // Items sharing an initial share a group ID, and the group title is that initial in upper
        // case. This relies on sortAndIndex having put equal initials next to each other.
        recyclerView.addItemDecoration(new GroupHeaderDecoration(getActivity(), new GroupHeaderDecoration.HeaderProvider() {
            @Override
            public String getTitle(int position) {
                Incompatibility drug = items.get(position);
                return drug.initial.toUpperCase();
            }

            @Override
            public String getGroupId(int position) {
                Incompatibility drug = items.get(position);
                return drug.initial;
            }
        }));
        adapter = new ItemAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setItems(items);
        // On an empty list the letters are empty and the index bar is left as it is.
        if (StringUtils.isNotEmpty(indexLetters)) {
            indexView.setIndexName(indexLetters);
        }
        setListeners();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_list, container, false);
        context = getActivity();
        initViews(view);
        return view;
    }


    /**
     * The old list is cleared before the reference is replaced. From then on this.items is the
     * caller's own list, now sorted in place.
     */
    public void setItems(List<Incompatibility> items) {
        this.items.clear();
        items = sortAndIndex(items);
        this.items = items;
        if (adapter != null) {
            adapter.setItems(items);
        }
        if (StringUtils.isNotEmpty(indexLetters) && indexView != null) {
            indexView.setIndexName(indexLetters);
        }
    }

    /**
     * Scrolls to the first item whose upper-case initial matches, with offset 0, so its header
     * sits at the top. A letter with no match leaves the list where it is.
     */
    private void scrollToLetter(String letter) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).initial.toUpperCase().equals(letter)) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }

    /**
     * Modifies the given list in place and returns the same reference. On null it returns null and
     * leaves indexLetters unchanged.
     */
    public List<Incompatibility> sortAndIndex(List<Incompatibility> items) {
        if (items != null) {
            sortedItems.clear();
            indexLetters = "";
            //获取字符串的首字母
            for (Incompatibility user : items) {
                //获取拼音
                String pingyin = PinyinUtils.getPingYin(user.showName);
                // Names whose pinyin comes back as "*" are filed under "#", but they are still
                // sorted by "*".
                if (pingyin.equals("*")) {
                    user.initial = "#";
                    user.sortName = pingyin;
                } else {
                    // The first character of the pinyin becomes the group key, so "zhang" gives
                    // "z".
                    String firstWord = pingyin.substring(0, 1);
                    user.initial = firstWord;
                    user.sortName = pingyin;
                }
                sortedItems.add(user);
            }
            //进行排序
            Collections.sort(sortedItems, new Comparator<Incompatibility>() {
                // String.compareTo compares by character codes, so the order is case-sensitive and
                // not tuned to any locale.
                @Override
                public int compare(Incompatibility o1, Incompatibility o2) {
                    return o1.sortName.compareTo(o2.sortName);
                }
            });
            //获取所有分组
            for (Incompatibility user : sortedItems) {
                // Because the items are already sorted, the letters are added in list order, with
                // each letter appearing once.
                if (!indexLetters.contains(user.initial.toUpperCase())) {
                    indexLetters += user.initial.toUpperCase();
                }
            }
            // The sorted copy is written back into the caller's list, so any other holder of that
            // list sees the new order.
            items.clear();
            items.addAll(sortedItems);
        }
        return items;
    }

    /**
     * Binds each record's display name to a row and passes row taps, by position, to the listener.
     */
    public static class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {
        public Context context;
        public List<Incompatibility> items;
        public OnItemClickListener listener;

        public ItemAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_check_list, parent, false);
            return new ItemViewHolder(itemView);
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, final int position) {
            // The cast is safe because onCreateViewHolder only ever creates ItemViewHolder.
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            Incompatibility incompatibility = items.get(position);
            // The colour is set and the lock hidden on every bind, so a recycled row never keeps
            // state from an earlier record.
            itemHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.base_text_color));
            itemHolder.lockView.setVisibility(View.GONE);
            itemHolder.nameView.setText(incompatibility.showName);
            // The listener gets the position as it was at bind time, and the fragment's handler
            // looks up its own items list with it.
            itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        }

        /**
         * Stores the reference, without copying it, and redraws every row.
         */
        public void setItems(List<Incompatibility> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        public interface OnItemClickListener {
            void onItemClick(int position);
        }

        /**
         * Base holder type that the adapter is declared with; the rows are built as
         * ItemViewHolder.
         */
        public class ItemHolder extends RecyclerView.ViewHolder {

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
            }
        }


        /**
         * Looks up the name, lock and root views of a row once, when the holder is created.
         */
        public class ItemViewHolder extends ItemHolder {
            public TextView nameView;
            public View lockView;
            public View rootView;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.text_drug_name);
                lockView = itemView.findViewById(R.id.icInteractionLock);
                rootView = itemView.findViewById(R.id.item);
            }
        }

    }


}
