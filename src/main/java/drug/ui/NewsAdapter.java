/*
 * Feeds an Android list with a mixed stream of articles, product items and banners. The
 * constructor and each setter store a list and call rebuildMergedItems, which turns them into one
 * flat array: product items, then banners, form a single promo queue that is interleaved into the
 * articles at fixed slots. getView reads that array by position. It inflates or reuses one row
 * layout holding three alternative sections, shows the section matching the item's type and hides
 * the others. Row child views are cached in ViewHolder, and image views keep their last requested
 * URL in their tag so unchanged images are not reloaded.
 */
package drug.ui;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ky.medical.reference.R;

import app.helper.ChannelLabels;
import app.http2.DateUtils;
import app.http2.SystemUtil;
import app.model.Article;
import app.model.Banner;
import app.model.ProductItem;

import java.util.ArrayList;

public class NewsAdapter extends BaseAdapter{
	public static final int ROW_SIZE =3;
	public Context context;
	/**
	 * Width-to-height ratio used by initDimensions: height = width / (16/9).
	 */
	public static final float aspectRatio = 16f/9;
	/**
	 * Height in pixels given to full-width product and banner images, so they render at 16:9.
	 */
	public int thumbHeight;
	public int sidePadding;
	public int innerPadding;
	/**
	 * When true, article rows show their hits count with a suffix; otherwise that text view is
	 * hidden.
	 */
	public boolean showViewCount=false;
	
	public ArrayList<Article> articles;
	public ArrayList<ProductItem> textItems;
	public ArrayList<Banner> adItems;
	//广告位置
	public boolean hasSlots = false;
	/**
	 * Display order read by getView; each entry is an Article, ProductItem or Banner. Its length
	 * is the sum of the three list sizes at the last rebuild.
	 */
	public Object[] mergedItems;
	public int[] slotIndexes;
	public int baseCount =0;
	/**
	 * ProductItem在文章列表中显示的位置
	 * positions对应于textItems
	 */
	public final int[] slotPositions = {3,8,13} ;

	public LayoutInflater inflater;
	
	/**
	 * Returns the adapter's own array rather than a copy. Because getItem always returns null,
	 * this array is how the object behind a row position can be read.
	 */
	public  Object[] getMergedItems() {
		return mergedItems;
	}

	/**
	 * A null or empty list leaves hasSlots and slotIndexes as they were; the merge is rebuilt
	 * either way.
	 */
	public void setTextItems(ArrayList<ProductItem> textItems) {
		this.textItems = textItems;
		if(textItems!=null && textItems.size()>0){
			hasSlots = true;
			// This copies at most the three entries of slotPositions; items past the third keep
			// slot index 0.
			slotIndexes = new int[this.textItems.size()];
			System.arraycopy(slotPositions, 0, slotIndexes, 0, Math.min(this.textItems.size(), slotPositions.length));
		}
		rebuildMergedItems();
	}

	/**
	 * Null is accepted and counted as zero articles by rebuildMergedItems and getCount.
	 */
	public void setArticles(ArrayList<Article> articles) {
		this.articles = articles;
		rebuildMergedItems();
	}

	

	/**
	 * Banners enter the list only through this setter, because the constructor takes none. They
	 * are queued after the product items, so they get later slots.
	 */
	public void setAdItems(ArrayList<Banner> adItems) {
		this.adItems = adItems;
		rebuildMergedItems();
	}

	/**
	 * initDimensions runs first so thumbHeight and the paddings are ready before any row is bound.
	 * The inflater is created once here and reused by getView.
	 */
	public NewsAdapter(Context _state ,ArrayList<Article> _articles, ArrayList<ProductItem> _textItems){
		context = _state;
		initDimensions(context);
		inflater = LayoutInflater.from(context);
		this.articles= _articles;
		this.textItems = _textItems;
		if(textItems!=null && textItems.size() >0){
			hasSlots = true;
			slotIndexes = new int[this.textItems.size()] ;
			System.arraycopy(slotPositions, 0, slotIndexes, 0, Math.min(this.textItems.size(), slotPositions.length));
		}
		rebuildMergedItems();
	}

