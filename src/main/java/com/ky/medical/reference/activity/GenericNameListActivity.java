/*
 * Shows the drug groups that a server lookup returns for one generic name, 20 groups per page,
 * under an optional header that opens a wiki page. onCreate calls initViews, which reads the
 * intent extras, attaches GroupAdapter and starts a "load_first" LoadTask. Each LoadTask takes its
 * page number in onPreExecute, fetches JSON in doInBackground, and in onPostExecute parses it into
 * GenericDrugNet groups that replace or extend drugItems. It also updates hasMore and pageIndex
 * there. Pull-to-refresh and load-more start further tasks, and tapping a group opens
 * SearchRecommendDrugInstructionActivity with that group's drugs.
 */
package com.ky.medical.reference.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.view.AppRecyclerView;
import com.ky.medical.reference.view.FlexboxLayoutManagerCustom;
import com.quick.core.util.jsbridge.IntentUtil;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickWebLoader;

import drug.model.DrugItem2;
import drug.model.DrugNet;
import drug.model.GenericDrugNet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GenericNameListActivity extends BaseActivity {

   /**
    * Holds createIntent, the builder for the intent whose extras initViews reads back.
    */
   public static final GenericNameListActivity.Companion Companion = new GenericNameListActivity.Companion();
   public RelativeLayout contentLayout;
   public TextView nameText;
   public AppRecyclerView recyclerView;
   public GenericNameListActivity.TagAdapter tagAdapter;
   public ProgressBar progressBar;
   /**
    * Backing list for GroupAdapter, filled by LoadTask.onPostExecute; it is cleared on first load
    * or refresh and appended to on load-more.
    */
   public final List<GenericDrugNet> drugItems = new ArrayList<>();
   public GenericNameListActivity.GroupAdapter groupAdapter;
   /**
    * Next page to request: 1 at start and after a pull refresh, then requestPage + 1 after each
    * completed load.
    */
   public int pageIndex = 1;
   /**
    * Passed on to the instruction screen when a group is tapped; 0 when the intent carries no such
    * extra.
    */
   public long searchHistoryId;
   /**
    * True only when the last applied page returned at least 20 groups; it gates load-more.
    */
   public boolean hasMore;
   /**
    * Empty until a response contains an "entry" object; appended to the wiki URL in openWikiPage.
    */
   public String entryId = "";
   public String name = "";
   public String from = "";
   public String page = "";

   /**
    * These static accessors are how the listeners and inner classes below read and write the
    * activity's fields.
    */
   public static final void setHasMore(GenericNameListActivity activity, boolean hasMore) {
      activity.hasMore = hasMore;
   }

   public static final void setPageIndex(GenericNameListActivity activity, int pageIndex) {
      activity.pageIndex = pageIndex;
   }

   public static final void showTags(GenericNameListActivity activity, RecyclerView tagList) {
      activity.setupTagList(tagList);
   }

   public static final Intent createIntent(Context context, String name, String page, String from, long searchHistoryId) {
      return Companion.createIntent(context, name, page, from, searchHistoryId);
   }

   private final void initViews() {
      this.contentLayout = (RelativeLayout)this.findViewById(R.id.layout_k);
      this.progressBar = (ProgressBar)this.findViewById(R.id.progress);
      this.nameText = (TextView)this.findViewById(R.id.tv_name);
      this.recyclerView = (AppRecyclerView)this.findViewById(R.id.recyclerView);
      // A missing extra becomes an empty string, so name, from and page are never null when passed
      // on or sent to the server.
      String extra = this.getIntent().getStringExtra("name");
      String value = extra;
      if (extra == null) {
         value = "";
      }

      this.name = value;
      extra = this.getIntent().getStringExtra("from");
      value = extra;
      if (extra == null) {
         value = "";
      }

      this.from = value;
      extra = this.getIntent().getStringExtra("page");
      value = extra;
      if (extra == null) {
         value = "";
      }

      this.page = value;
      this.searchHistoryId = this.getIntent().getLongExtra("searchHistoryId", 0L);
      this.setHeaderTitle(this.name);
      // The header opens the wiki page for whatever entryId the latest response set.
      this.contentLayout.setOnClickListener((v) -> {
         openWikiPage(this, v);
      });
      this.groupAdapter = new GenericNameListActivity.GroupAdapter();
      this.recyclerView.setAdapter(this.groupAdapter);
      this.recyclerView.setLoadingMoreEnabled(true);
      // Refresh always reloads, and its task resets pageIndex to 1; load-more only fetches while
      // hasMore is true, otherwise it switches the footer off.
      this.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
         @Override
         public void onRefresh() {
            (new GenericNameListActivity.LoadTask("load_pull_refresh")).execute(new String[]{GenericNameListActivity.this.getName()});
         }

         @Override
         public void onLoadMore() {
            if (GenericNameListActivity.isHasMore(GenericNameListActivity.this)) {
               (new GenericNameListActivity.LoadTask("load_more")).execute(new String[]{GenericNameListActivity.this.getName()});
            } else {
               XRecyclerView list = GenericNameListActivity.getRecyclerView(GenericNameListActivity.this);
               list.setLoadingMoreEnabled(false);
            }

         }
      });
      // Guarantees the first request asks for page 1, since onPreExecute copies pageIndex into
      // requestPage.
      this.pageIndex = 1;
      (new GenericNameListActivity.LoadTask("load_first")).execute(new String[]{this.name});
   }

   /**
    * Builds the wiki URL from entryId, passes it through IntentUtil.getAppUrl and then
    * addUrlParam, wraps it in a QuickBean and opens QuickWebLoader.
    */
   public static final void openWikiPage(GenericNameListActivity activity, View view) {
      Intent intent = new Intent(activity.getContext(), QuickWebLoader.class);
      String url = IntentUtil.getAppUrl(activity.context, "https://wiki.example/h5/wiki-detail?wiki_id=" + activity.entryId);
      url = IntentUtil.addUrlParam(activity.context, url);
      intent.putExtra("bean", new QuickBean(url));
      activity.startActivity(intent);
   }

   /**
    * Opens DrugDetailMoreNetActivity for drugId, with false and null as its other two arguments.
    */
   private final void openDrugDetail(String drugId, DrugItem2 itemDetail) {
      Intent intent = DrugDetailMoreNetActivity.newIntent(this.getContext(), drugId, false, (String)null);
      this.startActivity(intent);
   }

   public final String getEntryId() {
      return this.entryId;
   }

   public final void setEntryId(String entryId) {
      this.entryId = entryId;
   }

   public final String getFrom() {
      return this.from;
   }

   public final void setFrom(String from) {
      this.from = from;
   }

   public final String getPage() {
      return this.page;
   }

   public final void setPage(String page) {
      this.page = page;
   }

   public final List<GenericDrugNet> getDrugItems() {
      return this.drugItems;
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      this.name = name;
   }

   /**
    * Each call gives the row's tag list a fresh flexbox layout manager and a fresh TagAdapter, and
    * stores that adapter in tagAdapter, replacing the previous one. Direction 0 with WRAP and
    * FLEX_START lays tags out left to right and wraps them onto new lines.
    */
   public final void setupTagList(RecyclerView tagList) {
      Context context = this.getContext();
      FlexboxLayoutManager manager = new FlexboxLayoutManagerCustom(context, 2) {
         @Override
         public boolean canScrollVertically() {
            // The tag list refuses vertical scrolling, so vertical drags are left to the outer
            // group list.
            return false;
         }
      };
      manager.setFlexDirection(0);
      manager.setFlexWrap(FlexWrap.WRAP);
      manager.setJustifyContent(JustifyContent.FLEX_START);
      tagList.setLayoutManager(manager);
      this.tagAdapter = this.new TagAdapter();
      tagList.setAdapter(this.tagAdapter);
   }

   /**
    * setContentView must run before initViews, because initViews looks up its views by id.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_generic_name_list);
      this.setStatusBarLightMode();
      this.setHeaderLeftButton();
      this.initViews();
   }

   public static final RelativeLayout getContentLayout(GenericNameListActivity activity) {
      return activity.contentLayout;
   }

   public static final GenericNameListActivity.GroupAdapter getGroupAdapter(GenericNameListActivity activity) {
      return activity.groupAdapter;
   }

   public static final Context getContextOf(GenericNameListActivity activity) {
      return activity.context;
   }

   public static final GenericNameListActivity.TagAdapter getTagAdapter(GenericNameListActivity activity) {
      return activity.tagAdapter;
   }

   public static final int getPageIndex(GenericNameListActivity activity) {
      return activity.pageIndex;
   }

   public static final ProgressBar getProgressBar(GenericNameListActivity activity) {
      return activity.progressBar;
   }

   public static final boolean isHasMore(GenericNameListActivity activity) {
      return activity.hasMore;
   }

   public static final AppRecyclerView getRecyclerView(GenericNameListActivity activity) {
      return activity.recyclerView;
   }

   public static final long getSearchHistoryId(GenericNameListActivity activity) {
      return activity.searchHistoryId;
   }

   public static final TextView getNameText(GenericNameListActivity activity) {
      return activity.nameText;
   }

   /**
    * The keys written here ("name", "page", "from", "searchHistoryId") must match the ones
    * initViews reads.
    */
   public static final class Companion {
      public Companion() {
      }

      public final Intent createIntent(Context context, String name, String page, String from, long searchHistoryId) {
         Intent intent = new Intent(context, GenericNameListActivity.class);
         intent.putExtra("name", name);
         intent.putExtra("page", page);
         intent.putExtra("from", from);
         intent.putExtra("searchHistoryId", searchHistoryId);
         return intent;
      }
   }

   /**
    * Binds one row per entry in drugItems: the group name, a wrapped list of tags and a click
    * target.
    */
   public final class GroupAdapter extends RecyclerView.Adapter<GenericNameListActivity.GroupAdapter.GroupViewHolder> {

      @Override
      public GenericNameListActivity.GroupAdapter.GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view = GenericNameListActivity.this.getLayoutInflater().inflate(R.layout.item_generic_name_list, parent, false);
         return this.new GroupViewHolder(view);
      }

      @Override
      public int getItemCount() {
         return GenericNameListActivity.this.getDrugItems().size();
      }

      @Override
      public void onBindViewHolder(GenericNameListActivity.GroupAdapter.GroupViewHolder holder, int position) {
         GenericDrugNet drug = GenericNameListActivity.this.getDrugItems().get(position);
         // Must run before getTagAdapter below: showTags creates the adapter for this row's tag
         // list. With the order swapped, the tags would go to the adapter of the previously bound
         // row.
         GenericNameListActivity.showTags(GenericNameListActivity.this, holder.getTagList());
         holder.getNameText().setText(drug.getName());
         GenericNameListActivity.TagAdapter adapter = GenericNameListActivity.getTagAdapter(GenericNameListActivity.this);
         adapter.setTags(drug.getTagList());
         holder.getContainer().setOnClickListener((v) -> {
            onDrugClick(GenericNameListActivity.this, drug, v);
         });
      }

      /**
       * Passes the tapped group's DrugNet list along with the activity's name, page, from and
       * searchHistoryId to the instruction screen.
       */
      public static final void onDrugClick(GenericNameListActivity activity, GenericDrugNet drug, View view) {
         SearchRecommendDrugInstructionActivity.Companion companion = SearchRecommendDrugInstructionActivity.Companion;
         Context context = GenericNameListActivity.getContextOf(activity);
         activity.startActivity(companion.createIntent(context, drug.getItems(), activity.getName(), activity.getPage(), activity.getFrom(), GenericNameListActivity.getSearchHistoryId(activity)));
      }

      /**
       * Caches the three views of item_generic_name_list so each bind does no id lookups.
       */
      public final class GroupViewHolder extends RecyclerView.ViewHolder {
         public final LinearLayout container;
         public final TextView nameText;
         public final RecyclerView tagList;

         public GroupViewHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView)itemView.findViewById(R.id.tv_name);
            this.tagList = (RecyclerView)itemView.findViewById(R.id.rv_list);
            this.container = (LinearLayout)itemView.findViewById(R.id.layout);
         }

         public final TextView getNameText() {
            return this.nameText;
         }

         public final RecyclerView getTagList() {
            return this.tagList;
         }

         public final LinearLayout getContainer() {
            return this.container;
         }
      }
   }

   /**
    * Shows one group's tag strings; setTags swaps the list and redraws every tag.
    */
   public final class TagAdapter extends RecyclerView.Adapter<GenericNameListActivity.TagAdapter.TagViewHolder> {
      public List<String> tags = new ArrayList<>();

      /**
       * Keeps the given list itself rather than a copy, so a null list would fail in getItemCount.
       */
      public final void setTags(List<String> list) {
         this.tags = list;
         this.notifyDataSetChanged();
      }

      @Override
      public int getItemCount() {
         return this.tags.size();
      }

      @Override
      public void onBindViewHolder(GenericNameListActivity.TagAdapter.TagViewHolder holder, int position) {
         String tag = this.tags.get(position);
         holder.getTagText().setText(tag);
         // Tags marking a drug as forbidden are shown in red, all others in yellow
         if (tag.contains("禁用")) {
            // Any tag containing the marker text, in any position, takes the red style; every
            // other tag is styled yellow.
            holder.getTagText().setTextColor(ContextCompat.getColor(GenericNameListActivity.this.getContext(), R.color.col_faq_wrong));
            holder.getTagText().setBackground(GenericNameListActivity.this.getDrawable(R.drawable.generic_name_tag_bg_red));
         } else {
            holder.getTagText().setTextColor(ContextCompat.getColor(GenericNameListActivity.this.getContext(), R.color.colorFFA));
            holder.getTagText().setBackground(GenericNameListActivity.this.getDrawable(R.drawable.generic_name_tag_bg_yellow));
         }

      }

      @Override
      public GenericNameListActivity.TagAdapter.TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view = GenericNameListActivity.this.getLayoutInflater().inflate(R.layout.item_generic_name_tag, parent, false);
         return this.new TagViewHolder(view);
      }

      public final class TagViewHolder extends RecyclerView.ViewHolder {
         public final TextView tagText;

         public TagViewHolder(View itemView) {
            super(itemView);
            this.tagText = (TextView)itemView.findViewById(R.id.tv_tag);
         }

         public final TextView getTagText() {
            return this.tagText;
         }
      }
   }

   /**
    * One task per request; loadType is "load_first", "load_pull_refresh" or "load_more" and
    * decides how onPreExecute and onPostExecute treat the shared list state.
    */
   public final class LoadTask extends AsyncTask<String, String, JSONObject> {
      public final String loadType;
      /**
       * Set in onPreExecute on the main thread before doInBackground runs, so later changes to
       * pageIndex don't alter which page this task fetches.
       */
      private int requestPage;

      public LoadTask(String loadType) {
         super();
         this.loadType = loadType;
      }

      @Override
      public JSONObject doInBackground(String... params) {
         try {
            // Fetches page requestPage, 20 groups per page, for the name in params[0]. A
            // JSONException returns null, which onPostExecute handles as an empty page.
            return AppCommonApi.getGenericDrugNameDetail(params[0], this.requestPage, 20);
         } catch (JSONException e) {
            e.printStackTrace();
            return null;
         }
      }

      /**
       * Parses the response into groups and then updates hasMore, pageIndex, drugItems and the
       * list's indicators, in that order, all on the main thread.
       */
      @Override
      @SuppressLint("NotifyDataSetChanged")
      public void onPostExecute(JSONObject jsonObject) {
         // A load-more whose page was reset by a refresh in the meantime belongs to the old list.
         if ("load_more".equals(this.loadType) && GenericNameListActivity.getPageIndex(GenericNameListActivity.this) != this.requestPage) {
            // Example: load-more asked for page 3, then a refresh reset pageIndex to 1, so 1 != 3
            // and this result is dropped. Only the footer spinner is closed; the refreshed state
            // stays untouched.
            GenericNameListActivity.getRecyclerView(GenericNameListActivity.this).loadMoreComplete();
            return;
         }
         try {
            List<GenericDrugNet> groupList = new ArrayList<>();
            // A null response leaves groupList empty, so hasMore becomes false, and a first load
            // or refresh shows an empty list.
            if (jsonObject != null) {
               JSONObject entry = jsonObject.optJSONObject("entry");
               if (entry != null) {
                  RelativeLayout layout = GenericNameListActivity.getContentLayout(GenericNameListActivity.this);
                  // The header appears only when the response carries an
                  // "entry" object, which also supplies the entryId used by the wiki link.
                  layout.setVisibility(View.VISIBLE);
                  // optString yields "" for a missing key, so a header without "name" shows empty
                  // text, and a missing "entryId" sets entryId to "".
                  String entryName = entry.optString("name");
                  GenericNameListActivity activity = GenericNameListActivity.this;
                  String entryId = entry.optString("entryId");
                  activity.setEntryId(entryId);
                  TextView title = GenericNameListActivity.getNameText(GenericNameListActivity.this);
                  title.setText(entryName);
               }

               JSONArray items = jsonObject.optJSONArray("items");
               // A missing "items" array counts as zero groups rather than failing.
               int itemCount = items == null ? 0 : items.length();
               for (int i = 0; i < itemCount; ++i) {
                  JSONObject item = items.optJSONObject(i);
                  // getJSONArray throws when "tagList" is absent, and a group without an "items"
                  // array fails on length(). Either way onPostExecute stops before touching the
                  // list, and the progress and refresh indicators are left as they were.
                  JSONArray tagList = item.getJSONArray("tagList");
                  JSONArray drugName = item.optJSONArray("items");
                  String name = item.optString("name");
                  List<DrugNet> drugItemList = new ArrayList<>();
                  int count_drugName = drugName.length();
                  for (int j = 0; j < count_drugName; ++j) {
                     JSONObject item_drugName = drugName.optJSONObject(j);
                     String genericName = item_drugName.optString("genericName");
                     String corporationName = item_drugName.optString("corporationName");
                     String specification = item_drugName.optString("specification");
                     String drugId = item_drugName.optString("id");
                     String trademarkName = item_drugName.optString("trademarkName");
                     // optInt gives 0 when "yuanYanTag" is absent.
                     int yuanyanTag = item_drugName.optInt("yuanYanTag");

                     // Show the trademark in front of the generic name when one is given
                     if (trademarkName != null && TextUtils.isEmpty(trademarkName) == false) {
                        // Example: trademarkName "X" and genericName "Y" give "X-Y"; with no
                        // trademark the generic name is kept as it is.
                        genericName = String.format("%s-%s", Arrays.copyOf(new Object[]{trademarkName, genericName}, 2));
                     }

                     // Only the id, display name, corporation and yuanyanTag come from the
                     // response; the other constructor arguments are fixed values.
                     DrugNet drugItem = new DrugNet(drugId, "", genericName, corporationName, "", false, yuanyanTag, 0, null, 256, null);
                     drugItemList.add(drugItem);
                  }
                  List<String> tags = new ArrayList<>();
                  int count_tagList = tagList.length();
                  for (int k = 0; k < count_tagList; ++k) {
                     tags.add(tagList.getString(k));
                  }

                  // The group keeps the tag strings, the group name and its drugs in the order the
                  // server sent them.
                  GenericDrugNet group = new GenericDrugNet(tags, name, drugItemList);
                  groupList.add(group);
               }
            }

            GenericNameListActivity activity = GenericNameListActivity.this;
            // A full page of 20 groups means more may follow
            boolean hasMore;
            // Example: 20 groups returned gives true, so load-more stays on; 19 or 0 gives false,
            // and the footer is disabled below.
            if (!groupList.isEmpty() && groupList.size() >= 20) {
               hasMore = true;
            } else {
               hasMore = false;
            }

            GenericNameListActivity.setHasMore(activity, hasMore);
            // Only "load_first" and "load_pull_refresh" replace the list. Any other load type
            // appends its groups. Every load sets pageIndex to the page after the one it requested,
            // once that request has completed, so the next load-more asks for the page after it.
            GenericNameListActivity.setPageIndex(activity, this.requestPage + 1);
            if (!"load_first".equals(this.loadType) && !"load_pull_refresh".equals(this.loadType)) {
               GenericNameListActivity.this.getDrugItems().addAll(groupList);
            } else {
               GenericNameListActivity.this.getDrugItems().clear();
               GenericNameListActivity.this.getDrugItems().addAll(groupList);
            }

            // The footer is enabled to match hasMore, so the last short page turns load-more off
            // until a refresh.
            XRecyclerView list = GenericNameListActivity.getRecyclerView(GenericNameListActivity.this);
            list.setLoadingMoreEnabled(GenericNameListActivity.isHasMore(GenericNameListActivity.this));
            // Both the refresh and load-more indicators are ended whatever the load type, since
            // only one of them is active.
            ProgressBar progress = GenericNameListActivity.getProgressBar(GenericNameListActivity.this);
            progress.setVisibility(View.GONE);
            list = GenericNameListActivity.getRecyclerView(GenericNameListActivity.this);
            list.refreshComplete();
            list = GenericNameListActivity.getRecyclerView(GenericNameListActivity.this);
            list.loadMoreComplete();
            RecyclerView.Adapter adapter = GenericNameListActivity.getGroupAdapter(GenericNameListActivity.this);
            // Rebinds every row, which rebuilds each row's tag adapter through showTags.
            adapter.notifyDataSetChanged();
         } catch (Throwable e) {
            // Lets a checked JSONException from the group parsing propagate out of onPostExecute
            // unchanged. The throw keyword only satisfies the compiler, because rethrow never
            // returns.
            throw rethrow(e);
         }
      }

      /**
       * A first load shows the full-screen spinner; a refresh hides it, because the list shows its
       * own header, and resets pageIndex to 1. Load-more changes neither before requestPage is
       * captured.
       */
      @Override
      public void onPreExecute() {
         if ("load_first".equals(this.loadType)) {
            ProgressBar progress = GenericNameListActivity.getProgressBar(GenericNameListActivity.this);
            progress.setVisibility(View.VISIBLE);
         } else if ("load_pull_refresh".equals(this.loadType)) {
            ProgressBar progress = GenericNameListActivity.getProgressBar(GenericNameListActivity.this);
            progress.setVisibility(View.GONE);
            GenericNameListActivity.setPageIndex(GenericNameListActivity.this, 1);
         }
         // This is the value the stale-result check in onPostExecute compares against pageIndex.
         this.requestPage = GenericNameListActivity.getPageIndex(GenericNameListActivity.this);

      }

      // Rethrows a checked exception without declaring it
      @SuppressWarnings("unchecked")
      private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         // The cast to T is unchecked and removed by erasure, so the original exception is thrown
         // as it is, with no wrapping.
         throw (T) thrown;
      }
   }
}
