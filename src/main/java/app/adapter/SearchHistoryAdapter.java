/*
 * Backs a ListView that shows either saved search history or live search results, switched by
 * setHistoryMode, plus a "load next" footer row while loadingMore is set. In history mode, each
 * row shows the entry name with a suffix for its history type, and a delete control that removes
 * the record from the user cache store and from the list. In results mode, each row shows name and
 * corporation and may show a lock icon. The lock depends on the highlight flag, the user's
 * certification state read in the constructor, and a map of active hot drugs loaded from shared
 * preferences.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import analytics.AnalyticsTracker;
import database.CacheDatabase;
import cyvovik.UserCacheStore;
import app.http2.StringUtils;
import app.model.DrugInfo;
import app.user.CertifyStatus;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.bean.ISearch;
import com.ky.medical.reference.common.util.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchHistoryAdapter extends BaseAdapter {
    private Context context;
    private List<ISearch> items;
    private boolean highlightEnabled;
    private HashMap<Integer, DrugInfo> hotDrugs;
    /**
     * This is computed once in the constructor, so a later change in certification is not seen by
     * this adapter.
     */
    private boolean certified = false;
    /**
     * When true, the last counted position renders the footer instead of an item.
     */
    private boolean loadingMore;
    //搜索历史界面
    private boolean historyMode = true;
    private LinearLayout footerLayout; //footer
    private LayoutInflater inflater;
    private UserCacheStore historyStore;
    //默认展示前三条搜索数据
    private int collapseThreshold = 3;
    private boolean expanded = false;

    public SearchHistoryAdapter(Context context, List<ISearch> items, boolean highlightEnabled, LinearLayout footerLayout) {
        this.context = context;
        this.items = items;
        this.highlightEnabled = highlightEnabled;
        this.footerLayout=footerLayout;
        this.inflater = LayoutInflater.from(context);
        historyStore = CacheDatabase.getUserCacheStore(context);
        // Any one of three conditions marks the user as certified: a certifying state, the
        // certified status name, or a non-empty product activation code.
        certified = UserUtils.isCertifying() || UserUtils.getUserCertify().equals(CertifyStatus.CERTIFIED.getName())
                || StringUtils.isNotEmpty(UserUtils.getProductActivationCode());
        // Run from the constructor so hotDrugs is non-null before the first getView reads it.
        loadHotDrugs(context);
    }

    /**
     * Parses the JSON object stored under drug_cache and builds one DrugInfo per element of its
     * data array. Any parse or cast failure is caught and logged, and the entries added before it
     * are returned, so the result is never null but may be partial or empty.
     */
    public List<DrugInfo> parseHotDrugs(SharedPreferences sp) {
        List<DrugInfo> infos = new ArrayList<DrugInfo>();
        try {
            String drugCache = sp.getString("drug_cache", "");
            JSONObject root = new JSONObject(drugCache);
            JSONArray dataArr = root.getJSONArray("data");
            for (int i = 0; i < dataArr.length(); i++) {
                // Each element is cast to JSONObject; a non-object element throws and stops the
                // loop.
                JSONObject o = (JSONObject) dataArr.get(i);
                DrugInfo info = new DrugInfo(o);
                infos.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return infos;
    }

    /**
     * The list is kept by reference. The delete listener later removes from this same list, so the
     * caller's list shrinks too.
     */
    public void updateItems(List<ISearch> items,boolean isExpand) {
        this.items = items;
        this.expanded = isExpand;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw; call updateItems or notifyDataSetChanged afterwards for the mode change to
     * show.
     */
    public void setHistoryMode(boolean isHistory) {
        this.historyMode = isHistory;
    }

    @Override
    public int getCount() {
        // The footer takes the last counted position instead of adding one. For example, 5 items
        // with loadingMore set show 4 item rows and the footer.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // getItemId maps the footer position to -2, which fails the bounds check and makes this
        // return null.
        int index = (int) getItemId(position);
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    @Override
    public long getItemId(int position) {
        // -2 marks the footer row; every other position is its own id.
        if (loadingMore && position == getCount() - 1) {
            return -2;
        }
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // The footer is inflated fresh and given no tag, so it is never mistaken for a recycled
        // item row.
        if (loadingMore && position == getCount() - 1) {// 最后一条
            convertView = inflater.inflate(R.layout.list_footer, null);
            TextView txtLoadNext = (TextView) convertView.findViewById(R.id.tv_load_more);
            txtLoadNext.setText(R.string.load_next);
        } else {
            SearchViewHolder holder;
            // Reuse needs a tagged holder. A footer view has no tag, so it is replaced by a newly
            // inflated item row.
            if (convertView != null) {
                holder = (SearchViewHolder) convertView.getTag();
            } else {
                holder = null;
            }
            if (holder == null) {
                convertView = inflater.inflate(R.layout.new_drug_name_search_fragment_search_listview_item, null);
                holder = new SearchViewHolder();
                holder.setSearchLayout((LinearLayout) convertView.findViewById(R.id.search_ll));
                holder.setNameView((TextView)convertView.findViewById(R.id.search_item_name));
                holder.setCorporationView((TextView)convertView.findViewById(R.id.search_item_corporation));
                holder.setLockIcon((ImageView)convertView.findViewById(R.id.lock));
                //历史搜索布局
                holder.setHistoryLayout((LinearLayout)convertView.findViewById(R.id.history_ll));
                holder.setHistoryNameView((TextView)convertView.findViewById(R.id.search_item_name_history));
                holder.setDeleteLayout((LinearLayout)convertView.findViewById(R.id.search_item_delete_ll));
                 
                convertView.setTag(holder);
            }
            // Not null here, because the footer case was handled above and other positions are in
            // range.
            ISearch searchItem = (ISearch) getItem(position);
            if (historyMode) { // 历史记录
                holder.getHistoryLayout().setVisibility(View.VISIBLE);
                holder.getSearchLayout().setVisibility(View.GONE);

                if (!TextUtils.isEmpty(searchItem.getName())) {
                    // <sub> tags are stripped. History type 0 or 1 adds a bracketed suffix, and
                    // any other type shows the bare name.
                    String dsDrugName = searchItem.getName().replace("<sub>","").replace("</sub>","");
                     if (searchItem.getHistoryType() == 0) {
                        holder.getHistoryNameView().setText(dsDrugName + " (说明书)");
                    } else if (searchItem.getHistoryType() == 1) {
                        holder.getHistoryNameView().setText(dsDrugName + " (用药须知)");
                    } else {
                        holder.getHistoryNameView().setText(dsDrugName);
                    }
                } else {
                    // The name is cleared rather than left alone, so a recycled row does not keep
                    // the previous name.
                    holder.getHistoryNameView().setText("");
                }
                //删除搜索历史操作
                holder.getDeleteLayout().setOnClickListener(new DeleteHistoryClickListener(position));
            } else {
                holder.getHistoryLayout().setVisibility(View.GONE);
                holder.getSearchLayout().setVisibility(View.VISIBLE);
                holder.getNameView().setText(searchItem.getName());
                holder.getCorporationView().setText(searchItem.getCorporation());
                // With highlighting on, an item whose id is a multiple of 10 shows the lock only
                // if it is a DrugSearchBean. For example, id 30 locks, while id 31 falls through
                // to the hot-drug check.
                if (highlightEnabled && searchItem.getId() % 10 == 0) {
                    if (searchItem instanceof DrugSearchBean) {
                        holder.getLockIcon().setVisibility(View.VISIBLE);
                    } else {
                        holder.getLockIcon().setVisibility(View.GONE);
                    }
                } else if (hotDrugs.get(searchItem.getId()) != null && !certified) {
                    if (searchItem instanceof DrugSearchBean) {
                        holder.getLockIcon().setVisibility(View.VISIBLE);
                    } else {
                        holder.getLockIcon().setVisibility(View.GONE);
                    }
                } else {// 为搜索结果
                    holder.getLockIcon().setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

 
    /**
     * Holds both the results-mode views and the history-mode views of one row; getView makes
     * exactly one of the two layouts visible.
     */
    public static class SearchViewHolder {

        public TextView getNameView() {
            return nameView;
        }

        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }

        public TextView getCorporationView() {
            return corporationView;
        }

        public void setCorporationView(TextView corporationView) {
            this.corporationView = corporationView;
        }

        public ImageView getLockIcon() {
            return lockIcon;
        }

        public void setLockIcon(ImageView lockIcon) {
            this.lockIcon = lockIcon;
        }

        public TextView getHistoryNameView() {
            return historyNameView;
        }

        public void setHistoryNameView(TextView historyNameView) {
            this.historyNameView = historyNameView;
        }

        public LinearLayout getDeleteLayout() {
            return deleteLayout;
        }

        public void setDeleteLayout(LinearLayout linearLayout) {
            this.deleteLayout = linearLayout;
        }

        public LinearLayout getSearchLayout() {
            return searchLayout;
        }

        public void setSearchLayout(LinearLayout linearLayout) {
            this.searchLayout = linearLayout;
        }

        public LinearLayout getHistoryLayout() {
            return historyLayout;
        }

        public void setHistoryLayout(LinearLayout linearLayout) {
            this.historyLayout = linearLayout;
        }


        private TextView nameView;
        private TextView corporationView;
        private ImageView lockIcon;
        private LinearLayout searchLayout;

        private TextView historyNameView;
        private LinearLayout deleteLayout;
        private LinearLayout historyLayout;
    }

    /**
     * Rebuilds hotDrugs from the hot_drug preferences file, keeping only active entries keyed by
     * drugId; a later entry with the same id replaces an earlier one. The map is assigned before
     * the empty check, so it is empty but non-null when nothing parses.
     */
    public final void loadHotDrugs(Context context) {
        SharedPreferences sp = context.getSharedPreferences("hot_drug", Context.MODE_PRIVATE);
        List<DrugInfo> infos = parseHotDrugs(sp);
        hotDrugs = new HashMap<Integer, DrugInfo>();
        if (infos == null || infos.size() <= 0) {
            return;
        }
        for (DrugInfo info : infos) {
            if (info == null) {
                continue;
            }
            if (info.isActive()) {
                hotDrugs.put(info.drugId, info);
            }
        }
    }

    /**
     * Does not redraw; the footer appears or disappears on the next refresh.
     */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public class DeleteHistoryClickListener implements View.OnClickListener {

        DrugSearchBean item;//删除选中项
        int position;

        public DeleteHistoryClickListener(int position) {
            this.position = position;
            //获取选中项对象
            item = (DrugSearchBean) getItem(position);
        }

        @Override
        public void onClick(View view) {

            Map<String, String> params = new HashMap<>();
            params.put("detail", "single");
            AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "search_history_delete_click", "搜索-删除历史记录点击", params);

            //删除选中搜索历史
             if (item.dsHistoryType == 2) {
                 historyStore.deleteKeywordHistory(item.dsName);
             } else {
                 historyStore.deleteSearchHistory(item.dsDrugId, item.dsHistoryType);
             }

            //删除选中项，从集合中删除
            items.remove(position);
            //如果删除后的集合不超过三条数据，收起并隐藏footer提示布局
             if(items.size()<=3){
                expanded = false;
                footerLayout.setVisibility(View.GONE);
            }
            //更新数据
             notifyDataSetChanged();
        }
    }
}
