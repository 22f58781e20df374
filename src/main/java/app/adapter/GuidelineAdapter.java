/*
 * Binds guideline search results into cards that show title, source, publish date and a
 * collapsible body, and highlights the search keyword when one was given. Each card's download
 * button opens that guideline in a mini program through the WeChat open SDK. If the "guide_prompt"
 * preference is not true, a prompt dialog appears first. Its confirm button writes the checkbox
 * state into that preference before launching. The SharedManager.appGoodReputationConfig
 * preferences are the shared state: the click handler reads them and saveGuidePrompt writes them.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.http2.DateFormatter;
import app.http2.HtmlTextCleaner;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.GuidelineBean;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.view.CollapsibleTextView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.annotation.NonNull;

public class GuidelineAdapter extends RecyclerView.Adapter<GuidelineAdapter.GuidelineViewHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public Context context;
    /**
     * Held by reference from the constructor. getItemCount reads its size directly, so it must not
     * be null.
     */
    public List<GuidelineBean.DataListBean> guidelines;
    public LayoutInflater inflater;
    /**
     * Fixed at construction; a null or empty keyword turns highlighting off for every row.
     */
    public String keyword;
    public ItemClickListener itemClickListener;

    public GuidelineAdapter(Context context, List<GuidelineBean.DataListBean> guidelines, String keyword) {
        this.guidelines = guidelines;
        this.context = context;
        this.keyword = keyword;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public GuidelineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.guide_group_item, parent, false);
        return new GuidelineViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull GuidelineViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final GuidelineBean.DataListBean data = guidelines.get(position);

        holder.subTitleView.setText("出处：" + data.getAuthor());
        holder.timeView.setText("发布时间：" + DateFormatter.formatDate(data.getPublish_date()));

        // With a keyword, title and content are wrapped as plain strings for highlighting and are
        // not passed through Html.fromHtml, unlike the else branch.
        if (!TextUtils.isEmpty(keyword)) {
            // 如果关键词不为空，高亮处理
            holder.contentView.setDesc(highlightKeyword(HtmlTextCleaner.clean(data.getContent()),
                    keyword, "#4B75FD", 0, 0));
            holder.titleView.setText(highlightKeyword(data.getTitle(), keyword, "#4B75FD", 0, 0));
        } else {
            holder.contentView.setDesc(Html.fromHtml(HtmlTextCleaner.clean(data.getContent())));
            holder.titleView.setText(Html.fromHtml(data.getTitle()));
        }

        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read at click time, not bind time, so a choice saved from the dialog
                // applies to every card at once. The default false means the first click shows the
                // prompt.
                if (SharedManager.appGoodReputationConfig.getBoolean("guide_prompt", false)) {
                    launchMiniProgram(data);
                } else {
                    showGuidePrompt(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return guidelines.size();
    }

    public static class GuidelineViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;
        public TextView subTitleView;
        public TextView timeView;
        public CollapsibleTextView contentView;
        public TextView downloadButton;

        public GuidelineViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleView = itemView.findViewById(R.id.group_title);
            subTitleView = itemView.findViewById(R.id.group_sub_title);
            timeView = itemView.findViewById(R.id.group_sub_time);
            contentView = itemView.findViewById(R.id.txtContent);
            downloadButton = itemView.findViewById(R.id.download_guide_btn);
        }
    }

    // 关键词高亮
    public final SpannableString highlightKeyword(String text, String keyword, String color, int indexOffset, int length) {
        // Colors every literal occurrence of keyword in text. Each span is widened by indexOffset
        // characters to the left and length characters to the right; the callers here pass 0 for
        // both.
        SpannableString spannableString = new SpannableString(text);
        // Pattern.quote makes characters such as '.' or '+' match literally. The "" + prefix turns
        // a null keyword into the text "null".
        String regexSearchText = Pattern.quote("" + keyword);
        Pattern p = Pattern.compile(regexSearchText);
        Matcher m = p.matcher(text);

        // For text "abcab" with keyword "ab" and offsets 0, 0, this loop colors the ranges 0–2 and
        // 3–5.
        while (m.find()) {
            int indexStart = m.start() - indexOffset;
            int indexEnd = m.end() + length;
            // A new span is made for each match, because setting the same span object again on a
            // Spannable moves it instead of adding a copy.
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
            spannableString.setSpan(span, indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    // 判断是否可以使用某个意图进行响应
    public final boolean canResolveIntent(Intent intent) {
        // Asks the package manager which activities match the intent; a non-empty result means the
        // intent has a handler.
        List<ResolveInfo> settingsMessengerInfo = context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        return settingsMessengerInfo != null && settingsMessengerInfo.size() > 0;
    }

    /**
     * Writes the flag that the download click handler reads; true makes later clicks skip the
     * prompt and launch directly. commit writes synchronously before returning.
     */
    public static void saveGuidePrompt(boolean isReset) {
        SharedPreferences preferences = SharedManager.appGoodReputationConfig;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("guide_prompt", isReset);
        editor.commit();
    }

    public final void showGuidePrompt(GuidelineBean.DataListBean data) {
        final Dialog dialog = new Dialog(context, R.style.dialog_translucent); // 创建Dialog
        Window window = dialog.getWindow(); // 获取Dialog窗口对象
        window.setGravity(Gravity.CENTER);  // 设置窗口对其方式
        window.getDecorView().setPadding(0, 0, 0, 0);   // 设置窗口背景padding
        View root = LayoutInflater.from(context).inflate(R.layout.layout_guide_prompt, null);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;  // 中间对齐
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        root.setLayoutParams(layoutParams);
        dialog.setContentView(root);

        // 两个按钮
        TextView feedbackTv = root.findViewById(R.id.feedback_tv);
        TextView ignoreTv = root.findViewById(R.id.ignore_tv);
        final CheckBox checkBox = root.findViewById(R.id.re_checkbox);

        feedbackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button saves. The checkbox state becomes the flag, so leaving
                // it unchecked stores false and the prompt shows again next time. The ignore
                // button closes the dialog without saving or launching.
                saveGuidePrompt(checkBox.isChecked());
                launchMiniProgram(data);
                dialog.dismiss();
            }
        });

        ignoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // 启动小程序
    public final void launchMiniProgram(GuidelineBean.DataListBean data) {
        // Integer is boxed, so string concatenation writes "null" into the path when the bean has
        // no sub type.
        Integer subType = data.getSub_type();

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 指南详情
        req.path = "pages/detail/detail?guideId=" + data.getId() + "&subType=" + subType;
        req.userName = "YOUR_MINI_PROGRAM_USERNAME";
        // In the SDK's constants, 0 selects the release build of the mini program.
        req.miniprogramType = 0;
        // A new IWXAPI is created on every launch, and sendReq hands the request over to WeChat.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }
}
