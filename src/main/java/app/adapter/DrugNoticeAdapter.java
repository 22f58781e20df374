/*
 * Lists drug notices by name in a RecyclerView and reports row taps by position through
 * OnNoticeClickListener. Holders are created as NoticeViewHolder but typed as
 * BaseNoticeViewHolder, and the bind step casts them back. A null notice list shows no rows.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.DrugNoticeListBean;

import java.util.List;

public class DrugNoticeAdapter extends RecyclerView.Adapter<DrugNoticeAdapter.BaseNoticeViewHolder> {
    private List<DrugNoticeListBean.DrugNoticeBean> notices;
    private Context context;
    private OnNoticeClickListener listener;

    public DrugNoticeAdapter(Context context, List<DrugNoticeListBean.DrugNoticeBean> notices) {
        this.notices = notices;
        this.context = context;
    }

    public void setNotices(List<DrugNoticeListBean.DrugNoticeBean> notices) {
        this.notices = notices;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseNoticeViewHolder baseroductViewHolder, @SuppressLint("RecyclerView") final int position) {
        DrugNoticeListBean.DrugNoticeBean bean = notices.get(position);
        // This cast holds because onCreateViewHolder creates nothing but NoticeViewHolder.
        NoticeViewHolder holder = (NoticeViewHolder) baseroductViewHolder;
        holder.nameView.setText(bean.getNoticeName());
        // The whole row is tappable. The position is captured at bind time and the listener is
        // read at tap time, so taps before setListener are ignored.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(position);
            }
        });
    }

    @Override
    public BaseNoticeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent without attaching it, so layout params come from
        // the RecyclerView.
        return new NoticeViewHolder(LayoutInflater.from(context).inflate(R.layout.drug_notice_list_item, viewGroup, false));
    }

    public class NoticeViewHolder extends BaseNoticeViewHolder {
        public View rootView;
        public TextView nameView;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameView = (TextView) itemView.findViewById(R.id.base_list_item_str);
        }
    }

    public static class BaseNoticeViewHolder extends RecyclerView.ViewHolder {
        public BaseNoticeViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setListener(OnNoticeClickListener listener) {
        this.listener = listener;
    }

    public interface OnNoticeClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows instead of throwing.
        return notices != null ? notices.size() : 0;
    }
}
