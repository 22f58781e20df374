/*
 * A search screen that looks up either crude drugs or formulae, depending on the "type" argument,
 * and shows the matches or the saved search history in one list. Typing in the keyword box
 * triggers a database search. Clearing the box shows the history again. Search results and history
 * replace the contents of the same herbList, which the adapter displays. searchDisposable holds
 * the only query in flight, so each new search or history load cancels the previous one.
 * onCreateView must inflate the binding before onActivityCreated creates the DAOs and adapter and
 * then calls bindListeners, which wires the views and loads the history.
 */
package com.ky.medical.reference.fragment;

import com.uber.autodispose.ObservableSubscribeProxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.collections.CollectionsKt;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.activity.HerbCrudeDrugDetailActivity;
import com.ky.medical.reference.activity.HerbFormulaeDetailActivity;
import com.ky.medical.reference.bean.HerbCurdeDrugBean;
import com.ky.medical.reference.bean.HerbFormulaeBean;
import com.ky.medical.reference.fragment.base.BaseFragment;

import app.adapter.OnItemActionListener;
import app.adapter.SearchHerbAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.binding3.FragmentSearchHerbBinding;

import cyvovik.DrugSearchDao;
import cyvovik.UserCacheStore;

import app.http2.DebugLog;

import rx.lifecycle.LifecycleUtilsKt;

public final class SearchHerb extends BaseFragment {
   /**
    * Factory holder; newInstance puts the type into the arguments that onActivityCreated reads
    * back.
    */
   public static final Companion Companion = new Companion();
   public SearchHerbAdapter adapter;
   public UserCacheStore cacheDao;
   public DrugSearchDao sysDao;
   // 0 searches crude drugs, any other value searches formulae
   public int type;
   public FragmentSearchHerbBinding binding;
   /**
    * The single pending search or history subscription; it is disposed before a new one replaces
    * it.
    */
   public Disposable searchDisposable;
   /**
    * Owned by the fragment and handed by reference to the adapter, so the result handlers refill
    * it in place and then call notifyDataSetChanged instead of creating a new adapter.
    */
   public final List<SearchHerb.SearchHerbItem> herbList;

   public SearchHerb() {
      this.herbList = new ArrayList<>();
   }

   /**
    * Static accessor that the anonymous listeners below use to read the current mode.
    */
   public static final int getType(SearchHerb herb) {
      return herb.type;
   }

   public static final void searchFromWatcher(SearchHerb herb, String keyWord) {
      herb.search(keyWord);
   }

   public final FragmentSearchHerbBinding getBinding() {
      return this.binding;
   }

   public final void setBinding(FragmentSearchHerbBinding binding) {
      this.binding = binding;
   }

   public final SearchHerbAdapter getAdapter() {
      return this.adapter;
   }

   public final FragmentSearchHerbBinding requireBinding() {
      return this.binding;
   }

   public final void setAdapter(SearchHerbAdapter adapter) {
      this.adapter = adapter;
   }