	/**
	 * Example: if widthPixels minus the scaled value of 0 gives 1080, thumbHeight = (int)(1080 /
	 * 1.777…) = 607. The paddings are 16 and 14 passed through the same density scaling.
	 */
	public void initDimensions( Context context)
	{
		int thumbWidth  = SystemUtil.scaleByDensityDpi(context, 0);
		thumbHeight = (int) ((context.getResources().getDisplayMetrics().widthPixels - thumbWidth) / aspectRatio);

		sidePadding = SystemUtil.scaleByDensityDpi(context, 16);
		innerPadding = SystemUtil.scaleByDensityDpi(context, 14);
	}

	public void setShowViewCount(boolean showViewCount) {
		this.showViewCount = showViewCount;
	}

	/**
	 * Must run again whenever a list's contents change, since getView reads only mergedItems. A
	 * null list is treated as empty, and two null lists give a zero-length array.
	 */
	public final void rebuildMergedItems(){
		int tn,pn,bn;
		tn = articles==null?0:articles.size() ;
		pn = textItems==null?0:textItems.size();
		bn = adItems==null?0:adItems.size();
		Object[] ps = null;
		// Builds the promo queue: all text items first, then all ad items, so product items always
		// take the earlier slots.
		if(pn+bn>0){
			ps = new Object[pn+bn];
			if(pn>0){
				for(int i = 0 ;i<pn;i++){
					ps[i] = textItems.get(i);
				}
			}
			if(bn>0){
				for(int i = 0 ;i<bn;i++){
					ps[pn+i] = adItems.get(i);
				}
			}
		}
		int pl =0;
		if(ps!=null && ps.length>0) {
			pl = ps.length;

		}
		// The array holds exactly every article and every promo item, so its length matches
		// getCount while the lists are unchanged.
		mergedItems = new Object[tn+pl];
		if(articles!=null && ps!=null && ps.length>0 ){
			// 计算广告应该放在哪些位置
			int tidx,pidx;
			tidx = pidx =0;
			// Lists of up to six items put a promo at every third index (2 and 5). Example: 3
			// articles and 1 product give A0, A1, P0, A2. With 1 article and 2 promos the result
			// is A0, P0, P1.
			if( mergedItems.length<=6){
				for(int i =0;i<mergedItems.length;i++){
					if((i+1)%3==0){
						// A slot whose promo queue is empty takes the next article instead. A
						// regular index with no articles left takes the next promo, so every index
						// gets an item and none stays null.
						if(pl<=pidx) //无 广告
							if(tn>tidx){//有文章
								mergedItems[i] = articles.get(tidx++);
								continue;
							}else{
								continue;
							}
						else
							mergedItems[i] = ps[pidx];
					}else{
						if(tn>tidx){//有文章
							mergedItems[i] = articles.get(tidx++);
							continue;
						}else
							if(pl<=pidx)//无 广告
								continue;
							else
								mergedItems[i] = ps[pidx];
					}
					pidx++;
				}
			}else{
				// Longer lists treat only index 4 as a slot among the first six positions, because
				// (i+1)%5 is zero only when i is 4.
				for(int i =0;i<6;i++){
					if((i+1)%5==0){
						if(pl<=pidx) //无 广告
							if(tn>tidx){//有文章
								mergedItems[i] = articles.get(tidx++);
								continue;
							}else{
								continue;
							}
						else
							mergedItems[i] = ps[pidx];
					}else{
						if(tn>tidx){//有文章
							mergedItems[i] = articles.get(tidx++);
							continue;
						}else
							if(pl<=pidx)//无 广告
								continue;
							else
								mergedItems[i] = ps[pidx];
					}
					pidx++;
				}
				// From index 6 on, slots fall on multiples of 5 (10, 15, 20…). Index 5 always
				// holds an article when one remains. Example: 10 articles and 2 promos give
				// articles at 0–3, P0 at 4, articles at 5–9, P1 at 10, and the last article at 11.
				for(int i =6;i<mergedItems.length;i++){
					if(i%5==0){
						if(pl<=pidx) //无 广告
							if(tn>tidx){//有文章
								mergedItems[i] = articles.get(tidx++);
								continue;
							}else{
								continue;
							}
						else
							mergedItems[i] = ps[pidx];
					}else{
						if(tn>tidx){//有文章
							mergedItems[i] = articles.get(tidx++);
							continue;
						}else
							if(pl<=pidx)//无 广告
								continue;
							else
								mergedItems[i] = ps[pidx];
					}
					pidx++;
				}
			}

		}else if(articles!=null){
			for(int i = 0 ;i< tn;i++){
				mergedItems[i] = articles.get(i);
			}
		}else if(ps!=null){
			for(int i = 0 ;i<ps.length;i++){
				mergedItems[i] = ps[i];
			}
		}
		System.out.println(mergedItems.length);
	}
	
