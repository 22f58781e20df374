/*
 * Shows the user's visit history in a RecyclerView and opens the matching screen when an entry is
 * tapped. The entry's type, 1 to 4, picks which extra views a row shows. In openVisitLog it also
 * picks which screen opens and which analytics events are sent. Date headers appear only on
 * entries flagged as starting a new date.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.DrugDetailMoreNetActivity;
import com.ky.medical.reference.activity.DrugGuideActivity;
import com.ky.medical.reference.bean.VisitLog;
import com.ky.medical.reference.home.activity.NewsDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.AnalyticsTracker;
import app.http2.UrlIntents;
import drug.model.DrugSearchJson;
import androidx.annotation.NonNull;
import org.jetbrains.annotations.NotNull;

public class VisitLogAdapter extends RecyclerView.Adapter<VisitLogAdapter.VisitLogViewHolder> {
    public Context context;
    /**
     * Read on each bind; getItemCount treats null as empty.
     */
    public List<VisitLog> visitLogs;
    public LayoutInflater inflater;

    public VisitLogAdapter(Context context, List<VisitLog> visitLogs) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.visitLogs = visitLogs;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull VisitLogViewHolder visitLogViewHolder, int i) {
        final VisitLog visitLog = visitLogs.get(i);

        visitLogViewHolder.titleView.setText(visitLog.title);
        // The time view shows only when isNewDate is 1; otherwise it is hidden, so a recycled
        // holder does not keep the previous row's date.
        if(visitLog.isNewDate == 1){
            visitLogViewHolder.timeView.setVisibility(View.VISIBLE);
            visitLogViewHolder.timeView.setText(visitLog.create_time);
        } else {
            visitLogViewHolder.timeView.setVisibility(View.GONE);
        }

        // Each handled case sets all three views because a recycled holder may carry visibility
        // from a row of another type. guideLayout is hidden for every handled type, and the
        // divider shows only for types 3 and 4.
        switch (visitLog.type) {
            case 1:
                visitLogViewHolder.dividerView.setVisibility(View.GONE);
                visitLogViewHolder.guideLayout.setVisibility(View.GONE);
                visitLogViewHolder.companyView.setVisibility(View.GONE);
                break;
            case 2:
                visitLogViewHolder.dividerView.setVisibility(View.GONE);
                visitLogViewHolder.guideLayout.setVisibility(View.GONE);
                // A drug entry shows its company only when one is set.
                if(!TextUtils.isEmpty(visitLog.company)){
                    visitLogViewHolder.companyView.setVisibility(View.VISIBLE);
                    visitLogViewHolder.companyView.setText(visitLog.company);
                }else{
                    visitLogViewHolder.companyView.setVisibility(View.GONE);
                }
                break;
            case 3:
            case 4:
                visitLogViewHolder.dividerView.setVisibility(View.VISIBLE);
                visitLogViewHolder.guideLayout.setVisibility(View.GONE);
                visitLogViewHolder.companyView.setVisibility(View.GONE);
                break;
        }

        // The lambda captures this row's entry, so a recycled holder gets a listener for the entry
        // it now shows.
        visitLogViewHolder.container.setOnClickListener(v->openVisitLog(visitLog,v));
    }

    @Override
    @NonNull
    @NotNull
    public VisitLogViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup viewGroup, int i) {
        View itemView = inflater.inflate(R.layout.item_foot_print, viewGroup, false);
        return new VisitLogViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return visitLogs == null ? 0 : visitLogs.size();
    }

    /**
     * Swaps only the list reference and does not call notifyDataSetChanged.
     */
    public void setVisitLogs(ArrayList<VisitLog> visitLogs) {
        this.visitLogs = visitLogs;
    }

    /**
     * Builds an intent for the entry's type and starts it with the adapter's context. Type 1 opens
     * a notice page built from the entry id through UrlIntents. Type 2 opens drug detail with a
     * history log built from the title. Type 3 opens the guide screen with the id and name in a
     * bundle and sends no event. Type 4 opens news detail.
     */
    public final void openVisitLog(VisitLog visitLog,View view){
        Intent intent = null;
        switch (visitLog.type){
            case 1:
                // Type 1 first logs its own drug_notice event with the footprint detail, then the
                // shared footprint event.
                HashMap<String,String> map = new HashMap<String,String>();
                map.put("detail", "d_account_home_footprint_click");
                AnalyticsTracker.trackEventWithMap(DrugrefApplication.getInstance(),
                        "drug_notice", "用药须知", map);
                trackFootprintClick("drug_notice");

                String url = "https://drugs.example/v2/native/notice/app_index?id="
                        + visitLog.id;
                intent = UrlIntents.createOpenUrlIntent(context,url);
                break;
            case 2:
                trackFootprintClick("drug_details");
                intent = DrugDetailMoreNetActivity.newIntent(context,visitLog.id,false, DrugSearchJson.INSTANCE.buildHistoryLogJson(visitLog.title));
                break;
            case 3:
                Bundle b = new Bundle();
                b.putString("ingredientData", visitLog.id);
                b.putString("name", visitLog.title);
                intent = new Intent(context, DrugGuideActivity.class);
                intent.putExtras(b);
                break;
            case 4:
                trackFootprintClick("drug_information_more:");
                intent = NewsDetailActivity.newIntent(context,visitLog.id + "","");
                break;
        }
        context.startActivity(intent);
    }

    /**
     * Looks up the row's child views once; container is the item view itself and takes the click
     * listener.
     */
    public static class VisitLogViewHolder extends RecyclerView.ViewHolder{
        public TextView timeView;
        public TextView titleView;
        public TextView companyView;
        public View guideLayout;
        public View container;
        public View dividerView;
        public VisitLogViewHolder(View itemView) {
            super(itemView);
            this.container = itemView;
            this.timeView = itemView.findViewById(R.id.tv_time);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.companyView = itemView.findViewById(R.id.tv_company);
            this.guideLayout = itemView.findViewById(R.id.layout_guide);
            this.dividerView = itemView.findViewById(R.id.divider);
        }
    }

    /**
     * Sends the shared footprint-click event, with the given detail type in its map under
     * "detail".
     */
    public final void trackFootprintClick(String detailType){
        HashMap<String,String> map = new HashMap<>();
        map.put("detail",detailType);
        AnalyticsTracker.trackEventWithMap(DrugrefApplication.getInstance(), "d_account_home_footprint_click", "查看足迹-详情点击", map);
    }
}