   /**
    * Must run after onActivityCreated has set the adapter and DAOs, because it registers adapter
    * listeners and ends by loading history.
    */
   private final void bindListeners() {
      this.binding.textCancel.setOnClickListener(view -> onBackClick(this, view));
      this.binding.clear.setOnClickListener(view -> onClearClick(this, view));
      this.binding.etKeyword.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            String text = String.valueOf(s);
            // An empty box switches back to history instead of searching for "", so deleting the
            // last character restores the history list.
            if (TextUtils.isEmpty(text)) {
               SearchHerb.this.loadHistory();
            } else {
               SearchHerb.searchFromWatcher(SearchHerb.this, String.valueOf(s));
            }

         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      this.getAdapter().setItemClickListener(new OnItemActionListener<SearchHerbItem>() {
         @Override
         public void onItemAction(SearchHerbItem data, int action) {
            Intent intent = null;
            // For a crude drug, the detail screen gets the name, herbCrudeId as a string and the
            // fixed tree code "Z01", while the history entry is saved under the bean's separate id
            // field.
            if (data instanceof HerbCurdeDrugBean) {
               intent = new Intent(SearchHerb.this.getActivity(), HerbCrudeDrugDetailActivity.class);
               Bundle bundle = new Bundle();
               bundle.putString("name", ((HerbCurdeDrugBean)data).genericName);
               bundle.putString("detealId", String.valueOf(((HerbCurdeDrugBean)data).herbCrudeId));
               bundle.putString("treeCode", "Z01");
               intent.putExtras(bundle);
               UserCacheStore cacheDao = SearchHerb.this.getCacheDao();
               Integer id = ((HerbCurdeDrugBean)data).id;
               cacheDao.saveHerbHistory(id.intValue(), ((HerbCurdeDrugBean)data).genericName, SearchHerb.getType(SearchHerb.this));
            } else if (data instanceof HerbFormulaeBean) {
               intent = new Intent(SearchHerb.this.getActivity(), HerbFormulaeDetailActivity.class);
               Bundle bundle = new Bundle();
               // A formula is passed to its detail screen as the whole serialized bean, not as
               // separate fields.
               bundle.putSerializable("herbFormulaeBean", (Serializable)data);
               intent.putExtras(bundle);
               UserCacheStore cacheDao = SearchHerb.this.getCacheDao();
               Integer id = ((HerbFormulaeBean)data).getId();
               cacheDao.saveHerbHistory(id.intValue(), ((HerbFormulaeBean)data).getFormuleaName(), SearchHerb.getType(SearchHerb.this));
            }

            SearchHerb.this.startActivity(intent);
         }
      });
      this.getAdapter().setRemoveListener(new SearchHerbAdapter.OnRemoveClickListener() {
         @Override
         public void onRemove(SearchHerbItem iSearchHerb) {
            // Works out the history id from the concrete item type; any other item type falls back
            // to id 0. The entry is deleted within the current mode, and the history is then
            // reloaded so the list and the clear button reflect the deletion.
            Integer id;
            if (iSearchHerb instanceof HerbCurdeDrugBean) {
               id = ((HerbCurdeDrugBean) iSearchHerb).id;
            } else if (iSearchHerb instanceof HerbFormulaeBean) {
               id = ((HerbFormulaeBean) iSearchHerb).getId();
            } else {
               id = 0;
            }
            UserCacheStore cacheDao = getCacheDao();
            cacheDao.deleteHerbHistory(id, getType(SearchHerb.this));
            loadHistory();
         }
      });
      // The screen opens on the history list before anything is typed.
      this.loadHistory();
   }

   public static final void onBackClick(SearchHerb herb, View view) {
      Activity activity = herb.getActivity();
      if (activity != null) {
         activity.finish();
      }

   }

   public static final void onClearClick(SearchHerb herb, View view) {
      herb.clearHistory();
   }

   /**
    * Replaces the list with the crude drug matches. An empty result only sets the hint text; the
    * clear button stays as search left it, which is hidden.
    */
   public static final void handleCrudeResults(SearchHerb herb, List results) {
      herb.herbList.clear();
      List<SearchHerbItem> items = herb.herbList;
      items.addAll(results);
      herb.getAdapter().notifyDataSetChanged();
      if (herb.herbList.isEmpty()) {
         herb.binding.hint.setText("无相关药品记录");
      }

   }

   /**
    * Same replace-then-notify step as handleCrudeResults, but for formula matches.
    */
   public static final void handleFormulaeResults(SearchHerb herb, List results) {
      herb.herbList.clear();
      List<SearchHerbItem> items = herb.herbList;
      items.addAll(results);
      herb.getAdapter().notifyDataSetChanged();
      if (herb.herbList.isEmpty()) {
         herb.binding.hint.setText("无相关药品记录");
      }

   }

