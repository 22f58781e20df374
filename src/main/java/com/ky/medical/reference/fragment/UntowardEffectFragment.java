/*
 * A paged list of drug warning articles for the drug given in the activity's intent extras. Each
 * page load resolves the drug's ingredient names from the local database and queries the warning
 * API with those names, 20 items per page. Responses go to the base list fragment through setData
 * or finishRefresh. bindItem fills recycled WarningViewHolder rows, and a click logs an analytics
 * event before opening the article detail screen.
 */
package com.ky.medical.reference.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.DrugWarnBean;
import com.ky.medical.reference.common.api.DrugApi;
import com.ky.medical.reference.common.util.DividerDecoration;
import com.ky.medical.reference.home.activity.NewsDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.binding3.ListLayoutBinding;

import app.common.ResultObserver;

import kotlin.text.StringsKt;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import analytics.AnalyticsTracker;

import app.helper.ChannelLabels;

import cyvovik.DrugSearchDao;

import database.CacheDatabase;

/**
 * Paging, refresh and the click dispatch come from BaseListFragment, which calls onLoadData,
 * createViewHolder, bindItem and onItemClick.
 */
public final class UntowardEffectFragment extends BaseListFragment<DrugWarnBean, UntowardEffectFragment.WarningViewHolder> {
   public ImageLoader imageLoader;
   public DisplayImageOptions imageOptions;
   public String drugName;
   /**
    * Starts at 2 and is replaced from the extras on each load. Only the value 1 changes the
    * analytics label.
    */
   public int fromType;

   public UntowardEffectFragment() {
      ImageLoader loader = ImageLoader.getInstance();
      this.imageLoader = loader;
      // Rows without a thumbnail URI fall back to the default thumbnail, and loaded images are
      // cached both in memory and on disk.
      DisplayImageOptions options = (new DisplayImageOptions.Builder()).showImageForEmptyUri(R.drawable.app_default_thumb).cacheInMemory(true).cacheOnDisk(true).build();
      this.imageOptions = options;
      this.drugName = "";
      this.fromType = 2;
   }

   @Override
   public void onLoadData(int page) {
      this.loadWarnings(page);
   }

   @Override
   public void bindItem(int position, DrugWarnBean data, UntowardEffectFragment.WarningViewHolder holder) {
      // Each field is reset before it is filled, because a recycled holder would otherwise keep a
      // title, date or thumbnail from an earlier row.
      holder.getTitleView().setTextColor(ContextCompat.getColor(this.context, R.color.black));
      holder.getTitleView().setText((CharSequence)"");
      if (!TextUtils.isEmpty((CharSequence)data.title)) {
         holder.getTitleView().setText(data.title);
      }

      holder.getDateView().setText((CharSequence)"");
      if (!TextUtils.isEmpty((CharSequence)data.inputtime)) {
         // inputtime is parsed as seconds and multiplied by 1000 to give the milliseconds that
         // Date expects, so "60" becomes 60000. A non-numeric value throws NumberFormatException.
         long time = Long.parseLong(data.inputtime) * 1000;
         String timestamp = (new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)).format(new Date(time));
         holder.getDateView().setText((CharSequence)timestamp);
      }

      holder.getThumbView().setImageResource(R.drawable.app_default_thumb);
      if (!TextUtils.isEmpty((CharSequence)data.thumb)) {
         this.imageLoader.displayImage(data.thumb, holder.getThumbView(), this.imageOptions);
      }

