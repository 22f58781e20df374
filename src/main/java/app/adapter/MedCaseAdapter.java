/*
 * Lists MedCase search results as cards with a title, publish time, up to two label chips, up to
 * three disease texts and an optional thumbnail loaded with Glide. Each bind first makes all
 * optional parts visible and then hides what the case lacks, because holders are recycled.
 * setCases only replaces the list, so the caller must notify the adapter for rows to redraw. A
 * card click passes the bound case to the OnCaseClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quick.core.util.device.DensityUtil;
import cn.dorvebex.emrandroid.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.MedCase;

import java.util.ArrayList;

/**
 * 搜索结果病例Adapter
 */

public class MedCaseAdapter extends RecyclerView.Adapter<MedCaseAdapter.MedCaseHolder> {
    private Context context;
    private LayoutInflater inflater;

    //病例列表
    private ArrayList<MedCase> cases;

    //Item Click
    private OnCaseClickListener clickListener;

    public MedCaseAdapter(Context context, ArrayList<MedCase> cases) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.cases = cases;
    }

    public void setCases(ArrayList<MedCase> cases) {
        this.cases = cases;
    }

    public void setClickListener(OnCaseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return cases == null ? 0 : cases.size();
    }

    @NonNull
    @Override
    public MedCaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the card keeps the layout parameters from
        // its root.
        View view = inflater.inflate(R.layout.search_med_case_item, parent, false);
        return new MedCaseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MedCaseHolder viewHolder, int i) {
        // level_label, diseases and img_list are read without null checks, so each must be a list,
        // possibly empty.
        MedCase item = cases.get(i);
        //展示所有内容
        viewHolder.getBottomLayout().setVisibility(View.VISIBLE);
        viewHolder.getText1View().setVisibility(View.VISIBLE);
        viewHolder.getText2View().setVisibility(View.VISIBLE);
        //设置标题
        viewHolder.getTitleView().setText(item.content_title);
        //设置时间
        viewHolder.getTimeView().setText(item.content_publish_time);
        //设置两个标签
        if (item.level_label.size() > 1) {
            // With two or more labels only the first two show, both on the same rounded
            // background; any further labels are dropped.
            viewHolder.getText1View().setText(item.level_label.get(0));
            viewHolder.getText2View().setText(item.level_label.get(1));
            viewHolder.getText1View().setBackgroundResource(R.drawable.shape_ecf1ff_round6_bg);
            viewHolder.getText2View().setBackgroundResource(R.drawable.shape_ecf1ff_round6_bg);
        } else if (!item.level_label.isEmpty()) {
            viewHolder.getText1View().setText(item.level_label.get(0));
            viewHolder.getText1View().setBackgroundResource(R.drawable.shape_ecf1ff_round6_bg);
            //设为不可见
            viewHolder.getText2View().setVisibility(View.INVISIBLE);
        } else {
            // With no labels both chips are INVISIBLE and still keep their space.
            viewHolder.getText1View().setVisibility(View.INVISIBLE);
            viewHolder.getText2View().setVisibility(View.INVISIBLE);
        }
        //设置疾病内容
        if (item.diseases.size() > 2) {
            // Diseases fill up to three slots in list order and a fourth or later is dropped;
            // slots without a disease get empty text so a recycled card shows none of its earlier
            // entries. For example, two diseases fill slots one and two and blank slot three.
            viewHolder.getBottomText1View().setText(item.diseases.get(0));
            viewHolder.getBottomText2View().setText(item.diseases.get(1));
            viewHolder.getBottomText3View().setText(item.diseases.get(2));
        } else if (item.diseases.size() > 1) {
            viewHolder.getBottomText1View().setText(item.diseases.get(0));
            viewHolder.getBottomText2View().setText(item.diseases.get(1));
            viewHolder.getBottomText3View().setText("");
        } else if (!item.diseases.isEmpty()) {
            viewHolder.getBottomText1View().setText(item.diseases.get(0));
            viewHolder.getBottomText2View().setText("");
            viewHolder.getBottomText3View().setText("");
        } else {
            // With no diseases the whole bottom row is GONE; the reset at the top of this method
            // makes it visible again on the next bind.
            viewHolder.getBottomLayout().setVisibility(View.GONE);
        }
        //设置图片
        if (!item.img_list.isEmpty()) {
            // Only the first image is loaded, with the default thumb shown while loading and on
            // failure. The play icon shows only when case_type is 2, and only for cases with an
            // image, since the whole thumb area is GONE otherwise.
            viewHolder.getThumbLayout().setVisibility(View.VISIBLE);
            //加载图片
            Glide.with(context).load(item.img_list.get(0).image_path)
                    .placeholder(R.drawable.app_default_thumb)
                    .error(R.drawable.app_default_thumb)
                    .into(viewHolder.getThumbView());
            //根据病例类型显示播放按钮
            if (item.case_type == 2) {
                viewHolder.getPlayIcon().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getPlayIcon().setVisibility(View.GONE);
            }
        } else {
            // Without images the thumb area is GONE, so it takes no space; the next bind with
            // images shows it again.
            viewHolder.getThumbLayout().setVisibility(View.GONE);
        }
        //设置内边距
        int pad = DensityUtil.dpToPx(15.0F);
        viewHolder.getNewCaseLayout().setPadding(pad, pad, pad, pad);
        // item is the local for this bind, so each card reports its own case.
        viewHolder.getNewCaseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onCaseClick(item);
            }
        });
    }

    /**
     * Looks up each child view once when the holder is made, so binding only goes through the
     * getters.
     */
    public static class MedCaseHolder extends RecyclerView.ViewHolder {
        private LinearLayout newCaseLayout;
        private TextView titleView;
        private TextView text1View;
        private TextView text2View;
        private TextView timeView;
        private RoundImageView thumbView;
        private ImageView playIcon;
        private RelativeLayout thumbLayout;
        private LinearLayout bottomLayout;
        private TextView bottomText1View;
        private TextView bottomText2View;
        private TextView bottomText3View;

        public MedCaseHolder(@NonNull View itemView) {
            super(itemView);
            newCaseLayout = itemView.findViewById(R.id.layout_new_case);
            titleView = itemView.findViewById(R.id.tv_new_case_title);
            text1View = itemView.findViewById(R.id.tv_new_case_text1);
            text2View = itemView.findViewById(R.id.tv_new_case_text2);
            timeView = itemView.findViewById(R.id.tv_new_case_time);
            thumbLayout = itemView.findViewById(R.id.layout_new_case_thumb);
            thumbView = itemView.findViewById(R.id.iv_new_case_thumb);
            playIcon = itemView.findViewById(R.id.img_new_case_play);
            bottomLayout = itemView.findViewById(R.id.layout_new_case_bottom);
            bottomText1View = itemView.findViewById(R.id.tv_new_case_bot_text1);
            bottomText2View = itemView.findViewById(R.id.tv_new_case_bot_text2);
            bottomText3View = itemView.findViewById(R.id.tv_new_case_bot_text3);
        }

        public LinearLayout getNewCaseLayout() {
            return newCaseLayout;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getText1View() {
            return text1View;
        }

        public TextView getText2View() {
            return text2View;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public RoundImageView getThumbView() {
            return thumbView;
        }

        public ImageView getPlayIcon() {
            return playIcon;
        }

        public RelativeLayout getThumbLayout() {
            return thumbLayout;
        }

        public LinearLayout getBottomLayout() {
            return bottomLayout;
        }

        public TextView getBottomText1View() {
            return bottomText1View;
        }

        public TextView getBottomText2View() {
            return bottomText2View;
        }

        public TextView getBottomText3View() {
            return bottomText3View;
        }
    }

    /**
     * 病例点击事件
     */
    public interface OnCaseClickListener {
        void onCaseClick(MedCase medCase);
    }
}