   public final UserCacheStore getCacheDao() {
      return this.cacheDao;
   }

   public final void setCacheDao(UserCacheStore cacheDao) {
      this.cacheDao = cacheDao;
   }

   public final DrugSearchDao getSysDao() {
      return this.sysDao;
   }

   public final void setSysDao(DrugSearchDao sysDao) {
      this.sysDao = sysDao;
   }

   /**
    * Disposing the previous subscription first keeps a slower earlier query from overwriting newer
    * results. For example, when "a" and then "ab" are typed, only the "ab" results reach the list.
    */
   public final void search(String keyWord) {
      Disposable previous = this.searchDisposable;
      if (previous != null) {
         previous.dispose();
      }

      // Clearing history makes no sense while search results are shown.
      this.binding.clear.setVisibility(View.GONE);
      Disposable disposable;
      // Type 0 searches crude drugs; every other value searches formulae.
      if (this.type == 0) {
         // The DAO query runs on a new thread and the results are handled on the main thread,
         // where touching the views is allowed. The subscription goes through bindLifecycle with
         // this fragment.
         Observable<List<HerbCurdeDrugBean>> observable = this.crudeDrugObservable(keyWord).subscribeOn(Schedulers.newThread())
                 .observeOn(AndroidSchedulers.mainThread());
         ObservableSubscribeProxy proxy = LifecycleUtilsKt.bindLifecycle(observable, this, null, 2, null);
         disposable = proxy.subscribe(result -> handleCrudeResults(this, (List) result));
      } else {
         Observable<List<HerbFormulaeBean>> observable = this.formulaeObservable(keyWord).subscribeOn(Schedulers.newThread())
                 .observeOn(AndroidSchedulers.mainThread());
         ObservableSubscribeProxy proxy = LifecycleUtilsKt.bindLifecycle(observable, this, null, 2, null);
         disposable = proxy.subscribe(result -> handleFormulaeResults(this, (List) result));
      }

      // Kept only so the next search or history load can cancel it.
      this.searchDisposable = disposable;
   }

   public final Observable<List<HerbCurdeDrugBean>> crudeDrugObservable(String keyWord) {
      // Observable.create defers the query until subscription, so it runs on the subscribeOn
      // thread and not on the caller's thread.
      Observable observable = Observable.create(emitter -> emitCrudeDrugs(this, keyWord, emitter));
      return observable;
   }

   /**
    * Sorts the crude drug matches by ascending generic-name length, so "ABC" (3) comes before
    * "ABCDE" (5). Kotlin's sortWith uses a stable sort, so names of equal length keep the DAO's
    * order. Only one list is emitted.
    */
   public static final void emitCrudeDrugs(SearchHerb herb, String keyWord, ObservableEmitter emitter) {
      List results = herb.getSysDao().searchHerbCrudeDrugs(keyWord);
      // ordered by the length of the generic name
      if (results.size() > 1) {
         CollectionsKt.sortWith(results, new GenericNameComparator<>());
      }
      emitter.onNext(results);
   }

   public final Observable<List<HerbFormulaeBean>> formulaeObservable(String keyWord) {
      Observable observable = Observable.create(emitter -> emitFormulae(this, keyWord, emitter));
      return observable;
   }

   public static final void emitFormulae(SearchHerb herb, String keyWord, ObservableEmitter emitter) {
      // Formula matches are emitted in DAO order, without sorting.
      emitter.onNext(herb.getSysDao().searchHerbFormulae(keyWord));
   }