	/**
	 * Counts from the lists directly rather than from mergedItems. The two agree only while the
	 * lists are unchanged since the last rebuild.
	 */
	@Override
	public int getCount() {
		int acount,pcount,bcount;
		acount = articles==null?0:articles.size();
		pcount = textItems==null?0:textItems.size();
		bcount = adItems == null ?0 : adItems.size();
		return acount+pcount+bcount;
	}

	/**
	 * Always null; the row's object is mergedItems[position].
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}


	/**
	 * Caches the child views of one inflated row so that rebinding skips findViewById. The static
	 * getters and setters take the holder as their first argument.
	 */
	public static class ViewHolder {
		public ImageView ivThumb;//文章缩略图
		public TextView tvTitle;//文章标题
		public TextView tvInputTime;//文章发表时间
		public TextView tvCommentCount;//文章评论数
		public ImageView ivVideoIcon;
		public TextView tvCat;
		public LinearLayout layoutNews,layoutImgList;
		public FrameLayout layoutAd;
		public RelativeLayout layoutNewsBottom;
		public ImageView ivImg0,ivImg1,ivImg2;
		public ImageView ivThumbAd;
		public TextView tvTitleAd,tvAdImgtextMaili;
		public LinearLayout layoutAdImgtextBottom;
		public TextView tvViewCount;
		public FrameLayout layoutAdBanner;
		public TextView tvAdBannerTitle,tvAdBannerMaili;
		public ImageView ivAdBannerThumb;

		public static ImageView getIvAdBannerThumb(ViewHolder holder) {
			return holder.ivAdBannerThumb;
		}

		public static ImageView getIvImg0(ViewHolder holder) {
			return holder.ivImg0;
		}

		public static ImageView getIvImg1(ViewHolder holder) {
			return holder.ivImg1;
		}

		public static ImageView getIvImg2(ViewHolder holder) {
			return holder.ivImg2;
		}

		public static ImageView getIvThumb(ViewHolder holder) {
			return holder.ivThumb;
		}

		public static ImageView getIvThumbAd(ViewHolder holder) {
			return holder.ivThumbAd;
		}

		public static ImageView getIvVideoIcon(ViewHolder holder) {
			return holder.ivVideoIcon;
		}

		public static FrameLayout getLayoutAd(ViewHolder holder) {
			return holder.layoutAd;
		}

		public static FrameLayout getLayoutAdBanner(ViewHolder holder) {
			return holder.layoutAdBanner;
		}

		public static LinearLayout getLayoutAdImgtextBottom(ViewHolder holder) {
			return holder.layoutAdImgtextBottom;
		}

		public static LinearLayout getLayoutImgList(ViewHolder holder) {
			return holder.layoutImgList;
		}

		public static LinearLayout getLayoutNews(ViewHolder holder) {
			return holder.layoutNews;
		}

		public static RelativeLayout getLayoutNewsBottom(ViewHolder holder) {
			return holder.layoutNewsBottom;
		}

		public static TextView getTvAdBannerMaili(ViewHolder holder) {
			return holder.tvAdBannerMaili;
		}

		public static TextView getTvAdBannerTitle(ViewHolder holder) {
			return holder.tvAdBannerTitle;
		}

		public static TextView getTvAdImgtextMaili(ViewHolder holder) {
			return holder.tvAdImgtextMaili;
		}

