/*
 * Shows the drug search screen's saved history list and hot-keyword chips, and sends taps on
 * either to a detail screen, a URL or back to the host DrugSearchActivity as a new search. History
 * is read from the user cache store by a Flowable on a new thread and delivered to the main
 * thread; it is reloaded on resume, when the fragment is unhidden, and after the user clears it.
 * Hot words arrive from DrugApi as a JSON string parsed with Gson, where entries with sort 1 are
 * kept off the chips and instead trigger the search hint. cacheDao, mAdapter and mHotAdapter are
 * assigned in onActivityCreated, so the loaders and click handlers depend on that having run
 * first.
 */
package com.ky.medical.reference.search

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.ky.medical.reference.DrugrefApplication
import com.ky.medical.reference.activity.DrugDetailMoreNetActivity
import com.ky.medical.reference.bean.DrugSearchBean
import com.ky.medical.reference.bean.HotListBean
import com.ky.medical.reference.bean.ISearch
import com.ky.medical.reference.common.api.DrugApi
import com.ky.medical.reference.common.task.QuickLoginUnionCheckTask
import com.ky.medical.reference.common.util.UserUtils
import com.ky.medical.reference.fragment.base.BaseFragment
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import app.adapter.HotWordAdapter
import app.adapter.SearchHistoryAdapter
import analytics.AnalyticsTracker
import app.binding3.FragmentSearchDrugHistoryBinding
import app.common.ResultObserver
import app.http2.DebugLog
import app.http2.AppUtils
import app.http2.DeviceIdUtil
import app.http2.DialogHelper
import app.http2.UrlIntents
import com.uber.autodispose.AutoDispose
import database.CacheDatabase
import cyvovik.UserCacheStore
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class DrugSearchHistoryFragment : BaseFragment() {
    /**
     * Assigned in onActivityCreated; historyFlowable reads it only when subscribed, so loadHistory
     * before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var cacheDao: UserCacheStore
    private lateinit var mAdapter: SearchHistoryAdapter
    private lateinit var mHotAdapter: HotWordAdapter
    private lateinit var deleteDialog: Dialog

    /**
     * Cleared nowhere here, but most code goes through viewBinding?. so UI updates become no-ops
     * when it is null, while binding throws instead.
     */
    var viewBinding: FragmentSearchDrugHistoryBinding? = null
    val binding: FragmentSearchDrugHistoryBinding
        get() = viewBinding!!

    /**
     * Shared backing list handed to SearchHistoryAdapter and to every updateItems call; it is
     * refilled in place on the main thread.
     */
    private val historyList = ArrayList<ISearch>()
    private val hotWordList = ArrayList<HotListBean.DataListBean.HotBean>()
    /**
     * Each subscription runs the lambda once and emits one snapshot of the stored history; it
     * never completes, so teardown is left to AutoDispose.
     */
    private val historyFlowable = Flowable.create<List<ISearch>>({ emitter ->
        emitter.onNext(cacheDao.loadSearchHistory())
    }, BackpressureStrategy.BUFFER)

    /**
     * Passed to updateItems to choose between the full and the shortened history; flipped by tvAll
     * and forced true when there are no hot words.
     */
    private var showAll: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentSearchDrugHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mAdapter = SearchHistoryAdapter(context, historyList, true, viewBinding?.layoutAll)
        mAdapter.setHistoryMode(true)
        mAdapter.setLoadingMore(false)
        viewBinding?.lv?.adapter = mAdapter

        // Set before hotList and loadHotList, and before onResume can call loadHistory.
        cacheDao = CacheDatabase.getUserCacheStore(DrugrefApplication.Instance)

        viewBinding?.deleteAll?.setOnClickListener { v -> showDeleteDialog(v) }
        viewBinding?.lv?.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id -> onHistoryItemClick(parent, view, position, id) }
        viewBinding?.tvAll?.setOnClickListener { v -> onToggleAllClick(v) }
        hotList()
        loadHotList()
    }

    private fun onHistoryItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Rows are held as ISearch; this cast assumes each history row is a DrugSearchBean and
        // throws ClassCastException otherwise.
        val bean = parent.getItemAtPosition(position) as DrugSearchBean
        openDrugHistory(bean)

        val metric = HashMap<String, String>()
        metric["detail"] = "drugs_Search_drugs_histories"
        AnalyticsTracker.onEventWithParams(DrugrefApplication.Instance, "drug_details", "", metric)
        AnalyticsTracker.onEvent(DrugrefApplication.Instance, "drugs_Search_drugs_histories", "")
    }

    private fun onToggleAllClick(v: View) {
        AnalyticsTracker.onEvent(DrugrefApplication.Instance, "search_history_all_click", "")
        // Flips the mode and re-renders the same list, so each tap alternates between full and
        // shortened views.
        showAll = !showAll
        mAdapter.updateItems(historyList, showAll)
    }

    fun hotList() {
        // Flexbox layout that never scrolls on its own, so the outer scroll view handles it
        val flexboxLayoutManager = object : FlexboxLayoutManager(getActivity()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // Row direction with wrapping lets chips flow left to right and break onto new lines as
        // needed.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW)
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP)
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START)

        viewBinding?.hotList?.setLayoutManager(flexboxLayoutManager)
        mHotAdapter = HotWordAdapter(context)
        viewBinding?.hotList?.setAdapter(mHotAdapter)
        mHotAdapter.setListener { name, id -> searchKeyword(name, id) }
    }

    private fun searchKeyword(name: String?, id: Int) {
        val parent = getActivity() as DrugSearchActivity
        // The id from the adapter is ignored; a null name throws here.
        parent.onHotWordClicked(name!!)
    }

    private fun showDeleteDialog(view: View) {
        // A new dialog is built on each tap and kept in the field so the confirm handler can
        // dismiss it.
        deleteDialog = DialogHelper.deleteDialog(context, "") { v -> onDeleteAllConfirmed(v) }
        deleteDialog.show()
    }

    private fun onDeleteAllConfirmed(v: View) {
        // The store is cleared on the calling thread before loadHistory re-reads it; the views are
        // hidden at once rather than after the reload.
        cacheDao.clearSearchHistory()
        loadHistory()

        val metric = HashMap<String, String>()
        metric["detail"] = "all"
        AnalyticsTracker.onEventWithParams(DrugrefApplication.Instance, "search_history_delete_click", "", metric)
        viewBinding?.deleteAll?.visibility = View.GONE
        viewBinding?.layoutHis?.visibility = View.GONE
        deleteDialog.dismiss()
    }

    fun openDrugHistory(bean: DrugSearchBean) {
        // Type 0 opens drug details by dsDrugId, type 1 opens a URL built from dsDrugId and needs
        // login, and any other type re-submits dsName as a search.
        if (bean.dsHistoryType == 0) {
            startActivity(DrugDetailMoreNetActivity.newIntent(context, bean.dsDrugId, false, ""))
        } else if (bean.dsHistoryType == 1) {
            if (!UserUtils.hasLogin()) {
                // Without login the quick-login task is started and the method returns, so the URL
                // is not opened in this call.
                deviceId = DeviceIdUtil.INSTANCE.deviceId
                val task = QuickLoginUnionCheckTask(loginHandler, "", 12)
                task.execute(deviceId, AppUtils.getVersionName(context))
                return
            }
            // Concatenating with an empty string turns the numeric id into the URL text passed on.
            val intent = UrlIntents.createOpenUrlIntent(context, "" + bean.dsDrugId)
            if (intent != null) {
                startActivity(intent)
            }
        } else {
            val parent = getActivity() as DrugSearchActivity
            parent.onHotWordClicked(bean.dsName)
        }
    }

    fun loadHotList() {
        DrugApi.getHotListData(object : ResultObserver<String>() {
            override fun onSuccess(body: String?) {
                // A null body, or a missing data_list below, returns before hotWordList is
                // cleared, so earlier chips stay shown.
                if (body == null) return

                DebugLog.logDebug("", body)
                val gson = Gson()
                val dataBean: HotListBean = gson.fromJson(body, HotListBean::class.java)
                val hotListData: HotListBean.DataListBean = dataBean.data_list ?: return

                hotWordList.clear()
                // Example: hot = [A sort 2, B sort 1, C sort 1] adds A to the chips, shows the
                // hint once with hot[0]'s keyword (A), and leaves sortDrugCount at 2.
                var sortDrugCount = 0

                if (hotListData.hot.isNotEmpty()) {
                    for (hotBean in hotListData.hot) {
                        if (hotBean.sort != 1) {
                            hotWordList.add(hotBean)
                        } else {
                            sortDrugCount++
                            if (sortDrugCount == 1) {
                                val parent = getActivity() as DrugSearchActivity
                                parent.showSearchHint(
                                    hotListData.hot[0].keyword,
                                    hotListData.hot[0].is_hot
                                )
                            }
                        }
                    }
                }

                var sortNoHot = 0
                if (hotListData.no_hot.isNotEmpty()) {
                    for (hotBean in hotListData.no_hot) {
                        if (hotBean.sort != 1) {
                            hotWordList.add(hotBean)
                        } else {
                            sortNoHot++
                            if (sortDrugCount == 0 && sortNoHot == 1) {
                                val parent = getActivity() as DrugSearchActivity
                                parent.showSearchHint(
                                    hotListData.no_hot[0].keyword,
                                    hotListData.no_hot[0].is_hot
                                )
                            }
                        }
                    }
                }

                try {
                    // With no chips the hot section is hidden and the whole history is shown
                    // instead; any exception from the update is only logged.
                    if (hotWordList.size > 0) {
                        viewBinding?.layoutHot?.visibility = View.VISIBLE
                        mHotAdapter.setData(hotWordList)
                    } else {
                        viewBinding?.layoutHot?.visibility = View.GONE
                        showAll = true
                        mAdapter.updateItems(historyList, showAll)
                        viewBinding?.layoutHot?.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    if (e.message != null) {
                        DebugLog.logInfo(className, e.message)
                    }
                }
            }

            override fun onFinish() {

            }
        })
    }

    override fun onHiddenChanged(isHidden: Boolean) {
        super.onHiddenChanged(isHidden)
        DebugLog.logDebug(className, isHidden)
        if (!isHidden) {
            // Reloads when the fragment becomes visible again, since history may have changed
            // while it was hidden.
            loadHistory()
        }
    }

    fun loadHistory() {
        // Each call subscribes again, giving a fresh read; AutoDispose ends it with this
        // fragment's lifecycle.
        val disposable = historyFlowable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable<List<ISearch>>(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(Consumer<List<ISearch>> { collection ->
                    if (collection != null) {
                        historyList.clear()
                        historyList.addAll(collection)
                        if (historyList.size > 0) {
                            viewBinding?.layoutHis?.visibility = View.VISIBLE
                        } else {
                            viewBinding?.layoutHis?.visibility = View.GONE
                        }

                        mAdapter.updateItems(historyList, showAll)
                    }
                }, Consumer<Throwable> { throwable ->
                    DebugLog.logInfo("drugsearch", throwable.localizedMessage)
                }, Action {

                })

        // Also tracked in the inherited disposables collection alongside the lifecycle binding.
        disposables.add(disposable)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so searches made on other screens show up when returning.
        loadHistory()
    }

    override fun isSlideAnimationEnabled(): Boolean {
        return true
    }
}
