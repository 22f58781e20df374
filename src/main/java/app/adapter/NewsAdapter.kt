/*
 * Binds a list of Article items to RecyclerView rows and can add one footer row after the last
 * article. getItemViewType picks the view type for each position: a three-image row when an
 * article has more than two imgList entries and noThumbnails is false, a single-thumbnail row
 * otherwise, and the footer type at position items.size. onCreateViewHolder inflates the matching
 * layout, or reuses the footer view. onBindViewHolder fills the shared text fields and then loads
 * the type-specific images through Glide. Taps on any row, the footer included, go to the listener
 * set with setOnItemClickListener.
 */
package app.adapter

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.helper.ChannelLabels
import app.http2.DateUtils
import app.model.Article
import com.bumptech.glide.Glide
import com.ky.medical.reference.R

/**
 * noThumbnails puts every article on the single-thumbnail layout, even when it has three or more
 * images. context is dereferenced with !! when images load or colors resolve, so it has to be
 * non-null by then.
 */
class NewsAdapter(private val context: Context?,
                  private val items: List<Article>,
                  private val noThumbnails: Boolean)
    : RecyclerView.Adapter<NewsAdapter.NewsViewHolder>() {

    /**
     * View types returned by getItemViewType, and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_IMAGE = 1
        const val TYPE_FOOTER = 2
    }

    private var itemClickListener: OnItemActionListener<Article>? = null
    /**
     * Resolved color int; it stays 0 until setBackgroundColorRes gets a nonzero resource id.
     */
    private var highlightColor: Int = 0
    /**
     * When non-null, getItemCount reports one extra row for it.
     */
    private var footerView: View? = null

    public fun setBackgroundColorRes(color: Int) {
        // A zero resource id counts as no color and leaves the previous value as it is.
        if (color == 0) return

        // Turns the color resource id into an actual color int, using the current theme and API
        // level.
        highlightColor = ContextCompat.getColor(context!!, color)
    }

    public fun setFooterView(view: View) {
        footerView = view
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        return when (viewType) {
            TYPE_NORMAL -> {
                val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val root = inflater.inflate(R.layout.item_news_normal, parent, false)
                NormalViewHolder(root)
            }
            TYPE_IMAGE -> {
                val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val root = inflater.inflate(R.layout.item_news_image, parent, false)
                ImageViewHolder(root)
            }
            TYPE_FOOTER -> {
                // The footer reuses the one view given to setFooterView rather than inflating a
                // new one. Its NewsViewHolder fields come back null wherever that view lacks the
                // looked-up ids.
                FooterViewHolder(footerView)
            }
            else -> {
                val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val root = inflater.inflate(R.layout.item_news_normal, parent, false)
                NormalViewHolder(root)
            }
        }
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        // At the footer position the listener receives a freshly built empty Article and the
        // footer's position. No text or image binding happens for the footer.
        if (position == items.size) {
            holder.itemView.setOnClickListener {
                if (itemClickListener != null) {
                    itemClickListener!!.onItemAction(Article(), position)
                }
            }
            return
        }

        val currentItem = items[position]

        // The lambda captures this bind's item and position, so each rebind of a recycled view
        // replaces it.
        holder.itemView.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener!!.onItemAction(currentItem, position)
            }
        }

        // Titles may contain HTML markup, which is rendered in compact mode.
        holder.title?.text = Html.fromHtml(currentItem.title, Html.FROM_HTML_MODE_COMPACT)
        holder.inputTime?.text = DateUtils.formatDate(currentItem.inputTime, "yyyy-MM-dd")
        holder.category?.text = ChannelLabels.getChannelLabel(currentItem.type)
        holder.viewCount?.text = "${currentItem.hitsCount}浏览"
        holder.viewCount?.visibility = View.VISIBLE

        // Only newsType 3 shows videoIcon. Any other value hides it explicitly, which also clears
        // the visibility left behind by a recycled row.
        if (currentItem.newsType == 3) {
            holder.videoIcon?.visibility = View.VISIBLE
        } else {
            holder.videoIcon?.visibility = View.GONE
        }

        when (getItemViewType(position)) {
            TYPE_IMAGE -> {
                val imageHolder = holder as ImageViewHolder
                // All three images are reset to the default before loading. Without this, a
                // recycled row would show the previous article's pictures while Glide loads or
                // when a slot's URL is empty.
                imageHolder.image0.setImageResource(R.drawable.app_default_thumb)
                imageHolder.image1.setImageResource(R.drawable.app_default_thumb)
                imageHolder.image2.setImageResource(R.drawable.app_default_thumb)

                // Indexes 0 to 2 are in range because TYPE_IMAGE is chosen only when imgList has
                // more than two entries. An empty entry keeps the default drawable.
                if (!TextUtils.isEmpty(currentItem.imgList!![0])) {
                    Glide.with(context!!)
                            .load(currentItem.imgList!![0])
                            .placeholder(R.drawable.app_default_thumb)
                            .error(R.drawable.app_default_thumb)
                            .into(imageHolder.image0)
                }

                if (!TextUtils.isEmpty(currentItem.imgList!![1])) {
                    Glide.with(context!!)
                            .load(currentItem.imgList!![1])
                            .placeholder(R.drawable.app_default_thumb)
                            .error(R.drawable.app_default_thumb)
                            .into(imageHolder.image1)
                }

                if (!TextUtils.isEmpty(currentItem.imgList!![2])) {
                    Glide.with(context!!)
                            .load(currentItem.imgList!![2])
                            .placeholder(R.drawable.app_default_thumb)
                            .error(R.drawable.app_default_thumb)
                            .into(imageHolder.image2)
                }
            }
            TYPE_NORMAL -> {
                val normalHolder = holder as NormalViewHolder
                // Same reset as the image row, so a recycled view never shows a stale thumbnail.
                normalHolder.thumb.setImageResource(R.drawable.app_default_thumb)
                if (!TextUtils.isEmpty(currentItem.thumb)) {
                    Glide.with(context!!)
                            .load(currentItem.thumb)
                            .placeholder(R.drawable.app_default_thumb)
                            .error(R.drawable.app_default_thumb)
                            .into(normalHolder.thumb)
                }
            }
        }
    }

    public fun setOnItemClickListener(listener: OnItemActionListener<Article>) {
        this.itemClickListener = listener
    }

    override fun getItemCount(): Int {
        // Example: 10 articles with a footer set give 11 rows, and position 10 is the footer.
        return items.size + if (footerView == null) 0 else 1
    }

    override fun getItemViewType(position: Int): Int {
        // This position exists only when a footer is set, because positions run up to getItemCount
        // minus one.
        if (position == items.size) return TYPE_FOOTER

        var hasImages = items[position].imgList

        // Example: 3 images with noThumbnails false gives TYPE_IMAGE. 2 images, or noThumbnails
        // true, gives TYPE_NORMAL.
        if (hasImages != null && hasImages.size > 2 && !noThumbnails) {
            return TYPE_IMAGE
        }
        return TYPE_NORMAL
    }

    /**
     * The shared fields are nullable so one base holder can serve both inflated layouts and the
     * arbitrary footer view. The bind code reaches them through safe calls.
     */
    open class NewsViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        public val title: TextView?
        public val inputTime: TextView?
        public val commentCount: TextView?
        public val viewCount: TextView?
        public val category: TextView?
        public val videoIcon: ImageView?

        init {
            this.title = itemView.findViewById(R.id.tv_title)
            this.inputTime = itemView.findViewById(R.id.tv_inputtime)
            this.commentCount = itemView.findViewById(R.id.tv_comment_count)
            this.viewCount = itemView.findViewById(R.id.tv_view_count)
            this.category = itemView.findViewById(R.id.tv_cat)
            this.videoIcon = itemView.findViewById(R.id.iv_video_icon)
        }
    }

    class ImageViewHolder(itemView: View) : NewsViewHolder(itemView) {
        val image0: ImageView = itemView.findViewById<View>(R.id.iv_img_0) as ImageView
        val image1: ImageView = itemView.findViewById<View>(R.id.iv_img_1) as ImageView
        val image2: ImageView = itemView.findViewById<View>(R.id.iv_img_2) as ImageView
    }

    class NormalViewHolder(itemView: View) : NewsViewHolder(itemView) {
        val thumb: ImageView = itemView.findViewById<View>(R.id.iv_thumb) as ImageView
    }

    class FooterViewHolder(view: View?) : NewsViewHolder(view)
}
