/*
 * Binds associated wiki entries into rows. Each row has a title highlighted with keyword and a
 * marker shown only for category 2. When the entry carries detail, the row also gets a tab strip
 * over its intro, diagnosis, treatment and recommendation sections. onBindViewHolder builds the
 * tab titles from the sections that are present, and showTabContent reveals the view that matches
 * the selected title, reading its content again from wikiList by position. Diagnosis and treatment
 * tabs go through bindTagGrid, which nests an IntroEntryAdapter grid whose tag clicks report the
 * row's wiki id to the listener set by setOnItemClickListener.
 */
package app.knowledge.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.knowledge.bean.KnowledgeSearchResultBean;
import com.ky.medical.reference.knowledge.widget.MyHorizontalScrollTabView;

import decoration.GridSpacingDecoration;
import app.http2.StringUtils;
import com.quick.core.util.device.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class AssociateWikiAdapter extends RecyclerView.Adapter<AssociateWikiAdapter.AssociateWikiHolder> {

    /**
     * setData swaps in the caller's list reference, and getItemCount and showTabContent read it
     * directly, so it must not be null once set.
     */
    public List<KnowledgeSearchResultBean.DataBeanX.ListBean.AssociateWikiBean> wikiList = new ArrayList<>();
    public Context context;
    public String keyword;
    public String query;
    public AssociateWikiAdapter.OnItemClickListener listener;
    /**
     * Overwritten on every bind, so it holds whichever row was bound last rather than any
     * particular row; the click handlers read wikiList by position instead.
     */
    public KnowledgeSearchResultBean.DataBeanX.ListBean.AssociateWikiBean currentWiki;

    public AssociateWikiAdapter(Context context) { this.context = context; }
    
    /**
     * query is stored but not read in this class; only keyword drives the title highlighting.
     */
    public void setData(List<KnowledgeSearchResultBean.DataBeanX.ListBean.AssociateWikiBean> list, String query, String keyword) {
        
        this.wikiList = list;
        this.query = query;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * bindTagGrid passes the clicked row's wiki id as the int argument.
     */
    public interface OnItemClickListener{
        
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) { this.listener = listener; }
    
    @Override
    public void onBindViewHolder(@NonNull AssociateWikiAdapter.AssociateWikiHolder holder, @SuppressLint("RecyclerView") int position) {
        
        currentWiki = wikiList.get(position);
        // Whether this detail is null decides between building the tab strip and hiding every
        // section view.
        KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean associateWikiDetail = wikiList.get(position).getAssociate_wiki_detail();
        holder.titleView.setText(StringUtils.highlightKeyword(currentWiki.getWiki_name(), keyword, context));
        // Both branches set the visibility, so a recycled holder never keeps the marker from an
        // earlier row.
        if (currentWiki.getWiki_category() == 2){
            
            holder.specialView.setVisibility(View.VISIBLE);
        }else {
            
            holder.specialView.setVisibility(View.GONE);
        }
        if (associateWikiDetail != null){
            
            List<KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean> diagnose = associateWikiDetail.getDiagnosis();
            List<KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean> treatment = associateWikiDetail.getTreatment();
            KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean intro = associateWikiDetail.getIntro();
            KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean recommend = associateWikiDetail.getEditor_recommend();
            
            // Tab order follows the checks below: intro, diagnosis, treatment, then
            // recommendation. For example, an entry with only an intro and treatment yields two
            // tabs, intro at index 0 and treatment at index 1.
            List<String> titleList = new ArrayList<>();
            titleList.clear();
            if (intro != null) {
                titleList.add("简介");
                holder.introView.setText(Html.fromHtml(intro.getContent()).toString());
            }
            // Diagnosis and treatment need a non-empty list to get a tab, while intro and
            // recommendation only need a non-null bean.
            if (diagnose != null && diagnose.size() > 0){
                
                titleList.add("诊断");
            }
            if (treatment != null && treatment.size() > 0){
                
                titleList.add("治疗");
            }
            if (recommend != null){
                
                titleList.add("医知源编委会推荐");
                holder.recommendView.setText(Html.fromHtml(recommend.getContent()));
            }
            // The strip is made visible here even when titleList ended up empty.
            holder.tabView.setVisibility(View.VISIBLE);
            holder.tabView.setBoldSelected(false);
            holder.tabView.setAnim(true);
            holder.tabView.setSelTextSize(14);
            holder.tabView.setUnSelTextSize(14);
            holder.tabView.setAllTitle(titleList, 0, 20);
            
            // Shows the first tab's content at once, so the row is filled before any tab is
            // tapped; with an empty titleList every content view stays hidden.
            showTabContent(titleList, holder, 0, position);
            // The listener captures this bind's titleList and position, so a tap shows the
            // sections as they were at this bind.
            holder.tabView.setOnItemClick(new MyHorizontalScrollTabView.OnItemClickListener() {
                @Override
                public void itemClick(int index) {
                    
                    showTabContent(titleList, holder, index, position);
                }
            });
        } else {

            // With no detail, each section view is hidden so a recycled holder does not show
            // another entry's content.
            holder.tabView.setVisibility(View.GONE);
            holder.introView.setVisibility(View.GONE);
            holder.recommendView.setVisibility(View.GONE);
            holder.tagList.setVisibility(View.GONE);
        }
    }
    /**
     * Hides all three content views, marks tab index as selected, then shows only the view whose
     * label matches tabList.get(index); an index at or past the list size leaves all of them
     * hidden. Content is read again from wikiList.get(position), and each getter it uses returned
     * a non-null value at bind time, because its label is added only in that case.
     */
    public final void showTabContent(List<String> tabList, AssociateWikiHolder holder, int index, int position) {

        if (wikiList.size() == 0){
            
            return;
        }
        holder.introView.setVisibility(View.GONE);
        holder.recommendView.setVisibility(View.GONE);
        holder.tagList.setVisibility(View.GONE);
        holder.tabView.setTabStyle(index);
        if (tabList.size() > index){

            if (tabList.get(index).equals("简介")) {

                holder.introView.setVisibility(View.VISIBLE);
                holder.introView.setText(Html.fromHtml(wikiList.get(position).getAssociate_wiki_detail().getIntro().getContent()).toString());
            } else if (tabList.get(index).equals("诊断")){
                
                holder.tagList.setVisibility(View.VISIBLE);
                bindTagGrid(wikiList.get(position).getAssociate_wiki_detail().getDiagnosis(), holder);
            }else if (tabList.get(index).equals("治疗")){
                
                holder.tagList.setVisibility(View.VISIBLE);
                bindTagGrid(wikiList.get(position).getAssociate_wiki_detail().getTreatment(), holder);
            }
            
            // The labels are distinct, so even as a separate if, at most one of these branches
            // matches for a given index.
            if (tabList.get(index).equals("医知源编委会推荐")) {

                holder.recommendView.setVisibility(View.VISIBLE);
                holder.recommendView.setText(Html.fromHtml(wikiList.get(position).getAssociate_wiki_detail().getEditor_recommend().getContent()));
            }
        }
    }
    @NonNull
    @Override
    public AssociateWikiAdapter.AssociateWikiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        
        
        // Inflating without a parent means the layout root's XML layout params are not applied by
        // inflate.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_knowledge_son_special, null);
        return new AssociateWikiAdapter.AssociateWikiHolder(view);
    } 
    /**
     * Lays introList out as a three-column grid with 16dp spacing. The spacing decoration is added
     * only when the list has none, because holders are rebound many times and each extra
     * decoration would add its spacing again. A new IntroEntryAdapter replaces the previous one on
     * every call.
     */
    public final void bindTagGrid(List<KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean> introList, AssociateWikiHolder holder) {

        int largeSpace = DensityUtil.dpToPx(16.0F);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        holder.tagList.setLayoutManager(layoutManager);
        if (holder.tagList.getItemDecorationCount() == 0) {

            holder.tagList.addItemDecoration(new GridSpacingDecoration(3, largeSpace, largeSpace));
        }
        IntroEntryAdapter adapter = new IntroEntryAdapter(context);
        holder.tagList.setAdapter(adapter);
        adapter.setData(introList);
        
        adapter.setListener(new IntroEntryAdapter.IntroClickListener() {
            @Override
            public void onIntroClick(KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean introBean) {
                
                // The id comes from the item this holder currently shows. setOnItemClickListener must
                // have been called before a tag is clicked, since there is no null check.
                int adapterPosition = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to an adapter item, so there is
                // no row to read an id from.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onItemClick(wikiList.get(adapterPosition).getWiki_id());
            }
        });
    }
    @Override
    public int getItemCount() {
        return wikiList.size();
    }

    /**
     * Views are looked up once per inflated item and reused on every bind of this holder.
     */
    public class AssociateWikiHolder extends RecyclerView.ViewHolder{

        public TextView titleView;
        public TextView introView;
        public TextView recommendView;
        public TextView specialView;
        public RecyclerView tagList;
        public MyHorizontalScrollTabView tabView;
        public RelativeLayout itemLayout;

        public AssociateWikiHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            introView = itemView.findViewById(R.id.tv_intro);
            recommendView = itemView.findViewById(R.id.tv_tuijian);
            specialView = itemView.findViewById(R.id.tv_special);
            tagList = itemView.findViewById(R.id.rv_list);
            itemLayout = itemView.findViewById(R.id.layout);
            tabView = itemView.findViewById(R.id.scroll_view);
        }
    }
}
