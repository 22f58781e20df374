/*
 * Shows the content text of at most three entries as tappable labels. A tap hands the entry itself
 * back through IntroClickListener, so what the tap does is decided by whoever sets the listener.
 * In this package, both bindTagGrid methods create one of these per call and set the listener
 * right after setData.
 */
package app.knowledge.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.knowledge.bean.KnowledgeSearchResultBean;

import java.util.ArrayList;
import java.util.List;

public class IntroEntryAdapter extends RecyclerView.Adapter<IntroEntryAdapter.IntroEntryHolder> {

    public List<KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean> introItems = new ArrayList<>();
    public IntroClickListener listener;
    public Context context;
    public IntroEntryAdapter(Context context) { this.context = context; }
    
    public void setData(List<KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean> data) {
        
        // The list is used by reference, and getItemCount reads its size, so a null list throws
        // there.
        this.introItems = data;
        notifyDataSetChanged();
    }
    public interface IntroClickListener {

        void onIntroClick(KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean intro);
    }

    public void setListener(IntroClickListener listener) { this.listener = listener; }
    
    @Override
    public void onBindViewHolder(@NonNull IntroEntryAdapter.IntroEntryHolder holder, @SuppressLint("RecyclerView") int position) {
        
        KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean item = introItems.get(position);
        // The content goes in as plain text here, with no HTML parsing.
        holder.titleView.setText(item.getContent());
        //点击事件交给调用者实现
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                // Called without a null check, so setListener must run before the first tap.
                listener.onIntroClick(item);
            }
        });
    }
    @NonNull
    @Override
    public IntroEntryAdapter.IntroEntryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        
        
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_entry, null);
        return new IntroEntryAdapter.IntroEntryHolder(view);
    } 
    @Override
    public int getItemCount() {
        
        // Caps the count at three. For example, a list of five entries binds only positions 0, 1
        // and 2, and the last two are never shown.
        if (introItems.size() > 3){
            
            return 3;
        }
        return introItems.size();
    }

    public class IntroEntryHolder extends RecyclerView.ViewHolder{

        public TextView titleView;

        public IntroEntryHolder(@NonNull View itemView) {
            super(itemView);

            // Only the title view is looked up; it is both the shown text and the click target.
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }
}
