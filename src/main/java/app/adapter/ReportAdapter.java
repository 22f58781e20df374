/*
 * Shows report options as selectable text rows in a RecyclerView. Each row is drawn according to
 * its ReportBean, either selected with white text or unselected with the normal text colour. Taps
 * pass the row index to the OnReportClickListener. setReports replaces the list and rebinds all
 * rows.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.ReportBean;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder> {

    public List<ReportBean> reports;
    public OnReportClickListener listener;
    public Context context;

    public ReportAdapter(Context context, List<ReportBean> reports) {
        this.context = context;
        this.reports = reports;
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report, parent, false);
        ReportViewHolder holder = new ReportViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.valueView.setText(reports.get(position).getValue());
        // Selection state and text colour are both set on every bind, so recycled rows match their
        // current bean.
        holder.valueView.setSelected(reports.get(position).isSelected());
        holder.valueView.setTextColor(reports.get(position).isSelected() ?
                context.getResources().getColor(R.color.white) :
                context.getResources().getColor(R.color.text_color));

        holder.valueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before any row is tapped, since it is called without a
                // check; it receives the bind-time index.
                listener.onReportClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // reports must be non-null.
        return reports.size();
    }

    public void setReports(List<ReportBean> reports) {
        this.reports = reports;
        notifyDataSetChanged();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its enclosing adapter.
     */
    public class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView valueView;

        public ReportViewHolder(@NonNull View itemView) {
            super(itemView);
            valueView = itemView.findViewById(R.id.text);
        }
    }

    public void setListener(OnReportClickListener listener) {
        this.listener = listener;
    }

    public interface OnReportClickListener {
        void onReportClick(int index);
    }
}
