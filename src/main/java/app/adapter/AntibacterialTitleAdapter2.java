/*
 * Shows a vertical list of SubCategory groups, each row holding a title and a nested RecyclerView
 * whose SearchResultAdapter lists that group's items. Clicks in a nested list travel up through an
 * inner ItemClickListener to the OnKeyValueClickListener set here. updateData replaces the groups
 * and the search keyword together and redraws every row; the keyword only decides whether titles
 * appear. mode and type are passed unchanged to each nested adapter.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.http2.StringUtils;
import app.reference.entry.SubCategory;
import com.ky.medical.reference.R;

import java.util.List;

public class AntibacterialTitleAdapter2 extends RecyclerView.Adapter<AntibacterialTitleAdapter2.AntibacterialTitleHolder> {
    private Context context;
    private LayoutInflater inflater;
    List<SubCategory> groups;
    int mode;
    String type;
    /**
     * Null until updateData is first called, so every title stays hidden before then.
     */
    private String keyword;

    //分类点击事件
    private OnKeyValueClickListener clickListener;

    public AntibacterialTitleAdapter2(Context context, List<SubCategory> groups, int mode,String type) {
        this.context = context;
        this.groups = groups;
        this.mode = mode;
        this.type = type;
        inflater = LayoutInflater.from(this.context);
    }

    public void updateData(List<SubCategory> groups,String keyword){
        this.groups = groups;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    public void setClickListener(OnKeyValueClickListener mClickListener) {
        this.clickListener = mClickListener;
    }

    @Override
    public AntibacterialTitleHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so layout parameters declared on the row's root are not
        // applied.
        View itemView = inflater.inflate(R.layout.antibacterial_title_item, null);
        return new AntibacterialTitleHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AntibacterialTitleHolder viewHolder, int i) {
        // Visibility is reset first because holders are recycled; a title hidden for one group
        // would otherwise stay hidden for the next. The group's first item is read, so each group
        // needs at least one item, and a first item whose category equals "病毒" hides the title.
        viewHolder.titleView.setVisibility(View.VISIBLE);
        if (StringUtils.isNotEmpty(groups.get(i).items.get(0).category)){
            if (groups.get(i).items.get(0).category.equals("病毒")) {
                viewHolder.titleView.setVisibility(View.GONE);
            }
        }
        // An empty or null keyword hides the title whatever the category check decided.
        if (TextUtils.isEmpty(keyword)) {
            viewHolder.titleView.setVisibility(View.GONE);
        }
        // A blank name leaves the holder's previous text untouched; otherwise each "&" in the name
        // is replaced by "和".
        if (!TextUtils.isEmpty(groups.get(i).name)) {
            String title = groups.get(i).name;
            viewHolder.titleView.setText(title.replace("&", "和"));
        }
        // A new layout manager and a new SearchResultAdapter are made on every bind, so the nested
        // list always shows this group's items. The forwarding listener reads clickListener at
        // click time, so a listener set after binding still receives clicks.
        viewHolder.childList.setLayoutManager(new LinearLayoutManager(context));
        SearchResultAdapter adapter = new SearchResultAdapter(context, groups.get(i).items, mode,type);
        adapter.setListener(new SearchResultAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String keyAlias, String value) {
                if (clickListener!=null){
                    clickListener.onKeyValueClick(keyAlias,value);
                }
            }
        });
        viewHolder.childList.setAdapter(adapter);

        // Only the last group hides its divider; the else branch restores it on holders recycled
        // from the last position.
        if (i == groups.size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        }else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static class AntibacterialTitleHolder extends RecyclerView.ViewHolder {
        private RecyclerView childList;
        private TextView titleView;
        private View divider;

        public AntibacterialTitleHolder(View itemView) {
            super(itemView);
            childList = itemView.findViewById(R.id.recyclerView);
            titleView = itemView.findViewById(R.id.text_name);
            divider = itemView.findViewById(R.id.line);
        }
    }

    public interface OnKeyValueClickListener{
        void onKeyValueClick(String keyAlias,String keyName);
    }
}