   /**
    * Deletes every history entry of the current mode. Reloading then finds an empty list and hides
    * the clear button.
    */
   public final void clearHistory() {
      this.getCacheDao().deleteHerbHistoryByType(this.type);
      this.loadHistory();
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      Bundle args = this.requireArguments();
      // Bundle.getInt returns 0 when "type" is absent, so a fragment created without newInstance
      // searches crude drugs.
      this.type = args.getInt("type");
      this.setSysDao(new DrugSearchDao(this.getContext()));
      this.setCacheDao(new UserCacheStore(this.getContext()));
      // The adapter is built before bindListeners, which calls getAdapter() to attach its
      // listeners.
      this.setAdapter(new SearchHerbAdapter(this.herbList));
      this.requireBinding().recyclerView.setPullRefreshEnabled(false);
      // The empty view is shown whenever the adapter has no items, which covers both no matches
      // and no history.
      this.requireBinding().recyclerView.setEmptyView(this.requireBinding().emptyView);
      this.requireBinding().recyclerView.setAdapter(this.getAdapter());
      this.bindListeners();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The binding is created here so that onActivityCreated and bindListeners can reach the
      // views.
      this.binding = FragmentSearchHerbBinding.inflate(inflater, container, false);
      return this.requireBinding().getRoot();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Null checks cover a fragment destroyed before its view was ever inflated.
      FragmentSearchHerbBinding binding = this.binding;
      if (binding != null) {
         XRecyclerView recyclerView = binding.recyclerView;
         if (recyclerView != null) {
            recyclerView.destroy();
         }
      }

   }

   /**
    * Also cancels a pending search, so late search results cannot replace the history. As with
    * search, the query runs on a new thread and the results are handled on the main thread.
    */
   public final void loadHistory() {
      Disposable previous = this.searchDisposable;
      if (previous != null) {
         previous.dispose();
      }

      Observable<List<SearchHerbItem>> observable = this.getCacheDao().loadHerbHistory(this.getSysDao(), this.type).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread());
      ObservableSubscribeProxy proxy = LifecycleUtilsKt.bindLifecycle(observable, this, null, 2, null);
      Consumer onResult = result -> handleHistoryResults(this, (List) result);
      // A failed history load is only logged; the list keeps its previous contents.
      this.searchDisposable = proxy.subscribe(onResult, error -> handleHistoryError((Throwable) error));
   }

   public static final void handleHistoryResults(SearchHerb herb, List results) {
      herb.herbList.clear();
      List<SearchHerbItem> items = herb.herbList;
      items.addAll(results);
      herb.getAdapter().notifyDataSetChanged();
      // With no history there is nothing to clear, so the button is hidden and a hint is shown
      // instead.
      if (herb.herbList.isEmpty()) {
         herb.binding.hint.setText("无历史查询记录");
         herb.binding.clear.setVisibility(View.GONE);
      } else {
         // The clear button is shown only when there is history to clear.
         herb.binding.clear.setVisibility(View.VISIBLE);
      }

   }

   public static final void handleHistoryError(Throwable e) {
      DebugLog.logInfo("searchHerb", e.getLocalizedMessage());
   }

   public static final class Companion {
      public Companion() {
      }

      public final SearchHerb newInstance(int type) {
         SearchHerb fragment = new SearchHerb();
         Bundle args = new Bundle();
         args.putInt("type", type);
         fragment.setArguments(args);
         return fragment;
      }
   }

   /**
    * Common type for crude drug and formula beans, so a single list and adapter can hold both. The
    * constants 0 and 1 match the values of the fragment's type field.
    */
   public interface SearchHerbItem {
      int TYPE_CRUDE_DRUG = 0;
      int TYPE_FORMULAE = 1;
      SearchHerb.SearchHerbItem.HerbType HERB_TYPE = SearchHerb.SearchHerbItem.HerbType.INSTANCE;

      int getHerbType();

      String getName();

      final class HerbType {
         public static final SearchHerb.SearchHerbItem.HerbType INSTANCE;
         public static final int TYPE_CRUDE_DRUG = 0;
         public static final int TYPE_FORMULAE = 1;

         static {
            SearchHerb.SearchHerbItem.HerbType instance = new SearchHerb.SearchHerbItem.HerbType();
            INSTANCE = instance;
         }
      }
   }
}
