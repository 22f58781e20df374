/*
 * Shows one card per search-result entry: a highlighted title, an optional marker for category 2,
 * a vertical list of associated entries, and a row of tabs that switch the card body between intro
 * text, a three-column grid of diagnosis or treatment items, and recommendation text. setData
 * replaces the entry list and keywords and redraws everything. onBindViewHolder builds the tab
 * titles from whichever sections an entry has, and showTabContent, called for tab 0 and then on
 * every tab click, hides all bodies and shows the one matching the chosen title. bindSubList fills
 * the grid and forwards its item clicks, with the entry's wiki id, to the OnItemActionListener.
 */
package com.ky.medical.reference.knowledge.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quick.core.util.device.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.MyHorizontalScrollTabView;
import com.ky.medical.reference.knowledge.bean.KnowledgeSearchResultBean;

import da.GridSpacingItemDecoration;

import app.http2.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeSearchResultItemAdapter extends RecyclerView.Adapter<KnowledgeSearchResultItemAdapter.ViewHolder> {
    /**
     * Entries shown, one per row; setData swaps in the caller's list by reference.
     */
    public List<KnowledgeSearchResultBean.DataBeanX.ListBean> wikiList=new ArrayList<>();
    public Context context;
    public OnItemActionListener listener;
    /**
     * Entry last bound or shown by showTabContent; bindSubList reads its wiki id, so it must point
     * at the row being filled when bindSubList runs.
     */
    public KnowledgeSearchResultBean.DataBeanX.ListBean currentItem;
    /**
     * keyword highlights the title; both keywords are passed on to the associated-entries adapter.
     */
    public String keyword,highlightKeyword;
    public KnowledgeSearchResultItemAdapter(Context context) {
        this.context = context;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // getData may be null; then no tabs or section text are shown, only the title, the
        // category marker and the associated list.
        KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean dataBean=wikiList.get(position).getData();
        currentItem=wikiList.get(position);

        // A new layout manager and adapter are set on every bind, so a recycled holder never keeps
        // the previous row's associated list.
        List<KnowledgeSearchResultBean.DataBeanX.ListBean.AssociateWikiBean> specialList= currentItem.getAssociate_wiki();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rvSpecialList.setLayoutManager(linearLayoutManager);
        KnowledgeSearchResultAllAdapter knowledgeDetailFriendAdapter = new KnowledgeSearchResultAllAdapter(context);
        holder.rvSpecialList.setAdapter(knowledgeDetailFriendAdapter);
        knowledgeDetailFriendAdapter.setData(specialList,highlightKeyword,keyword);

        // All section views start hidden so a recycled holder shows nothing from its previous row
        // until showTabContent picks a body.
        holder.tvIntro.setVisibility(View.GONE);
        holder.tvTuijian.setVisibility(View.GONE);
        holder.rvList.setVisibility(View.GONE);
        holder.scrollTabView.setVisibility(View.GONE);
        if(dataBean!=null){
            KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean introBean = dataBean.getIntro();
            List<KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean> dignosis = dataBean.getDiagnosis();
            List<KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean> treatment = dataBean.getTreatment();
            KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean editor_recommend =
                    dataBean.getEditor_recommend();
             // Titles are added in a fixed order (intro, diagnosis, treatment, recommendation) and
             // only for sections present, so an index maps to a title by position: an entry with
             // only intro and treatment gets two tabs, and index 1 means treatment.
             List<String> tabTitles=new ArrayList<>();
            tabTitles.clear();
            if(introBean!=null){
                tabTitles.add("简介");
                holder.tvIntro.setText(Html.fromHtml(introBean.getContent()).toString());
            }
            if(dignosis!=null&&dignosis.size()>0){
                tabTitles.add("诊断");
            }
            if(treatment!=null&&treatment.size()>0){
                tabTitles.add("治疗");
            }
            if(editor_recommend!=null){
                tabTitles.add("医知源编委会推荐");
                holder.tvTuijian.setText(Html.fromHtml(editor_recommend.getContent()).toString());
            }
            // With no sections the tab bar stays hidden and no body is shown.
            if(tabTitles.size()>0){
                    holder.scrollTabView.setVisibility(View.VISIBLE);
                    holder.scrollTabView.setTabOption(false);
                    holder.scrollTabView.setAnim(true);
                    holder.scrollTabView.setSelTextSize(14);
                    holder.scrollTabView.setUnSelTextSize(14);
                    holder.scrollTabView.setAllTitle(tabTitles,0,20);
                    // The first tab is shown at once, which is whichever section comes first in
                    // the order above.
                    showTabContent(tabTitles,holder,0,position);
                    // The lambda captures this bind's tabTitles, holder and position, so each
                    // row's tab clicks resolve against its own titles.
                    holder.scrollTabView.setOnItemClick(index->{
                        // Ignores an index beyond this row's titles.
                        if(tabTitles.size()>index){
                            showTabContent(tabTitles,holder,index,position);
                        }
                    });
            }
        }
        // Only category 2 shows the label and image; any other value hides them, which also resets
        // a recycled holder.
        if(currentItem.getWiki_category()==2){
            holder.tvSpecial.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.VISIBLE);
        }else{
            holder.tvSpecial.setVisibility(View.GONE);
            holder.image.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(StringUtils.highlightKeyword(currentItem.getMatch_wiki_name(),keyword,context));
        // Title and intro clicks pass an empty string as the second argument, while the
        // recommendation text passes its tab title, so the listener can tell which was tapped.
        holder.layoutTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTitleClick(wikiList.get(position),"");
            }
        });
        holder.tvIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTitleClick(wikiList.get(position),"");
            }
        });
        holder.tvTuijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTitleClick(wikiList.get(position),"医知源编委会推荐");
            }
        });

    }
    //根据选中的Tab显示对应内容
    public final void showTabContent(List<String> tabTitles,ViewHolder holder,int index,int position){
        // With no entries there is nothing to look up.
        if(wikiList.size()==0){
            return;
        }
        // Only indexes 0 to 2 have a tab style, matching the three tab styles. For a larger index
        // the current style is kept.
        holder.tvIntro.setVisibility(View.GONE);
        holder.tvTuijian.setVisibility(View.GONE);
        holder.rvList.setVisibility(View.GONE);
        // 0 1 2 对应不同的tab样式
        if(index<=2){
            holder.scrollTabView.setTabStyle(index);
        }
        // The body is chosen by title text, not by index, because a section's index varies with
        // which sections the entry has.
        if(tabTitles.get(index).equals("简介")){
            holder.tvIntro.setVisibility(View.VISIBLE);
            // Reached only when the intro exists, since its title is added only then.
            holder.tvIntro.setText(Html.fromHtml(wikiList.get(position).getData().getIntro().getContent()).toString());
        }else if(tabTitles.get(index).equals("诊断")){
            holder.rvList.setVisibility(View.VISIBLE);
            // currentItem is reset to this row before bindSubList reads its wiki id; otherwise a
            // tab click after other rows were bound would use the last bound row's id.
            currentItem=wikiList.get(position);
            bindSubList(currentItem.getData().getDiagnosis(),holder);
        }else if(tabTitles.get(index).equals("治疗")){
            holder.rvList.setVisibility(View.VISIBLE);
            currentItem=wikiList.get(position);
            bindSubList(currentItem.getData().getTreatment(),holder);
        }else if(tabTitles.get(index).equals("医知源编委会推荐")){
            holder.tvTuijian.setVisibility(View.VISIBLE);
            // Reached only when the recommendation exists, since its title is added only then.
            holder.tvTuijian.setText(Html.fromHtml(wikiList.get(position).getData().getEditor_recommend().getContent()).toString());
        }
    }

    @Override
    public int getItemCount() {
        return wikiList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_knowledge_son, null);
        return new ViewHolder(view);
    }

    /**
     * Holds the card's views; ButterKnife fills the annotated fields from the item layout in the
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_intro)
        public TextView tvIntro;
        @BindView(R.id.tv_tuijian)
        public TextView tvTuijian;
        @BindView(R.id.rv_list)
        public RecyclerView rvList;
        @BindView(R.id.layout)
        public RelativeLayout linearLayout;
        @BindView(R.id.scroll_tab_view)
        public MyHorizontalScrollTabView scrollTabView;
        @BindView(R.id.rv_special_list)
        public RecyclerView rvSpecialList;
        @BindView(R.id.tv_special)
        public TextView tvSpecial;
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.layout_title)
        public RelativeLayout layoutTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Arguments come in the order keyword, then highlightKeyword; both are stored before the
     * redraw so the rebound rows use the new values.
     */
    public void setData(List<KnowledgeSearchResultBean.DataBeanX.ListBean> wikiList,String keyword,
                        String highlightKeyword) {
        this.wikiList=wikiList;
        this.keyword=keyword;
        this.highlightKeyword=highlightKeyword;
       notifyDataSetChanged();
    }
    /*
     * 绑定二级列表
     * */
    public final void bindSubList(List<KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean> list, ViewHolder holder) {
        // 16 dp converted to pixels, used as both the horizontal and the vertical grid spacing.
        int spaceSize= DensityUtil.dpToPx(16.0F);
        // Three columns; the sub-adapter shows at most three items, so the grid holds a single
        // row.
        holder.rvList.setLayoutManager(new GridLayoutManager(context, 3));
        // 避免重复添加分割线
        if (holder.rvList.getItemDecorationCount() == 0) {
            holder.rvList.addItemDecoration(new GridSpacingItemDecoration(3, spaceSize, spaceSize));
        }
        // A fresh sub-adapter on each call, so switching between diagnosis and treatment replaces
        // the items.
        KnowledgeSearchResultSonAdapter sonAdapter = new KnowledgeSearchResultSonAdapter(context);
        holder.rvList.setAdapter(sonAdapter);
        sonAdapter.setItems(list);
        // Captured now, so later clicks report the entry that was current during this call even
        // after currentItem moves on.
        final int wikiId=currentItem.getWiki_id();
        sonAdapter.setListener(new KnowledgeSearchResultSonAdapter.OnSonItemClickListener() {
            @Override
            public void onItemClick(KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean item) {
                listener.onContentClick(wikiId,item.getContent());
            }
        });
    }
    /**
     * Must be set before any title, text or grid item is clicked, since each click handler calls
     * it directly.
     */
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * onTitleClick gets the entry and either an empty string or the recommendation title;
     * onContentClick gets the entry's wiki id and the tapped item's content text.
     */
    public interface OnItemActionListener {
        void onTitleClick(KnowledgeSearchResultBean.DataBeanX.ListBean item, String isRecommend);

        void onContentClick(int wiki_id, String content);
    }
}
