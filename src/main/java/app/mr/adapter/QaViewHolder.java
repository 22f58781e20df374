/*
 * Renders one question-and-answer Notice as a numbered title over HTML content that expands and
 * collapses when the title is tapped. bind converts the content with Html.fromHtml; when images
 * are present it first strips p tags and lays a ViewImageSpan over each image, which opens
 * ViewImageActivity with the image URL on tap. The Notice's readCount doubles as the expanded
 * flag: bindToggle flips it on each tap, and bind restores the matching arrow and visibility, so
 * the state survives row reuse.
 */
package app.mr.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model2.Notice;
import app.util.DeviceUtils;
import binder.HolderBinder;
import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.emractivity.ViewImageActivity;
import recycler.RecyclerHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.Locale;

import org.xml.sax.XMLReader;

/**
 * ViewHolder
 */
public class QaViewHolder implements HolderBinder<RecyclerHolder> {
    /**
     * With DENSITY_MEDIUM at 160, TARGET_DENSITY is 160 / 4 * 3 = 120 in integer math, so
     * imageHeight starts at three quarters of contentWidth.
     */
    public static final int BASE_DENSITY = DisplayMetrics.DENSITY_MEDIUM;
    public static final int TARGET_DENSITY = DisplayMetrics.DENSITY_MEDIUM / 4 * 3;
    /**
     * bind trims one occurrence of this pair from the end of the converted content.
     */
    public static final String TRAILING_BREAK = "\n\n";
    //内容图片的宽高
    public int imageHeight;
    public int contentWidth;

    public RecyclerHolder holder;

    public Context context;
    public QaListAdapter adapter;

    //imageLoader
    public ImageLoader imageLoader;
    //图片显示设置options
    public DisplayImageOptions displayOptions;