		public static TextView getTvCat(ViewHolder holder) {
			return holder.tvCat;
		}

		public static TextView getTvInputTime(ViewHolder holder) {
			return holder.tvInputTime;
		}

		public static TextView getTvTitle(ViewHolder holder) {
			return holder.tvTitle;
		}

		public static TextView getTvTitleAd(ViewHolder holder) {
			return holder.tvTitleAd;
		}

		public static TextView getTvViewCount(ViewHolder holder) {
			return holder.tvViewCount;
		}

		public static void setIvAdBannerThumb(ViewHolder holder, ImageView ivAdBannerThumb) {
			holder.ivAdBannerThumb = ivAdBannerThumb;
		}

		public static void setIvImg0(ViewHolder holder, ImageView ivImg0) {
			holder.ivImg0 = ivImg0;
		}

		public static void setIvImg1(ViewHolder holder, ImageView ivImg1) {
			holder.ivImg1 = ivImg1;
		}

		public static void setIvImg2(ViewHolder holder, ImageView ivImg2) {
			holder.ivImg2 = ivImg2;
		}

		public static void setIvThumb(ViewHolder holder, ImageView ivThumb) {
			holder.ivThumb = ivThumb;
		}

		public static void setIvThumbAd(ViewHolder holder, ImageView ivThumbAd) {
			holder.ivThumbAd = ivThumbAd;
		}

		public static void setIvVideoIcon(ViewHolder holder, ImageView ivVideoIcon) {
			holder.ivVideoIcon = ivVideoIcon;
		}

		public static void setLayoutAd(ViewHolder holder, FrameLayout layoutAd) {
			holder.layoutAd = layoutAd;
		}

		public static void setLayoutAdBanner(ViewHolder holder, FrameLayout layoutAdBanner) {
			holder.layoutAdBanner = layoutAdBanner;
		}

		public static void setLayoutAdImgtextBottom(ViewHolder holder, LinearLayout layoutAdImgtextBottom) {
			holder.layoutAdImgtextBottom = layoutAdImgtextBottom;
		}

		public static void setLayoutImgList(ViewHolder holder, LinearLayout layoutImgList) {
			holder.layoutImgList = layoutImgList;
		}

		public static void setLayoutNews(ViewHolder holder, LinearLayout layoutNews) {
			holder.layoutNews = layoutNews;
		}

		public static void setLayoutNewsBottom(ViewHolder holder, RelativeLayout layoutNewsBottom) {
			holder.layoutNewsBottom = layoutNewsBottom;
		}

		public static void setTvAdBannerMaili(ViewHolder holder, TextView tvAdBannerMaili) {
			holder.tvAdBannerMaili = tvAdBannerMaili;
		}

		public static void setTvAdBannerTitle(ViewHolder holder, TextView tvAdBannerTitle) {
			holder.tvAdBannerTitle = tvAdBannerTitle;
		}

		public static void setTvAdImgtextMaili(ViewHolder holder, TextView tvAdImgtextMaili) {
			holder.tvAdImgtextMaili = tvAdImgtextMaili;
		}

		public static void setTvCat(ViewHolder holder, TextView tvCat) {
			holder.tvCat = tvCat;
		}

		public static void setTvCommentCount(ViewHolder holder, TextView tvCommentCount) {
			holder.tvCommentCount = tvCommentCount;
		}

		public static void setTvInputTime(ViewHolder holder, TextView tvInputTime) {
			holder.tvInputTime = tvInputTime;
		}

		public static void setTvTitle(ViewHolder holder, TextView tvTitle) {
			holder.tvTitle = tvTitle;
		}

		public static void setTvTitleAd(ViewHolder holder, TextView tvTitleAd) {
			holder.tvTitleAd = tvTitleAd;
		}

		public static void setTvViewCount(ViewHolder holder, TextView tvViewCount) {
			holder.tvViewCount = tvViewCount;
		}
	}

