/*
 * Shows departments as labels colored by each bean's isSelect flag, and passes the tapped row's
 * bean to the DepartmentClickListener. Nothing in the adapter changes isSelect. A new highlight
 * appears only after the beans are updated and the rows are bound again, for example through
 * setData.
 */
package app.knowledge.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.knowledge.bean.KnowledgeDesignatedDepartmentBean;

import java.util.ArrayList;
import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.DepartmentHolder> {

    public List<KnowledgeDesignatedDepartmentBean> departments = new ArrayList<>();
    public Context context;
    public DepartmentClickListener listener;
    public DepartmentAdapter(Context context) { this.context = context; }
    
    /**
     * The given list becomes the backing list as-is; getItemCount reads its size, so it must not
     * be null.
     */
    public void setData(List<KnowledgeDesignatedDepartmentBean> list) {

        this.departments = list;
        notifyDataSetChanged();
    }
    public interface DepartmentClickListener{

        void onDepartmentClick(KnowledgeDesignatedDepartmentBean departmentBean);
    }

    public void setListener(DepartmentClickListener listener) { this.listener = listener; }
    
    @Override
    public void onBindViewHolder(@NonNull DepartmentAdapter.DepartmentHolder holder, @SuppressLint("RecyclerView") int position) {
        
        KnowledgeDesignatedDepartmentBean departmentBean = departments.get(position);
        holder.nameView.setText(departmentBean.getName());
        // Both branches set the text color and the background, so a recycled holder never keeps
        // the previous row's highlight.
        if (departmentBean.isSelect()){
            
            holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
            holder.nameView.setBackground(context.getResources().getDrawable(R.drawable.bg_4b7_4dp));
        }else {
            
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color222));
            holder.nameView.setBackground(context.getResources().getDrawable(R.drawable.bg_f6f6_4dp));
        }
        // The handler captures the bean bound now. It calls listener without a null check, so
        // setListener must come before any tap.
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                listener.onDepartmentClick(departmentBean);
            }
        });
    }
    @NonNull
    @Override
    public DepartmentAdapter.DepartmentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        
        
        // Inflated without a parent, so the XML root's layout params are not applied by inflate.
        View view = LayoutInflater.from(context).inflate(R.layout.item_subscription_more, null);
        return new DepartmentAdapter.DepartmentHolder(view);
    } 
    @Override
    public int getItemCount() {
        
        return departments.size();
    }

    /**
     * The label text and its click target are separate views: the text gets the colors, the
     * layout_item row gets the tap.
     */
    public class DepartmentHolder extends RecyclerView.ViewHolder{

        public TextView nameView;
        public LinearLayout layoutItem;

        public DepartmentHolder(@NonNull View itemView) {
            super(itemView);

            layoutItem = itemView.findViewById(R.id.layout_item);
            nameView = itemView.findViewById(R.id.tv_title);
        }
    }
}