      holder.getCategoryView().setText((CharSequence)ChannelLabels.getChannelLabel(data.type));
      // Builds the text from view_count and appview_count, followed by a suffix.
      holder.getViewCountView().setText((CharSequence)(data.view_count + data.appview_count + "浏览"));
   }

   @Override
   public UntowardEffectFragment.WarningViewHolder createViewHolder(ViewGroup parent, int viewType) {
      View view = this.getLayoutInflater().inflate(R.layout.activity_drug_warnning_item, parent, false);
      return new UntowardEffectFragment.WarningViewHolder(view);
   }

   /**
    * Runs on every page request, so the ingredient lookup is repeated for each page.
    */
   public final void loadWarnings(final int page) {
      Bundle extras = this.requireActivity().getIntent().getExtras();
      // Only extras that carry a "drugId" select a drug.
      if (extras != null && extras.containsKey("drugId") && extras.getInt("drugId") >= 0) {
         int drugId = extras.getInt("drugId");
         this.fromType = extras.getInt("fromType");
         DrugSearchDao dao = CacheDatabase.getDrugSearchDao(this.getContext());
         List ingredientIds = dao.loadIngredientIds(drugId);
         // The id list's toString, for example "[3, 7]", is stripped of its brackets and wrapped
         // in parentheses, which passes "(3, 7)" to the DAO. An empty id list gives "()".
         List ingredientNames = dao.findIngredientNames("(" + StringsKt.trim(ingredientIds.toString(), '[', ']') + ")");
         // The names are joined the same way, so ["A", "B"] becomes "A, B". This comma-separated
         // text is what the API receives as the drug name.
         String names = StringsKt.trim(ingredientNames.toString(), '[', ']');
         this.drugName = names;
      }

      DrugApi.Companion.getDrugWarning(this.drugName, page, 20, new ResultObserver<List<DrugWarnBean>>() {
         @Override
         public void onSuccess(List<DrugWarnBean> result) {
            UntowardEffectFragment.this.setData(result);
         }

         @Override
         public void onError(Throwable e) {
            // On an error, only the refresh state is ended and the shown data is left unchanged.
            UntowardEffectFragment.this.finishRefresh();
         }

         @Override
         public void onFinish() {
         }
      });
   }

   @Override
   public void onItemClick(int position, DrugWarnBean data) {
      Map<String, String> params = new HashMap<>();
      // fromType 1 is logged as "drug_notice_news"; every other value is logged as
      // "drug_police_tab".
      params.put("detail", this.fromType == 1 ? "drug_notice_news" : "drug_police_tab");
      AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drug_police", "药物警训", params);
      this.startActivity(NewsDetailActivity.newIntent(this.getContext(), String.valueOf(data.contentid), "blfy"));
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      ListLayoutBinding binding = this.getBinding();
      if (binding != null) {
         RecyclerView recyclerView = binding.recyclerView;
         if (recyclerView != null) {
            // The divider is added before the base class's onActivityCreated runs. The null checks
            // skip it when there is no binding or list.
            recyclerView.addItemDecoration(new DividerDecoration(this.getContext(), 1, R.drawable.list_divider_white));
         }
      }

      super.onActivityCreated(savedInstanceState);
   }

   /**
    * Looks up the row's child views once per holder, so bindItem can reuse them on every bind
    * without calling findViewById again.
    */
   public final class WarningViewHolder extends RecyclerView.ViewHolder {
      public View itemView;
      public ImageView thumbView;
      public TextView titleView;
      public TextView dateView;
      public TextView categoryView;
      public TextView viewCountView;

      public WarningViewHolder(View root) {
         super(root);
         this.itemView = root;
         View view = root.findViewById(R.id.title_tv);
         this.titleView = (TextView)view;
         view = this.itemView.findViewById(R.id.iv_thumb);
         this.thumbView = (ImageView)view;
         view = this.itemView.findViewById(R.id.tv_cat);
         this.categoryView = (TextView)view;
         view = this.itemView.findViewById(R.id.drug_warning_publishdate_tv);
         this.dateView = (TextView)view;
         view = this.itemView.findViewById(R.id.view_count);
         this.viewCountView = (TextView)view;
      }

      public final TextView getDateView() {
         return this.dateView;
      }

      public final void setDateView(TextView view) {
         this.dateView = view;
      }

      public final View getItemView() {
         return this.itemView;
      }

      public final void setItemView(View view) {
         this.itemView = view;
      }

      public final ImageView getThumbView() {
         return this.thumbView;
      }

      public final void setThumbView(ImageView view) {
         this.thumbView = view;
      }

      public final TextView getTitleView() {
         return this.titleView;
      }

      public final void setTitleView(TextView view) {
         this.titleView = view;
      }

      public final TextView getCategoryView() {
         return this.categoryView;
      }

      public final void setCategoryView(TextView view) {
         this.categoryView = view;
      }

      public final TextView getViewCountView() {
         return this.viewCountView;
      }

      public final void setViewCountView(TextView view) {
         this.viewCountView = view;
      }
   }
}
