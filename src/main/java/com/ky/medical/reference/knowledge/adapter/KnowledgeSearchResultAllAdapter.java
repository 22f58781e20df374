/*
 * Lists associated wiki entries as cards with a highlighted title, a marker for category 2 and,
 * when detail data exists, a tab strip built from the detail parts that are present.
 * onBindViewHolder builds the tab labels and shows tab 0. setTabContent maps a tab index back to
 * its label and shows the intro text, the recommendation text or a three-column grid through
 * setDiagnosisAdapter. The chosen tab lives only in the views, so rebinding a row resets it to tab
 * 0.
 */
package com.ky.medical.reference.knowledge.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quick.core.util.device.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ky.medical.reference.R;
import com.ky.medical.reference.knowledge.bean.KnowledgeSearchResultBean;
import com.ky.medical.reference.knowledge.widget.MyHorizontalScrollTabView;

import decoration.GridSpacingItemDecoration;

import app.http2.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeSearchResultAllAdapter extends RecyclerView.Adapter<KnowledgeSearchResultAllAdapter.ViewHolder> {
    /**
     * setData swaps in the caller's list by reference, and the bind, tab and click code all index
     * into whichever list is current.
     */
    public List<KnowledgeSearchResultBean.DataBeanX.ListBean.AssociateWikiBean> wikiList = new ArrayList<>();
    public Context context;
    public String keyword;
    public OnWikiClickListener listener;
    /**
     * Overwritten on every bind, so it holds the row bound most recently, not a row the user
     * picked.
     */
    public KnowledgeSearchResultBean.DataBeanX.ListBean.AssociateWikiBean selectedWiki;
    public String highlightKeyword;

    public KnowledgeSearchResultAllAdapter(Context context) {
        this.context = context;
    }

    public interface OnWikiClickListener {
        void onItemClick(int wikiId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_intro)
        public TextView tvIntro;
        @BindView(R.id.tv_tuijian)
        public TextView tvTuijian;
        @BindView(R.id.tv_special)
        public TextView tvSpecial;
        @BindView(R.id.rv_list)
        public RecyclerView rvList;
        @BindView(R.id.scrollTabView)
        public MyHorizontalScrollTabView scrollTabView;
        @BindView(R.id.layout)
        public RelativeLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_knowledge_son_special, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KnowledgeSearchResultAllAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        selectedWiki = wikiList.get(position);
        KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean dataBean = wikiList.get(position).getAssociate_wiki_detail();

        holder.tvTitle.setText(StringUtils.highlightKeyword(selectedWiki.getWiki_name(), highlightKeyword, context));
        // Both branches set visibility, so a recycled row never keeps the marker from an earlier
        // entry.
        if (selectedWiki.getWiki_category() == 2) {
            holder.tvSpecial.setVisibility(View.VISIBLE);
        } else {
            holder.tvSpecial.setVisibility(View.GONE);
        }
        if (dataBean != null) {
            holder.scrollTabView.setVisibility(View.VISIBLE);
            List<KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean> diagnosis = dataBean.getDiagnosis();
            List<KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean> treatment = dataBean.getTreatment();
            KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean intro = dataBean.getIntro();
            KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean editor_recommendBean = dataBean.getEditor_recommend();
            // Labels are added in a fixed order (intro, diagnosis, treatment, recommendation),
            // each only when its data exists, so tab indices differ per row. For example, with no
            // intro and a non-empty diagnosis list, tab 0 is diagnosis.
            List<String> stringList = new ArrayList<>();
            stringList.clear();
            if (intro != null) {
                stringList.add("简介");
                // toString drops the parsed HTML styling here, while the recommendation text below
                // keeps its spans.
                holder.tvIntro.setText(Html.fromHtml(intro.getContent()).toString());
            }
            if (diagnosis != null && diagnosis.size() > 0) {
                stringList.add("诊断");
            }
            if (treatment != null && treatment.size() > 0) {
                stringList.add("治疗");
            }
            if (editor_recommendBean != null) {
                stringList.add("示例编委会推荐");
                holder.tvTuijian.setText(Html.fromHtml(editor_recommendBean.getContent()));
            }
            //设置滑动控件选项
            holder.scrollTabView.setScrollable(false);
            holder.scrollTabView.setAnim(true);
            holder.scrollTabView.setSelTextSize(14);
            holder.scrollTabView.setUnSelTextSize(14);
            // setTabContent is then called for tab 0, so the body shown matches the strip's
            // starting selection.
            holder.scrollTabView.setAllTitle(stringList, 0, 20);
            //初始化设置
            setTabContent(stringList, holder, 0, position);
            // The tab click captures this bind's label list and position, so a tap resolves labels
            // for the row as it was bound.
            holder.scrollTabView.setOnItemClick(new MyHorizontalScrollTabView.OnItemClickListener() {
                @Override
                public void onItemClick(int p) {
                    setTabContent(stringList, holder, p, position);
                }
            });
        } else {
            // Every tab-driven view is hidden here, because a recycled holder may still show them
            // from an earlier row.
            holder.scrollTabView.setVisibility(View.GONE);
            holder.tvIntro.setVisibility(View.GONE);
            holder.tvTuijian.setVisibility(View.GONE);
            holder.rvList.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the three content views first, then shows only the one whose label sits at tabP, so
     * switching tabs never leaves two bodies visible. An index past the label list leaves all
     * three hidden. Content is read again from wikiList at position, not from the beans captured
     * at bind.
     */
    public final void setTabContent(List<String> stringList, KnowledgeSearchResultAllAdapter.ViewHolder holder, int tabP, int position) {
        if (wikiList.size() == 0) return;
        holder.tvIntro.setVisibility(View.GONE);
        holder.tvTuijian.setVisibility(View.GONE);
        holder.rvList.setVisibility(View.GONE);
        // The strip's style is updated before the bounds check, so the highlight moves even when
        // no content is shown.
        holder.scrollTabView.setTabStyle(tabP);
        if (stringList.size() > tabP) {
            if (stringList.get(tabP).equals("简介")) {
                holder.tvIntro.setVisibility(View.VISIBLE);
                holder.tvIntro.setText(Html.fromHtml(wikiList.get(position).getAssociate_wiki_detail().getIntro().getContent()).toString());
            } else if (stringList.get(tabP).equals("诊断")) {
                holder.rvList.setVisibility(View.VISIBLE);
                setDiagnosisAdapter(wikiList.get(position).getAssociate_wiki_detail().getDiagnosis(), holder);
            } else if (stringList.get(tabP).equals("治疗")) {
                holder.rvList.setVisibility(View.VISIBLE);
                setDiagnosisAdapter(wikiList.get(position).getAssociate_wiki_detail().getTreatment(), holder);
            }
            // This is a separate if, not part of the chain above, but the labels are distinct, so
            // at most one body is shown.
            if (stringList.get(tabP).equals("示例编委会推荐")) {
                holder.tvTuijian.setVisibility(View.VISIBLE);
                holder.tvTuijian.setText(Html.fromHtml(wikiList.get(position).getAssociate_wiki_detail().getEditor_recommend().getContent()));
            }
        }
    }

    public void setData(List<KnowledgeSearchResultBean.DataBeanX.ListBean.AssociateWikiBean> list, String keyword, String
            highlightKeyword) {
        wikiList = list;
        this.keyword = keyword;
        this.highlightKeyword = highlightKeyword;
        notifyDataSetChanged();
    }

    public void setListener(OnWikiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return wikiList.size();
    }


    public final void setDiagnosisAdapter(List<KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean> diagnosis, KnowledgeSearchResultAllAdapter.ViewHolder holder) {
        // The 16dp gap is converted to pixels for the screen density and used for both spacings of
        // the three-column grid.
        int itemSpace = DensityUtil.dp2px(16.0F);
        holder.rvList.setLayoutManager(new GridLayoutManager(context, 3));
        // Added only when no decoration exists, because the same RecyclerView gets this call on
        // every tab switch and rebind, and extra decorations would stack their spacing.
        if (holder.rvList.getItemDecorationCount() == 0) {
            holder.rvList.addItemDecoration(new GridSpacingItemDecoration(3, itemSpace, itemSpace));
        }
        // A fresh child adapter is made on each tab switch. Any sub-item click reports the id of
        // the holder's entry, and listener must already be set.
        KnowledgeSearchResultSonAdapter adapter = new KnowledgeSearchResultSonAdapter(context);
        holder.rvList.setAdapter(adapter);
        adapter.setItems(diagnosis);
        adapter.setListener(new KnowledgeSearchResultSonAdapter.OnSonItemClickListener() {
            @Override
            public void onItemClick(KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean item) {
                int pos = holder.getAdapterPosition();
                // Clicks that arrive while the holder has no adapter position are dropped instead
                // of indexing wikiList with -1.
                if (pos == RecyclerView.NO_POSITION) return;
                listener.onItemClick(wikiList.get(pos).getWiki_id());
            }
        });
    }
}
