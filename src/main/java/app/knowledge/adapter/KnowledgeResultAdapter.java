/*
 * Binds knowledge search results. Each row has a highlighted title, a marker and image for
 * category 2, and tabbed intro, diagnosis, treatment and recommendation sections built from the
 * result's data. Below these, a nested vertical list shows the associated wiki entries through a
 * fresh AssociateWikiAdapter. onBindViewHolder hides every section, builds the tab titles, and
 * then showTabContent reveals one section; diagnosis and treatment go through bindTagGrid to an
 * IntroEntryAdapter grid. Clicks reach ResultActionListener: the title, intro and recommendation
 * call onMoreClick with the row and a label, and tag clicks call onWikiClick with the row's wiki
 * id and the tag's content.
 */
package app.knowledge.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.MyHorizontalScrollTabView;
import com.ky.medical.reference.knowledge.bean.KnowledgeSearchResultBean;

import decoration.GridSpacingDecoration;
import app.http2.StringUtils;
import com.quick.core.util.device.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeResultAdapter extends RecyclerView.Adapter<KnowledgeResultAdapter.KnowledgeResultHolder> {

    public Context context;
    /**
     * setData replaces this with the caller's list reference; getItemCount and every click handler
     * read it directly.
     */
    public List<KnowledgeSearchResultBean.DataBeanX.ListBean> resultList = new ArrayList<>();
    public ResultActionListener listener;
    public String query;
    public String keyword;
    /**
     * Overwritten on each bind, so it only reliably describes the row during that bind; the click
     * handlers use resultList.get(position) instead.
     */
    public KnowledgeSearchResultBean.DataBeanX.ListBean currentItem;
    public KnowledgeResultAdapter(Context context) { this.context = context; }
    
    /**
     * query drives the title highlighting here, and both strings are passed on to each nested
     * AssociateWikiAdapter.
     */
    public void setData(List<KnowledgeSearchResultBean.DataBeanX.ListBean> list, String query, String keyword) {
        
        this.resultList = list;
        this.query = query;
        this.keyword = keyword;
        notifyDataSetChanged();
    }
    public interface ResultActionListener {

        //标题、简介、推荐点击
        void onMoreClick(KnowledgeSearchResultBean.DataBeanX.ListBean currentItem, String title);
        //诊断、治疗条目列表点击
        void onWikiClick(int wikiID, String introContent);
    }

    public void setListener(ResultActionListener listener) { this.listener = listener; }
    
    @Override
    public void onBindViewHolder(@NonNull KnowledgeResultAdapter.KnowledgeResultHolder holder, @SuppressLint("RecyclerView") int position) {
        
        currentItem = resultList.get(position);
        KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean data = resultList.get(position).getData();
        List<KnowledgeSearchResultBean.DataBeanX.ListBean.AssociateWikiBean> wikiBeanList = resultList.get(position).getAssociate_wiki();
        //每个条目里嵌套一个recyclerview（垂直布局）展示关联条目
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // A new layout manager and adapter are made on every bind, so the nested list is rebuilt
        // each time a row is bound or recycled.
        holder.nestedList.setLayoutManager(manager);
        AssociateWikiAdapter adapter = new AssociateWikiAdapter(context);
        holder.nestedList.setAdapter(adapter);
        // The strings go in as keyword, then query. AssociateWikiAdapter's setData takes query
        // before keyword, so its keyword field, which drives its highlighting, receives this
        // adapter's query, the same value that highlights the title below.
        adapter.setData(wikiBeanList, keyword, query);
        
        // A recycled holder may still show another row's sections, so they start hidden.
        holder.tabView.setVisibility(View.GONE);
        holder.introView.setVisibility(View.GONE);
        holder.recommendView.setVisibility(View.GONE);
        holder.tagList.setVisibility(View.GONE);
        if (data != null){
            
            List<KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean> diagnose = data.getDiagnosis();
            List<KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean> treatment = data.getTreatment();
            KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean intro = data.getIntro();
            KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean recommend = data.getEditor_recommend();

            List<String> titleList = new ArrayList<>();
            titleList.clear();
            // Only a non-null bean is needed for the intro and recommendation tabs, while
            // diagnosis and treatment need a non-empty list. The tab order is fixed by these
            // checks.
            if (intro != null) {

                titleList.add("简介");
                holder.introView.setText(Html.fromHtml(intro.getContent()).toString());
            }
            if (diagnose != null && diagnose.size() > 0){
                
                titleList.add("诊断");
            }
            if (treatment != null && treatment.size() > 0){
                
                titleList.add("治疗");
            }
            if (recommend != null){
                
                titleList.add("医知源编委会推荐");
                // The recommendation is set as plain text through toString(), and showTabContent
                // sets it again when its tab is chosen.
                holder.recommendView.setText(Html.fromHtml(recommend.getContent()).toString());
            }
            // With no sections, the tab strip is not set up and the content views stay hidden.
            if (titleList.size() > 0){

                holder.tabView.setVisibility(View.VISIBLE);
                holder.tabView.showBottomLine(false);
                holder.tabView.setAnim(true);
                holder.tabView.setSelTextSize(14);
                holder.tabView.setUnSelTextSize(14);
                // The 0 preselects the first tab, matching the showTabContent call just after it.
                holder.tabView.setAllTitle(titleList, 0, 20);

                showTabContent(titleList, holder, 0, position);
                holder.tabView.setOnItemClick(new MyHorizontalScrollTabView.OnItemClick() {
                    @Override
                    public void itemClick(int i) {

                        // Guards the tapped index against this bind's titleList before
                        // showTabContent reads it.
                        if (titleList.size() > i){
                            
                            showTabContent(titleList, holder, i, position);
                        }
                    }
                });
            }
        }

        // Category 2 shows both the marker text and the image; other values hide both, which
        // resets a recycled holder.
        if (currentItem.getWiki_category() == 2){
            
            holder.specialView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.VISIBLE);
        }else {
            
            holder.specialView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.GONE);
        }
        holder.titleView.setText(StringUtils.highlightKeyword(currentItem.getMatch_wiki_name(), query, context));
        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                // The title and intro pass an empty label, while the recommendation passes its tab
                // label, so the listener can tell which part was tapped. Each handler uses the
                // position captured at this bind.
                listener.onMoreClick(resultList.get(position), "");
            }
        });
        holder.introView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                listener.onMoreClick(resultList.get(position), "");
            }
        });
        holder.recommendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                listener.onMoreClick(resultList.get(position), "医知源编委会推荐");
            }
        });
    }
    /**
     * All four labels sit in one else-if chain, so for a known label exactly one content view ends
     * up visible.
     */
    public final void showTabContent(List<String> tabList, KnowledgeResultHolder holder, int index, int position) {

        // An empty list, or an index past the fourth tab, returns before any view changes.
        if (resultList.size() == 0 || index > 3){

            return;
        }
        holder.introView.setVisibility(View.GONE);
        holder.recommendView.setVisibility(View.GONE);
        holder.tagList.setVisibility(View.GONE);
        // The selected tab is styled before its content is swapped in.
        holder.tabView.setTabStyle(index);
        //诊断、治疗条目绑定tag
        if (tabList.get(index).equals("简介")) {

            holder.introView.setVisibility(View.VISIBLE);
            // Content is read again from the row's data. getIntro is non-null here because this
            // label exists only when the intro was present at bind time.
            holder.introView.setText(Html.fromHtml(resultList.get(position).getData().getIntro().getContent()).toString());
        } else if (tabList.get(index).equals("诊断")){
            
            holder.tagList.setVisibility(View.VISIBLE);
            // The full diagnosis list is passed, but the tag grid shows at most three entries.
            bindTagGrid(resultList.get(position).getData().getDiagnosis(), holder);
        }else if (tabList.get(index).equals("治疗")){
            
            holder.tagList.setVisibility(View.VISIBLE);
            bindTagGrid(resultList.get(position).getData().getTreatment(), holder);
        }
        //推荐
        else if (tabList.get(index).equals("医知源编委会推荐")) {

            holder.recommendView.setVisibility(View.VISIBLE);
            holder.recommendView.setText(Html.fromHtml(resultList.get(position).getData().getEditor_recommend().getContent()).toString());
        }
    }
    
    /**
     * 诊断、治疗标签tag绑定
     */
    public final void bindTagGrid(List<KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean> introList, KnowledgeResultHolder holder){
        
        // Spacing is 16dp converted to pixels, used both horizontally and vertically.
        int largeSpace = DensityUtil.dpToPx(16.0F);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        holder.tagList.setLayoutManager(layoutManager);
        // The decoration is added only once per tag list, because holders are rebound and a second
        // decoration would add the spacing again.
        if (holder.tagList.getItemDecorationCount() == 0) {

            holder.tagList.addItemDecoration(new GridSpacingDecoration(3, largeSpace, largeSpace));
        }
        // A new adapter replaces the previous one each time a diagnosis or treatment tab is shown.
        IntroEntryAdapter adapter = new IntroEntryAdapter(context);
        holder.tagList.setAdapter(adapter);
        adapter.setData(introList);
        //诊断、治疗各个标签点击事件
        adapter.setListener(new IntroEntryAdapter.IntroClickListener() {
            @Override
            public void onIntroClick(KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean introBean) {
                
                // The wiki id of the holder's own row, paired with the clicked entry's own content.
                listener.onWikiClick(resultList.get(holder.getAdapterPosition()).getWiki_id(), introBean.getContent());
            }
        });
    }
    @NonNull
    @Override
    public KnowledgeResultAdapter.KnowledgeResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without a parent, so the XML root's layout params are not applied by inflate.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_knowledge_son, null);
        return new KnowledgeResultAdapter.KnowledgeResultHolder(view);
    } 
    @Override
    public int getItemCount() {
        return resultList.size();
    }

    /**
     * Views are looked up once per inflated item and reused on every bind of this holder.
     */
    public class KnowledgeResultHolder extends RecyclerView.ViewHolder{

        public TextView titleView;
        public TextView introView;
        public TextView recommendView;
        public RecyclerView tagList;
        public RecyclerView nestedList;
        public MyHorizontalScrollTabView tabView;
        public TextView specialView;
        public ImageView imageView;
        public RelativeLayout titleLayout;

        public KnowledgeResultHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            introView = itemView.findViewById(R.id.tv_intro);
            recommendView = itemView.findViewById(R.id.tv_tuijian);
            tagList = itemView.findViewById(R.id.rv_list);
            tabView = itemView.findViewById(R.id.scroll_view);
            nestedList = itemView.findViewById(R.id.rv_special_list);
            specialView = itemView.findViewById(R.id.tv_special);
            imageView = itemView.findViewById(R.id.image);
            titleLayout = itemView.findViewById(R.id.layout_title);
        }
    }
}