	/**
	 * Every branch sets the visibility of all three sections (news, ad, ad banner), because a
	 * recycled row may still show whatever section its previous item used.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		// A new row gets all its child views looked up once and stored in a holder attached as the
		// view's tag. A recycled row recovers that holder from its tag.
		if (convertView == null) {
			view = inflater.inflate(R.layout.home_news_item, parent, false);
			holder = new ViewHolder();
			ViewHolder.setIvThumb(holder, view.findViewById(R.id.iv_thumb));
			ViewHolder.setTvTitle(holder, view.findViewById(R.id.tv_title));
			ViewHolder.setTvInputTime(holder, view.findViewById(R.id.tv_inputtime));
			ViewHolder.setTvCommentCount(holder, view.findViewById(R.id.tv_comment_count));
			ViewHolder.setIvVideoIcon(holder, view.findViewById(R.id.iv_video_icon));
			ViewHolder.setTvCat(holder, view.findViewById(R.id.tv_cat));
			ViewHolder.setLayoutNews(holder, view.findViewById(R.id.layout_news));

			ViewHolder.setLayoutAd(holder, view.findViewById(R.id.layout_ad));
			ViewHolder.setIvThumbAd(holder, view.findViewById(R.id.iv_thumb_ad));
			ViewHolder.setTvTitleAd(holder, view.findViewById(R.id.tv_title_ad));

			ViewHolder.setLayoutImgList(holder, view.findViewById(R.id.layout_img_list));
			ViewHolder.setIvImg0(holder, view.findViewById(R.id.iv_img_0));
			ViewHolder.setIvImg1(holder, view.findViewById(R.id.iv_img_1));
			ViewHolder.setIvImg2(holder, view.findViewById(R.id.iv_img_2));

			ViewHolder.setLayoutNewsBottom(holder, view.findViewById(R.id.layout_news_bottom));
			ViewHolder.setTvViewCount(holder, view.findViewById(R.id.tv_view_count));

			ViewHolder.setLayoutAdImgtextBottom(holder, view.findViewById(R.id.layout_ad_imgtext_bottom));
			ViewHolder.setTvAdImgtextMaili(holder, view.findViewById(R.id.tv_ad_imgtext_maili));

			ViewHolder.setLayoutAdBanner(holder, view.findViewById(R.id.layout_ad_banner));
			ViewHolder.setTvAdBannerTitle(holder, view.findViewById(R.id.tv_ad_banner_title));
			ViewHolder.setIvAdBannerThumb(holder, view.findViewById(R.id.iv_ad_banner_thumb));
			ViewHolder.setTvAdBannerMaili(holder, view.findViewById(R.id.tv_ad_banner_maili));

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) convertView.getTag();
		}
		// For missing or empty data, all three sections are hidden and an empty row is returned.
		if(mergedItems==null || mergedItems.length <position || mergedItems.length==0){
			ViewHolder.getLayoutNews(holder).setVisibility(View.GONE);
			ViewHolder.getLayoutAd(holder).setVisibility(View.GONE);
			ViewHolder.getLayoutAdBanner(holder).setVisibility(View.GONE);
			return  view;
		}

		Article news =null;
		ProductItem product = null;
		Banner banner = null;
		Object item = mergedItems[position];
		if(item instanceof Article){
			news = (Article) item;
		}else if(item instanceof ProductItem){
			product = (ProductItem) item;
		}else if(item instanceof Banner){
			banner = (Banner) item;
		}

		// Product items use the ad section. When the product has a thumbnail, the image is sized
		// to full width by thumbHeight and loaded by Glide, with the default thumb as placeholder
		// and on error.
		if(product!=null){
			ViewHolder.getLayoutNews(holder).setVisibility(View.GONE);
			ViewHolder.getLayoutAd(holder).setVisibility(View.VISIBLE);
			ViewHolder.getLayoutAdBanner(holder).setVisibility(View.GONE);
			if (!TextUtils.isEmpty(product.thumb)) {
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, thumbHeight);
				ViewHolder.getIvThumbAd(holder).setLayoutParams(params);

				Glide.with(context).load(product.thumb)
						.placeholder(R.drawable.app_default_thumb)  //load默认图片
						.error(R.drawable.app_default_thumb)  //加载错误图片
						.into(ViewHolder.getIvThumbAd(holder));
			}else{
				ViewHolder.getIvThumbAd(holder).setImageResource(R.drawable.app_default_thumb);
			}
			String adtitle = product.title;
			// Wraps superscript and subscript content in small tags so Html.fromHtml renders those
			// characters at a smaller size in the title.
			adtitle = adtitle.replaceAll("<sup>", "<sup><small>").replaceAll("</sup>", "</small></sup>");
			adtitle = adtitle.replaceAll("<sub>", "<sub><small>").replaceAll("</sub>", "</small></sub>");
			ViewHolder.getTvTitleAd(holder).setText(Html.fromHtml(adtitle));
		}else if (news != null) {
			ViewHolder.getLayoutNews(holder).setVisibility(View.VISIBLE);
			ViewHolder.getLayoutAd(holder).setVisibility(View.GONE);
			ViewHolder.getLayoutAdBanner(holder).setVisibility(View.GONE);

			ViewHolder.getLayoutNewsBottom(holder).setVisibility(View.VISIBLE);
			ViewHolder.getLayoutAdImgtextBottom(holder).setVisibility(View.GONE);
			ViewHolder.getTvTitle(holder).setText(news.title);
			// When an article has more than two images it shows an image strip, and its title is
			// cut to one line; otherwise the title gets two lines.
			if(news.imgList!=null && news.imgList.size()>2){
				ViewHolder.getTvTitle(holder).setMaxLines(1);
			}else {
				ViewHolder.getTvTitle(holder).setMaxLines(2);
			}
			ViewHolder.getTvInputTime(holder).setText(DateUtils.formatDate(news.inputTime, "yyyy-MM-dd"));
			ViewHolder.getTvCat(holder).setText(ChannelLabels.getChannelLabel(news.type));
			if(showViewCount){
				ViewHolder.getTvViewCount(holder).setText(news.hitsCount+"浏览");
				ViewHolder.getTvViewCount(holder).setVisibility(View.VISIBLE);
			}else{
				ViewHolder.getTvViewCount(holder).setVisibility(View.GONE);
			}

			// The video icon is shown only when newsType equals 3.
			if (news.newsType == 3) {
				ViewHolder.getIvVideoIcon(holder).setVisibility(View.VISIBLE);
			} else {
				ViewHolder.getIvVideoIcon(holder).setVisibility(View.GONE);
			}
			// 增加默认图片
			if(news.imgList!=null && news.imgList.size()>2){
				//显示三张图
				String img0 = (String) ViewHolder.getIvImg0(holder).getTag();
				String img1 = (String) ViewHolder.getIvImg1(holder).getTag();
				String img2 = (String) ViewHolder.getIvImg2(holder).getTag();
				// Each image view's tag holds the URL last requested into it. A load happens only
				// when the URL differs. In that case the default image is set first so a recycled
				// row does not briefly show its previous picture, and then the tag is updated.
				// Only the first three URLs of imgList are used.
				if (!news.imgList.get(0).equals(img0)) {
					// 图片发生改变，则重新加载
					ViewHolder.getIvImg0(holder).setImageResource(R.drawable.app_default_thumb);
					Glide.with(context).load(news.imgList.get(0))
							.placeholder(R.drawable.app_default_thumb)  //load默认图片
							.error(R.drawable.app_default_thumb)  //加载错误图片
							.into(ViewHolder.getIvImg0(holder));
					ViewHolder.getIvImg0(holder).setTag(news.imgList.get(0));
				}
				if (!news.imgList.get(1).equals(img1)) {
					// 图片发生改变，则重新加载
					ViewHolder.getIvImg1(holder).setImageResource(R.drawable.app_default_thumb);
					Glide.with(context).load(news.imgList.get(1))
							.placeholder(R.drawable.app_default_thumb)  //load默认图片
							.error(R.drawable.app_default_thumb)  //加载错误图片
							.into(ViewHolder.getIvImg1(holder));
					ViewHolder.getIvImg1(holder).setTag(news.imgList.get(1));
				}
				if (!news.imgList.get(2).equals(img2)) {
					// 图片发生改变，则重新加载
					ViewHolder.getIvImg2(holder).setImageResource(R.drawable.app_default_thumb);
					Glide.with(context).load(news.imgList.get(2))
							.placeholder(R.drawable.app_default_thumb)  //load默认图片
							.error(R.drawable.app_default_thumb)  //加载错误图片
							.into(ViewHolder.getIvImg2(holder));
					ViewHolder.getIvImg2(holder).setTag(news.imgList.get(2));
				}

				// The three-image strip replaces the single thumbnail, so the single thumbnail is
				// hidden.
				ViewHolder.getIvThumb(holder).setVisibility(View.GONE);
				ViewHolder.getLayoutImgList(holder).setVisibility(View.VISIBLE);

			}else{//只显示一张图
				// With no thumb URL the default image is shown and the tag is cleared, so a later
				// row with a real URL always triggers a load.
				if (!TextUtils.isEmpty(news.thumb)) {
					String thumb  = (String) ViewHolder.getIvThumb(holder).getTag();
					if (!news.thumb.equals(thumb)) {
						//图片发生改变，则重新加载
						ViewHolder.getIvThumb(holder).setImageResource(R.drawable.app_default_thumb);
						Glide.with(context).load(news.thumb)
								.placeholder(R.drawable.app_default_thumb)  //load默认图片
								.error(R.drawable.app_default_thumb)  //加载错误图片
								.into(ViewHolder.getIvThumb(holder));
						ViewHolder.getIvThumb(holder).setTag(news.thumb);
					} 
				}else{
					ViewHolder.getIvThumb(holder).setImageResource(R.drawable.app_default_thumb);
					ViewHolder.getIvThumb(holder).setTag(null);
				}
				ViewHolder.getIvThumb(holder).setVisibility(View.VISIBLE);
				ViewHolder.getLayoutImgList(holder).setVisibility(View.GONE);

			}
			
			// Three-image rows give the title and footer equal side margins. Other rows give the
			// title weight 1.0 and a right margin of innerPadding.
			if(news.imgList!=null && news.imgList.size()>2){
				LinearLayout.LayoutParams titleParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				titleParams.setMargins(sidePadding, 0, sidePadding, 0);
				ViewHolder.getTvTitle(holder).setLayoutParams(titleParams);
				ViewHolder.getLayoutNewsBottom(holder).setPadding(sidePadding, 0, sidePadding, 0);
				
			}else{
				LinearLayout.LayoutParams titleParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
				titleParams.setMargins(sidePadding, 0, innerPadding, 0);
				ViewHolder.getTvTitle(holder).setLayoutParams(titleParams);
				ViewHolder.getLayoutNewsBottom(holder).setPadding(sidePadding, 0, innerPadding, 0);
				
			}

		}else if(banner != null ){
			// Banners with bizType "imgtext" reuse the news section but swap in the ad footer.
			// Their image goes into the same single-thumbnail view and uses the same URL-in-tag
			// check.
			if(TextUtils.equals(banner.bizType,"imgtext")){
				ViewHolder.getLayoutNews(holder).setVisibility(View.VISIBLE);
				ViewHolder.getLayoutAd(holder).setVisibility(View.GONE);
				ViewHolder.getLayoutAdBanner(holder).setVisibility(View.GONE);

				ViewHolder.getLayoutNewsBottom(holder).setVisibility(View.GONE);
				ViewHolder.getLayoutAdImgtextBottom(holder).setVisibility(View.VISIBLE);
				ViewHolder.getTvTitle(holder).setText(banner.advertTitle);
				ViewHolder.getTvTitle(holder).setMaxLines(2);
				// Only this branch sets the title colour; the article branch leaves the colour as
				// it already is.
				ViewHolder.getTvTitle(holder).setTextColor(ContextCompat.getColor(context,R.color.text_light_black_color));
				// The count followed by a suffix is shown only when payMailiNumber is positive;
				// zero or negative hides the view.
				if(banner.payMailiNumber>0){
					ViewHolder.getTvAdImgtextMaili(holder).setVisibility(View.VISIBLE);
					ViewHolder.getTvAdImgtextMaili(holder).setText(banner.payMailiNumber+"麦粒");
				}else{
					ViewHolder.getTvAdImgtextMaili(holder).setVisibility(View.GONE);
				}

				ViewHolder.getIvThumb(holder).setVisibility(View.VISIBLE);
				ViewHolder.getLayoutImgList(holder).setVisibility(View.GONE);
				if (!TextUtils.isEmpty(banner.advertImg)) {
					String thumb  = (String) ViewHolder.getIvThumb(holder).getTag();
					if (!banner.advertImg.equals(thumb)) {
						//图片发生改变，则重新加载
						ViewHolder.getIvThumb(holder).setImageResource(R.drawable.app_default_thumb);
						Glide.with(context).load(banner.advertImg)
								.placeholder(R.drawable.app_default_thumb)  //load默认图片
								.error(R.drawable.app_default_thumb)  //加载错误图片
								.into(ViewHolder.getIvThumb(holder));
						ViewHolder.getIvThumb(holder).setTag(banner.advertImg);
					}
				}else{
					ViewHolder.getIvThumb(holder).setImageResource(R.drawable.app_default_thumb);
					ViewHolder.getIvThumb(holder).setTag(null);
				}

				// Same title weight and margins as a single-image article, but the padding is
				// applied to the ad footer.
				LinearLayout.LayoutParams titleParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
				titleParams.setMargins(sidePadding, 0, innerPadding, 0);
				ViewHolder.getTvTitle(holder).setLayoutParams(titleParams);
				ViewHolder.getLayoutAdImgtextBottom(holder).setPadding(sidePadding, 0, innerPadding, 0);


			}else if(TextUtils.equals(banner.bizType,"banner")){
				// Banners with bizType "banner" use the banner section. Their image is sized by
				// thumbHeight and is loaded again on every bind, with no tag check.
				ViewHolder.getLayoutNews(holder).setVisibility(View.GONE);
				ViewHolder.getLayoutAd(holder).setVisibility(View.GONE);
				ViewHolder.getLayoutAdBanner(holder).setVisibility(View.VISIBLE);

				if(!TextUtils.isEmpty(banner.advertBanner)){
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, thumbHeight);
					ViewHolder.getIvAdBannerThumb(holder).setLayoutParams(params);

					Glide.with(context).load(banner.advertBanner)
							.placeholder(R.drawable.app_default_thumb)  //load默认图片
							.error(R.drawable.app_default_thumb)  //加载错误图片
							.into(ViewHolder.getIvAdBannerThumb(holder));
				}else{
					ViewHolder.getIvAdBannerThumb(holder).setImageResource(R.drawable.app_default_thumb);
				}
				// Same sup and sub shrinking as product titles, rendered into the banner title
				// view.
				String adtitle = banner.advertTitle;
				adtitle = adtitle.replaceAll("<sup>", "<sup><small>").replaceAll("</sup>", "</small></sup>");
				adtitle = adtitle.replaceAll("<sub>", "<sub><small>").replaceAll("</sub>", "</small></sub>");
				ViewHolder.getTvAdBannerTitle(holder).setText(Html.fromHtml(adtitle));
				if(banner.payMailiNumber>0){
					ViewHolder.getTvAdBannerMaili(holder).setVisibility(View.VISIBLE);
					ViewHolder.getTvAdBannerMaili(holder).setText(banner.payMailiNumber+"麦粒");
				}else{
					ViewHolder.getTvAdBannerMaili(holder).setVisibility(View.GONE);
				}
			}else{
				// Any other bizType hides all three sections, so the row is empty.
				ViewHolder.getLayoutNews(holder).setVisibility(View.GONE);
				ViewHolder.getLayoutAd(holder).setVisibility(View.GONE);
				ViewHolder.getLayoutAdBanner(holder).setVisibility(View.GONE);
			}
		}else{
			// Reached when the entry is not an Article, ProductItem or Banner (including null), so
			// all sections are hidden.
			ViewHolder.getLayoutNews(holder).setVisibility(View.GONE);
			ViewHolder.getLayoutAd(holder).setVisibility(View.GONE);
			ViewHolder.getLayoutAdBanner(holder).setVisibility(View.GONE);
		}
		return view;
	}

}