    public QaViewHolder(Context context, QaListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        // The row is inflated without a parent, so its layout params are set explicitly to fill
        // the width and wrap the height.
        View view = LayoutInflater.from(context).inflate(R.layout.mr_common_qa_list_item, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        holder = new RecyclerHolder(view);

        //imageLoader
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The content is 32 dp narrower than the screen; on a 1080 px screen where dpToPx returns
        // 96, contentWidth is 984 and imageHeight is 984 * 120 / 160 = 738.
        contentWidth = dm.widthPixels - DeviceUtils.dpToPx(context, 32.0F);
        imageHeight = contentWidth * TARGET_DENSITY / BASE_DENSITY;
    }

    /**
     * 点击标题展开或收起内容
     */
    @Override
    public void bindToggle() {
        // The Notice is looked up once, by the holder's position when bindToggle is called, and
        // the listener keeps that reference, so each tap changes the same object that bind reads.
        final LinearLayout content = holder.getView(R.id.layout_content, LinearLayout.class);
        final TextView title = (TextView) holder.getView(R.id.tv_title);
        final Notice notice = adapter.getItems().get(holder.getItemPosition());
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // readCount 0 means collapsed: a tap expands the content with the up arrow and
                // sets it to 1; any other value collapses it with the down arrow and resets it to
                // 0.
                if (notice.readCount == 0) {
                    title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.group_up, 0);
                    content.setVisibility(View.VISIBLE);
                    notice.readCount = 1;
                } else {
                    title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.group_down, 0);
                    content.setVisibility(View.GONE);
                    notice.readCount = 0;
                }
            }
        });
    }

    @Override
    public void bind(int position) {
        Notice notice = adapter.getItems().get(position);
        //标题
        TextView tvTitle = holder.getView(R.id.tv_title, TextView.class);
        //内容
        TextView tvContent = holder.getView(R.id.tv_content, TextView.class);
        LinearLayout layoutContent = holder.getView(R.id.layout_content, LinearLayout.class);

        // position + 1 is added as integers before the string is joined, so position 0 gives "1. "
        // followed by the title.
        tvTitle.setText(position + 1 + ". " + notice.title);

        CharSequence spanned;
        // notice.content must be non-null here. The ImageGetter returns no drawable, yet Html
        // still builds an ImageSpan that carries each src, and the loop lays a ViewImageSpan over
        // the same range.
        if (notice.content.contains("<img ")) {
            //带图片内容
            SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(cleanHtml(notice.content), new HtmlImageGetter(tvContent, context), new ImgTagHandler()));
            for (ImageSpan imageSpan : builder.getSpans(0, builder.length(), ImageSpan.class)) {
                builder.setSpan(new ViewImageSpan(context, imageSpan.getSource()), builder.getSpanStart(imageSpan), builder.getSpanEnd(imageSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spanned = builder;
        } else {
            spanned = Html.fromHtml(notice.content);
        }

        //去掉末尾的行结束符
        if (spanned.toString().endsWith(TRAILING_BREAK)) {
            int endIndex = spanned.toString().lastIndexOf(TRAILING_BREAK);
            if (endIndex >= 0) {
                spanned = spanned.subSequence(0, endIndex);
            }
        }
        tvContent.setText(spanned);
        // LinkMovementMethod is what passes taps to the ClickableSpans in the content, the
        // ViewImageSpans among them.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Arrow and visibility are set from readCount on every bind, because a recycled row may
        // still show another notice's expanded state.
        if (notice.readCount == 0) {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.group_down, 0);
            layoutContent.setVisibility(View.GONE);
        } else {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.group_up, 0);
            layoutContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 清除html中的p标签
     */
    public final String cleanHtml(String html) {
        // Empty or null input gives null; otherwise "<p>a</p><p>b</p>" becomes "a<br/>b<br/>"
        // before trimming.
        if(TextUtils.isEmpty(html)) {
            return null;
        }
        //全部删除<p>
        html = html.replaceAll("<p>", "");
        //</p>替换为<br/>
        html = html.replaceAll("</p>", "<br/>");
        return html.trim();
    }

    @Override
    public RecyclerHolder getHolder() {
        return holder;
    }

    /**
     * Html.ImageGetter
     */
    public class HtmlImageGetter implements Html.ImageGetter {

        public Context context;
        public TextView textView;

        public HtmlImageGetter(TextView textView, Context context) {
            this.context = context;
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {

            //不在这里加载图片
            return null;
        }

        /**
         * 异步加载图片
         */
        public class ImageLoadTask extends AsyncTask<String, Void, Drawable> {

            @Override
            public Drawable doInBackground(String... params) {
                String url = params[0];
                BitmapDrawable bitmapDrawable = null;
                Bitmap bitmap = imageLoader.loadImageSync(url, new ImageSize(contentWidth, imageHeight), displayOptions);
                if (bitmap != null) {
                    bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                    int realWidth = bitmapDrawable.getIntrinsicWidth();
                    int realHeight = bitmapDrawable.getIntrinsicHeight();
                    if (realWidth > 0 && realHeight > 0) {
                        float scale = (float) contentWidth / realWidth;
                        imageHeight = (int) (realHeight * scale);
                    }
                    bitmapDrawable.setBounds(0, 0, contentWidth, imageHeight);
                }
                return bitmapDrawable;
            }

            @Override
            public void onPostExecute(Drawable drawable) {
                if (drawable == null) {
                    //加载失败 忽略
                    return;
                }
                textView.invalidate();
                textView.setText(textView.getText());
            }
        }
    }

    /**
     * 把img标签的图片替换为可点击查看的span
     */
    public class ImgTagHandler implements Html.TagHandler {

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // The tag name is compared without regard to case in the default locale; an ImageSpan
            // must end at the current end of output, because element 0 of the spans over the last
            // character is taken.
            if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
                int length = output.length();
                ImageSpan imageSpan = output.getSpans(length - 1, length, ImageSpan.class)[0];
                String source = imageSpan.getSource();
                output.setSpan(new ViewImageSpan(context, source), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * 点击查看图片
     */
    public class ViewImageSpan extends ClickableSpan {

        public String imageUrl;

        public ViewImageSpan(Context context, String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Uses the enclosing holder's context and passes the image URL under the key "url".
         */
        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putString("url", imageUrl);
            Intent intent = new Intent(context, ViewImageActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
