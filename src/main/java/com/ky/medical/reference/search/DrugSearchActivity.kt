/*
 * Runs a drug search screen. Each edit of the keyword box goes into an RxJava Flowable, which
 * throttles it and strips quotes and spaces. An empty result shows the search-history fragment;
 * any other text shows the keyword-recommendation fragment and a correction popup filled from the
 * local drug search database. Submitting a keyword switches to the brief results fragment, whose
 * clicks record a click-history entry tied to the server-assigned searchHistoryId, send analytics
 * and open a screen chosen by the result's type string. showPage is the one switch between the
 * fragments sharing R.id.layout_fragment. Submitted keywords collect in keywordHistory and go to
 * the local cache on clear or finish, unless a drug detail or notice was opened.
 */
package com.ky.medical.reference.search

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.ky.medical.reference.DrugrefApplication
import com.ky.medical.reference.R
import com.ky.medical.reference.activity.DrugDetailMoreNetActivity
import com.ky.medical.reference.activity.GenericNameListActivity
import com.ky.medical.reference.activity.HerbCrudeDrugDetailActivity
import com.ky.medical.reference.activity.base.BaseActivity
import com.ky.medical.reference.bean.HerbCurdeDrugBean
import com.ky.medical.reference.bean.HerbPrescriptionDrugBean
import com.ky.medical.reference.common.api.AppCommonApi
import com.ky.medical.reference.common.api.DrugApi
import com.ky.medical.reference.common.task.AddResultClickHistoryAsyncTask
import com.ky.medical.reference.common.task.QuickLoginUnionCheckTask
import com.ky.medical.reference.common.util.UserUtils
import com.ky.medical.reference.fragment.CatDrugTabActivity
import com.ky.medical.reference.home.activity.ViewWebActivity
import com.quick.core.util.jsbridge.IntentUtil
import com.quick.jsbridge.bean.QuickBean
import com.quick.jsbridge.view.QuickWebLoader
import correction.DrugErrorCorrectBean
import cyvovik.UserCacheStore
import app.binding3.DrugSearchBinding
import app.binding3.ErrorCorrectPopuBinding
import database.CacheDatabase
import app.reference.entry.CategoryNode2
import app.reference.entry.KnowledgeItem
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import extensions.bindLifecycle
import drug.model.DiseaseItem
import drug.model.DrugItem2
import drug.model.DrugNoticeNet
import drug.model.IngredientNet
import drug.model.DrugInstructionNet
import drug.model.InstructionItem
import drug.model.SpecialColumn
import org.json.JSONObject
import app.http2.AppUtils
import app.http2.DebugLog
import app.http2.DeviceIdUtil
import app.http2.SystemUtil
import app.http2.UrlIntents

class DrugSearchActivity : BaseActivity() {
    /**
     * The *_TAG strings are used both as fragment tags for findFragmentByTag and as back-stack
     * names for popBackStack; only DOSAGE_TAG is pushed with addToBackStack in this class.
     */
    companion object {
        const val HISTORY_TAG = "history"
        const val DRUG_BRIEF_TAG = "drug_brief"
        const val DRUGS_TAG = "drugs"
        const val DOSAGE_TAG = "dosage"
        const val RECOMMEND_TAG = "recommend"

        /**
         * Page modes passed to showPage, which has branches for MODE_BRIEF, MODE_DOSAGE,
         * MODE_HISTORY and MODE_RECOMMEND only; MODE_SEARCHING or MODE_NONE commits an empty
         * transaction and leaves the current page as it is.
         */
        const val MODE_HISTORY = 0
        const val MODE_BRIEF = 1
        const val MODE_SEARCHING = 2
        const val MODE_DOSAGE = 3
        const val MODE_NONE = 4
        const val MODE_RECOMMEND = 5
    }

    private lateinit var binding: DrugSearchBinding

    /**
     * At most one correction popup is held here: showErrorCorrectPopup dismisses the previous one
     * before replacing it, and onDestroy dismisses and clears it.
     */
    private var errorCorrectPopup: PopupWindow? = null
    private var activity: Activity? = null
    /**
     * Gets a value only when inputFlowable is subscribed in bindListeners; the text watcher and
     * the correction popup both push into it, so a push before that subscription would touch an
     * uninitialized lateinit.
     */
    private lateinit var wordsEmitter: FlowableEmitter<String>
    /**
     * Becomes true once a drug detail or, for a logged-in user, a notice page is opened, and
     * nothing here sets it back; while true, neither finish nor clearing the keyword writes
     * keywordHistory to the local cache.
     */
    private var isNavigatingAway = false
    // Set when the keyword text is changed programmatically, so the next text event is ignored
    private var skipNextSearch = false
    /**
     * Last instances found or created by showPage; the hide helpers remove fragments without
     * nulling these fields, so showPage looks each one up again by tag before using it.
     */
    private var historyFragment: DrugSearchHistoryFragment? = null
    private var recommendFragment: DrugRecommendKeyWordFragment? = null
    private var briefFragment: DrugBriefFragment? = null
    private var dosagesFragment: DosagesFragment? = null
    private lateinit var cacheDao: UserCacheStore
    private var pendingPopup: PopupWindow? = null
    /**
     * Total result count reported by the brief fragment, sent as the search type when
     * KeywordHistorySaveTask saves the keyword to the server.
     */
    private var searchType = 0
    /**
     * Server id of the latest saved search, filled in by KeywordHistorySaveTask; it is 0 until the
     * first response arrives, so clicks made earlier carry 0 or the id of the previous search.
     */
    private var searchHistoryId = 0L
    private val handler: Handler = Handler()
    /**
     * Every submitted keyword in submission order, duplicates included; it is never cleared, so
     * clearing the box and then finishing writes the same entries a second time.
     */
    private val keywordHistory: MutableList<String> = mutableListOf()

    /**
     * Flowable.create runs this lambda at subscription time, the only place wordsEmitter is
     * assigned; BUFFER keeps every pushed string until the throttled chain downstream takes it.
     */
    private val inputFlowable: Flowable<String> = Flowable.create({ emitter ->
        wordsEmitter = emitter
    }, BackpressureStrategy.BUFFER)

    /**
     * Wires the back button, search button, clear action, text watcher and IME action, then
     * subscribes the keyword pipeline last and adds that subscription to disposables.
     */
    private fun bindListeners() {

        binding.imgBack.setOnClickListener { onBackPressed() }
        // The search button submits the raw box text, unlike the typing pipeline, which strips
        // quotes and spaces; an empty box does nothing.
        binding.textSearch.setOnClickListener {
            val query = this.binding.etKeyword.text.toString()
            if (query.isNotEmpty()) {
                this.searchKeyword(query)
                this.keywordHistory.add(query)
            }
        }
        // Clearing the keyword writes every collected keyword to the local cache with an empty
        // first argument and type 2, the same call that finish makes.
        this.binding.etKeyword.setOnClearKeywordListener {
            if (!isNavigatingAway) {
                for (item in keywordHistory) cacheDao.saveSearchHistory("", item, 2)
            }
        }
        this.binding.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            // Every edit, including programmatic setText calls, is pushed into the pipeline; in
            // Kotlin a null editable becomes the string "null" here.
            override fun afterTextChanged(editable: Editable?) {
                wordsEmitter.onNext(editable.toString())
            }
        })
        // Only the IME search action on non-empty text is consumed; any other action, or search on
        // an empty box, returns false so default handling runs.
        this.binding.etKeyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = this.binding.etKeyword.text.toString()
                if (query.isNotEmpty()) {
                    this.searchKeyword(query)
                    this.keywordHistory.add(query)
                    return@setOnEditorActionListener true
                }
            }
            false
        }

        // throttleLast emits only the newest string at the end of each 150 ms window, so typing a,
        // as, asp inside one window delivers just asp. The trampoline subscribeOn runs
        // Flowable.create on the subscribing thread, so wordsEmitter is set before this statement
        // returns, and observeOn delivers values on the main thread.
        val disposable = this.inputFlowable
            .throttleLast(150, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.replace("'", "").replace(" ", "") }
            .bindLifecycle(this)
            .subscribe(
                { query ->
                    if (skipNextSearch) {
                        skipNextSearch = false
                    } else if (TextUtils.isEmpty(query)) {
                        // Empty text goes back to history and asks for the soft keyboard.
                        this.showPage(MODE_HISTORY)
                        val imm: InputMethodManager =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(this.binding.etKeyword, InputMethodManager.SHOW_IMPLICIT)
                    } else {
                        // Non-empty text shows the recommendation fragment, runs its search, and
                        // then looks up corrections for the same cleaned string in the local
                        // database on the main thread; an empty correction list shows no popup.
                        this.showPage(MODE_RECOMMEND)
                        this.recommendFragment?.search(query)
                        this.showErrorCorrectPopup(CacheDatabase.getDrugSearchDao(this).queryDrugCorrections(query), query)
                    }
                },
                { error -> DebugLog.logInfo(tag, error.localizedMessage) }
            )
        // Kept with the activity's other disposables, next to bindLifecycle; as with any Rx
        // onError, an error ends the stream, and here it is only logged.
        disposables.add(disposable)
    }


    /**
     * Removes the history, dosage and recommendation fragments and pops their back-stack names
     * inclusively. This runs in its own transaction, committed before the one showPage commits, so
     * its removals run first.
     */
    fun hideNonBriefFragments() {
        val ft = supportFragmentManager.beginTransaction()
        historyFragment?.let {
            ft.remove(it)
            supportFragmentManager.popBackStack(HISTORY_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        dosagesFragment?.let {
            ft.remove(it)
            supportFragmentManager.popBackStack(DOSAGE_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        recommendFragment?.let {
            ft.remove(it)
            supportFragmentManager.popBackStack(RECOMMEND_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        ft.commit()
    }

    /**
     * Same pattern as hideNonBriefFragments, removing the brief, dosage and recommendation
     * fragments so the history fragment can be shown alone.
     */
    private fun hideNonHistoryFragments() {
        val ft = supportFragmentManager.beginTransaction()
        briefFragment?.let {
            ft.remove(it)
            supportFragmentManager.popBackStack(DRUG_BRIEF_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        dosagesFragment?.let {
            ft.remove(it)
            supportFragmentManager.popBackStack(DOSAGE_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        recommendFragment?.let {
            ft.remove(it)
            supportFragmentManager.popBackStack(RECOMMEND_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        ft.commit()
    }

    /**
     * Removes the history, brief and dosage fragments before the recommendation fragment takes the
     * container.
     */
    private fun hideNonRecommendFragments() {
        val ft = supportFragmentManager.beginTransaction()
        historyFragment?.let {
            ft.remove(it)
            supportFragmentManager.popBackStack(HISTORY_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        briefFragment?.let {
            ft.remove(it)
            supportFragmentManager.popBackStack(DRUG_BRIEF_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        dosagesFragment?.let {
            ft.remove(it)
            supportFragmentManager.popBackStack(DOSAGE_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        ft.commit()
    }

    /**
     * Sends one search-tab analytics event whose only property, detail, is the given key.
     */
    private fun trackSearchTab(detail: String) {
        val props = mutableMapOf<String, String>()
        props["detail"] = detail
        AnalyticsTracker.trackEvent(
            DrugrefApplication.Instance,
            "drugs_home_searchtabs_details",
            "首页-搜索-Tab栏点击详情",
            props
        )
    }

    /**
     * skipNextSearch is set before setText so the text event it causes does not open the
     * recommendation page; the explicit searchKeyword call then shows brief results directly.
     */
    fun onHotWordClicked(str: String) {
        this.skipNextSearch = true
        this.binding.etKeyword.setText(str)
        this.searchKeyword(str)
        this.keywordHistory.add(str)
        AnalyticsTracker.trackSimpleEvent(
            DrugrefApplication.Instance,
            "search_hot_click",
            "搜索-热门搜索点击"
        )
    }

    /**
     * Records a result click against the current searchHistoryId. The task's constructor takes
     * contentId and title before clickLocation and label, so the argument order differs from this
     * method's parameters; the four trailing arguments are empty strings.
     */
    fun addResultClickHistory(
        category: String,
        clickLocation: String,
        contentId: String,
        title: String,
        label: String,
    ) {
        val task = AddResultClickHistoryAsyncTask(category, contentId, title, clickLocation, label, searchHistoryId, "", "", "", "")
        task.execute()
    }

    /**
     * Sends two analytics events, then either starts the quick-login check when no user is logged
     * in or opens the notice page for noticeId.
     */
    fun openNotice(noticeId: String, title: String?, type: String?, fromSearch: Boolean) {
        this.trackSearchTab("drug_notice")
        val props = HashMap<String, String>()
        props["detail"] = "drugs_home_searchtabs_details"
        AnalyticsTracker.trackEvent(
            DrugrefApplication.Instance,
            "drug_notice",
            "用药须知",
            props
        )
        // Without a login, deviceId is refreshed and the check task is started with loginHandler,
        // an empty string and 12; no notice page opens in this branch.
        if (!UserUtils.hasLogin()) {
            deviceId = DeviceIdUtil.INSTANCE.deviceId
            QuickLoginUnionCheckTask(loginHandler, "", 12).execute(deviceId, AppUtils.getChannel(context))
        } else {
            // The flag is set before the intent is built, so it stays true even when
            // createOpenUrlIntent returns null and nothing starts.
            isNavigatingAway = true
            val url = "https://drugs.example/v2/native/notice/notice_index?id=" + noticeId
            val intent = UrlIntents.createOpenUrlIntent(context, url)
            if (intent != null) {
                startActivity(intent)
            }
        }
    }

    /**
     * Shows a dropdown under the keyword box that lists corrections for keyword. An empty list
     * returns at once and leaves any popup already on screen in place. The width is the box's
     * measured width, which is 0 before its first layout pass.
     */
    fun showErrorCorrectPopup(corrections: List<DrugErrorCorrectBean>, keyword: String) {
        if (corrections.isEmpty()) return
        val popContent = ErrorCorrectPopuBinding.inflate(layoutInflater)
        val contentView: View = popContent.root

        // The old popup is dismissed first so that only one correction popup is on screen.
        this.errorCorrectPopup?.dismiss()
        this.errorCorrectPopup = PopupWindow(
            contentView,
            this.binding.etKeyword.measuredWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val popup = this.errorCorrectPopup!!
        // Touches outside the popup dismiss it, so tapping elsewhere needs no extra close
        // handling.
        popup.isOutsideTouchable = true
        popup.showAsDropDown(this.binding.etKeyword, 0, 0)
        popContent.errorCorrectListView.adapter = ErrorCorrectAdapter(corrections)
        // A pick sets the box text only when correctName differs from the uppercased keyword, then
        // always pushes correctName into the pipeline. With keyword "asp" and correctName "ASP",
        // the box keeps "asp" but "ASP" is still searched. With "ASPIRIN", setText fires its own
        // text event carrying the same name. skipNextSearch is not set, so the recommendation page
        // runs and corrections are looked up for the new name.
        popContent.errorCorrectListView.setOnItemClickListener { parent, _, position, _ ->
            val item = parent.getItemAtPosition(position) as DrugErrorCorrectBean
            if (keyword.uppercase(Locale.ROOT) != item.correctName) {
                this.binding.etKeyword.setText(item.correctName)
            }
            // The cursor moves to the end of the box text whether or not the text changed.
            this.binding.etKeyword.setSelection(this.binding.etKeyword.length())
            wordsEmitter.onNext(item.correctName)
            // This dismisses the popup whose item was clicked.
            popup.dismiss()
        }
    }

    /**
     * Saves the box keyword to the server search history with searchType and stores the returned
     * id in searchHistoryId. As an inner class it reaches the activity's fields directly, and
     * onPostExecute writes them on the main thread.
     */
    inner class KeywordHistorySaveTask(private val keyword: String) : AsyncTask<Any, Int, JSONObject?>() {

        /**
         * Runs on the AsyncTask worker thread; any exception is printed and turned into null,
         * which onPostExecute skips.
         */
        override fun doInBackground(vararg params: Any): JSONObject? {
            return try {
                AppCommonApi.addSearchHistory(UserUtils.getUserId(), this.keyword, this@DrugSearchActivity.searchType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        override fun onPostExecute(response: JSONObject?) {
            if (response != null && !TextUtils.isEmpty(response.toString())) {
                try {
                    // Reads data.searchHistoryInfo.id. If either object is missing, the null
                    // dereference is caught below and searchHistoryId keeps its old value; optLong
                    // gives 0 when only id is absent.
                    val obj = response.optJSONObject("data").optJSONObject("searchHistoryInfo")
                    this@DrugSearchActivity.searchHistoryId = obj.optLong("id")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Holds the text view of a recycled row so getView does not call findViewById again.
     */
    inner class ViewHolder {
        var textView: TextView? = null
    }

    /**
     * Backs the correction list. getItem returns the bean that the popup's click listener casts
     * back, and the row id is just the position.
     */
    inner class ErrorCorrectAdapter(private val items: List<DrugErrorCorrectBean>) : BaseAdapter() {
        override fun getCount(): Int = items.size
        override fun getItem(position: Int): DrugErrorCorrectBean = items[position]
        override fun getItemId(position: Int): Long = position.toLong()
        /**
         * A given convertView is reused through the ViewHolder stored in its tag when it was first
         * inflated; otherwise a new row is inflated and tagged.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            val holder: ViewHolder
            if (view != null) {
                holder = view.tag as ViewHolder
            } else {
                view = layoutInflater.inflate(R.layout.error_correct_item, parent, false)
                holder = ViewHolder()
                holder.textView = view.findViewById(R.id.corrent_name_tv)
                view.tag = holder
            }
            holder.textView!!.text = items[position].correctName
            return view!!
        }
    }

    /**
     * Puts keyword into the hint through the text_search_ad_hint format string. Only isHot equal
     * to "1" sets the left icon; any other value leaves existing drawables untouched, so an icon
     * set by an earlier call stays.
     */
    fun showSearchHint(keyword: String, isHot: String) {
        binding.etKeyword.hint =
            resources.getString(R.string.text_search_ad_hint, keyword)
        if (isHot == "1") {
            binding.etKeyword.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_drug_hot, 0, 0, 0)
        }
    }

    /**
     * Logs the search, sends analytics, opens the detail screen for drugId and sets
     * isNavigatingAway, which stops keywordHistory from being saved locally; a null drugName goes
     * to searchLog as an empty string.
     */
    fun openDrugDetail(drugId: String, drugName: String?) {
        this.trackSearchTab("drug_details")
        DrugApi.searchLog("0", "NO", "", drugName ?: "", "" + drugId, context)
        val props = HashMap<String, String>()
        props["detail"] = "drugs_home_searchtabs_details"
        AnalyticsTracker.trackEvent(
            DrugrefApplication.getInstance(),
            "drug_details",
            "药物详情",
            props
        )
        val intent = DrugDetailMoreNetActivity.newIntent(this, drugId, true, drugName)
        startActivity(intent)
        this.isNavigatingAway = true
    }

    /**
     * Switches the container to one page. Every mode except dosage first runs its hide helper,
     * then looks its fragment up by tag and creates it only when missing. Listeners are attached
     * only at creation, so a fragment found by tag keeps the ones it already has. Brief and
     * recommend use replace, history uses add, and dosage is added and pushed to the back stack.
     */
    fun showPage(mode: Int) {
        val ft = this.supportFragmentManager.beginTransaction()
        when (mode) {
            MODE_BRIEF -> {
                this.hideNonBriefFragments()
                // The nullable cast yields null when no fragment carries this tag yet.
                briefFragment = supportFragmentManager.findFragmentByTag(DRUG_BRIEF_TAG) as DrugBriefFragment?
                if (briefFragment == null) {
                    briefFragment = DrugBriefFragment()
                    // replace clears whatever is in layout_fragment; this page gets no show call
                    // and no back-stack entry.
                    ft.replace(R.id.layout_fragment, briefFragment!!, DRUG_BRIEF_TAG)
                    briefFragment?.setItemClickListener(object : DrugBriefFragment.ItemClickListener {
                        // Routes a clicked result by its type string; each branch records a click,
                        // sends analytics and opens a target screen. Labels follow one rule: when
                        // tabNaem is exactly "全部", the category name is appended, as in "全部-成分";
                        // any other tab name is used unchanged.
                        override fun onItemClick(result: DrugItem2, clickLocation: String, tabNaem: String) {
                            when (result.getType()) {
                                "specialColumn" -> {
                                    val column = result as SpecialColumn
                                    val intent = Intent(context, ViewWebActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putString("url", column.urlText)
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                }
                                "notice" -> {
                                    val notice = result as DrugNoticeNet
                                    // clickLocation is prefixed with the result's page and an
                                    // underscore, so page 2 with location "5" gives "2_5".
                                    val tabLabel = if (tabNaem == "全部") "$tabNaem-用药须知" else tabNaem
                                    addResultClickHistory(
                                        "用药须知",
                                        "${notice.page}_$clickLocation",
                                        notice.id,
                                        notice.getName(),
                                        tabLabel
                                    )
                                    val props = HashMap<String, String>()
                                    props["detail"] = "用药须知"
                                    props["title"] = notice.getName()
                                    AnalyticsTracker.trackEvent(
                                        DrugrefApplication.Instance,
                                        "home_searchresults_click",
                                        "首页-搜索结果详情点击",
                                        props
                                    )
                                    // Goes through openNotice, so a user without a login gets the
                                    // login check instead of the notice.
                                    this@DrugSearchActivity.openNotice(
                                        notice.id,
                                        notice.getName(),
                                        "",
                                        true
                                    )
                                }
                                "ingredient" -> {
                                    val ingredient = result as IngredientNet
                                    val tabLabel = if (tabNaem == "全部") "$tabNaem-成分" else tabNaem
                                    addResultClickHistory(
                                        "成分",
                                        "${ingredient.page}_$clickLocation",
                                        ingredient.id,
                                        ingredient.ingredientName,
                                        tabLabel
                                    )
                                    val props = HashMap<String, String>()
                                    props["detail"] = "成分"
                                    props["title"] = ingredient.getName()
                                    AnalyticsTracker.trackEvent(
                                        DrugrefApplication.Instance,
                                        "home_searchresults_click",
                                        "首页-搜索结果详情点击",
                                        props
                                    )
                                    // The dosage page is stacked over the results and then
                                    // searched with the ingredient; search is called on the
                                    // instance showPage stored, which may have been created in
                                    // that same call.
                                    this@DrugSearchActivity.showPage(MODE_DOSAGE)
                                    this@DrugSearchActivity.dosagesFragment?.search(
                                        tabLabel,
                                        ingredient.ingredientName,
                                        ingredient.id,
                                        ingredient.page,
                                        clickLocation
                                    )
                                }
                                "category" -> {
                                    val cat = result as CategoryNode2
                                    val props = HashMap<String, String>()
                                    val tabLabel = if (tabNaem == "全部") "$tabNaem-药类" else tabNaem
                                    addResultClickHistory(
                                        "药类",
                                        "${cat.page}_$clickLocation",
                                        cat.detailId,
                                        cat.name,
                                        tabLabel
                                    )
                                    this@DrugSearchActivity.trackSearchTab("category")
                                    props["detail"] = "drugs_home_searchtabs_details"
                                    AnalyticsTracker.trackEvent(
                                        DrugrefApplication.Instance,
                                        "category",
                                        "药类",
                                        props
                                    )
                                    val detailProps = HashMap<String, String>()
                                    detailProps["detail"] = "药类"
                                    detailProps["title"] = cat.name
                                    AnalyticsTracker.trackEvent(
                                        DrugrefApplication.Instance,
                                        "home_searchresults_click",
                                        "首页-搜索结果详情点击",
                                        detailProps
                                    )
                                    val intent = Intent(context, CatDrugTabActivity::class.java)
                                    val extras = Bundle()
                                    extras.putString("name", cat.name)
                                    extras.putBoolean("isLeaf", cat.leafNode)
                                    // The code is uppercased with Locale.ROOT so the result does
                                    // not depend on the device language.
                                    extras.putString("code", cat.code.uppercase(Locale.ROOT))
                                    extras.putString("contentType", "药类")
                                    extras.putString("clickLocation", "${cat.page}_$clickLocation")
                                    extras.putString("contentId", cat.detailId)
                                    extras.putString("contentTitle", cat.name)
                                    extras.putString("lastLabel", tabLabel)
                                    // searchHistoryId is read at click time, so a click before the
                                    // save response arrives passes 0.
                                    extras.putLong("searchHistoryId", this@DrugSearchActivity.searchHistoryId)
                                    intent.putExtras(extras)
                                    this@DrugSearchActivity.startActivity(intent)
                                }
                                "crude" -> {
                                    val crude = result as HerbCurdeDrugBean
                                    val tabLabel = if (tabNaem == "全部") "$tabNaem-中药材" else tabNaem
                                    addResultClickHistory(
                                        "中药材",
                                        "${crude.page}_$clickLocation",
                                        crude.genericId,
                                        crude.getGenericName(),
                                        tabLabel
                                    )
                                    val props = HashMap<String, String>()
                                    props["detail"] = "中药材"
                                    props["title"] = crude.getGenericName()
                                    AnalyticsTracker.trackEvent(
                                        DrugrefApplication.Instance,
                                        "home_searchresults_click",
                                        "首页-搜索结果详情点击",
                                        props
                                    )
                                    // Crude herbs and prescriptions open the same detail screen
                                    // and differ only in the treeCode extra.
                                    val intent = Intent(
                                        this@DrugSearchActivity,
                                        HerbCrudeDrugDetailActivity::class.java
                                    )
                                    val extras = Bundle()
                                    extras.putString("name", crude.getGenericName())
                                    extras.putString("detealId", crude.genericId)
                                    extras.putString("treeCode", "Z01")
                                    intent.putExtras(extras)
                                    this@DrugSearchActivity.startActivity(intent)
                                }
                                "instruction" -> {
                                    this@DrugSearchActivity.trackSearchTab("component")
                                    val drug = result as DrugInstructionNet
                                    val tabLabel = if (tabNaem == "全部") "$tabNaem-说明书" else tabNaem
                                    addResultClickHistory(
                                        "说明书",
                                        "${drug.pageValue}_$clickLocation",
                                        drug.idValue,
                                        drug.getName(),
                                        tabLabel
                                    )
                                    val props = HashMap<String, String>()
                                    props["detail"] = "说明书"
                                    props["title"] = drug.getName()
                                    AnalyticsTracker.trackEvent(
                                        DrugrefApplication.Instance,
                                        "home_searchresults_click",
                                        "首页-搜索结果详情点击",
                                        props
                                    )
                                    openDrugDetail(drug.idValue, drug.getName())
                                }
                                "prescription" -> {
                                    val prescription = result as HerbPrescriptionDrugBean
                                    val tabLabel = if (tabNaem == "全部") "$tabNaem-方剂" else tabNaem
                                    addResultClickHistory(
                                        "方剂",
                                        "${prescription.page}_$clickLocation",
                                        prescription.genericId,
                                        prescription.getGenericName(),
                                        tabLabel
                                    )
                                    val props = HashMap<String, String>()
                                    props["detail"] = "方剂"
                                    props["title"] = prescription.getGenericName()
                                    AnalyticsTracker.trackEvent(
                                        DrugrefApplication.Instance,
                                        "home_searchresults_click",
                                        "首页-搜索结果详情点击",
                                        props
                                    )
                                    val intent = Intent(
                                        this@DrugSearchActivity,
                                        HerbCrudeDrugDetailActivity::class.java
                                    )
                                    val extras = Bundle()
                                    extras.putString("name", prescription.getGenericName())
                                    extras.putString("detealId", prescription.genericId)
                                    extras.putString("treeCode", "Z03")
                                    intent.putExtras(extras)
                                    this@DrugSearchActivity.startActivity(intent)
                                }
                                "knowledge" -> {
                                    // Knowledge items put level, not page, into clickLocation, and
                                    // use sortIndex both as content id and as the wiki id in the
                                    // URL.
                                    val knowledge = result as KnowledgeItem
                                    val tabLabel = if (tabNaem == "全部") "$tabNaem-知识库" else tabNaem
                                    addResultClickHistory(
                                        "知识库",
                                        "${knowledge.level}_$clickLocation",
                                        knowledge.sortIndex.toString(),
                                        knowledge.name,
                                        tabLabel
                                    )
                                    // The wiki URL goes through getAppUrl and then addUrlParam,
                                    // and reaches the web loader inside a QuickBean extra.
                                    val intent = Intent(context, QuickWebLoader::class.java)
                                    var url = IntentUtil.getAppUrl(
                                        context,
                                        "https://wiki.example/ymt/h5/wiki-detail?wiki_id=${knowledge.sortIndex}"
                                    )
                                    url = IntentUtil.addUrlParam(context, url)
                                    intent.putExtra("bean", QuickBean(url))
                                    startActivity(intent)
                                }
                                "instructionFda" -> {
                                    this@DrugSearchActivity.trackSearchTab("component")
                                    val drug = result as InstructionItem
                                    val tabLabel = if (tabNaem == "全部") "$tabNaem-FDA说明书" else tabNaem
                                    addResultClickHistory(
                                        "FDA说明书",
                                        "${drug.pageText}_$clickLocation",
                                        drug.instructionIdText,
                                        drug.getName(),
                                        tabLabel
                                    )
                                    val props = HashMap<String, String>()
                                    props["detail"] = "FDA说明书"
                                    props["title"] = drug.getName()
                                    AnalyticsTracker.trackEvent(
                                        DrugrefApplication.Instance,
                                        "home_searchresults_click",
                                        "首页-搜索结果详情点击",
                                        props
                                    )
                                    openDrugDetail(drug.instructionIdText, drug.getName())
                                }
                                else -> {
                                    // Every type not matched above is cast to DiseaseItem, so a
                                    // new result type needs its own branch before this one. The
                                    // click location uses idValue, and the content id is empty.
                                    val props = HashMap<String, String>()
                                    val diseaseItem = result as DiseaseItem
                                    val tabLabel = if (tabNaem == "全部") "$tabNaem-适应症" else tabNaem
                                    addResultClickHistory(
                                        "适应症",
                                        "${diseaseItem.idValue}_$clickLocation",
                                        "",
                                        diseaseItem.getName(),
                                        tabLabel
                                    )
                                    props["detail"] = "适应症"
                                    props["title"] = diseaseItem.getName()
                                    AnalyticsTracker.trackEvent(
                                        DrugrefApplication.Instance,
                                        "home_searchresults_click",
                                        "首页-搜索结果详情点击",
                                        props
                                    )
                                    this@DrugSearchActivity.trackSearchTab("disease")
                                    val myIntent = GenericNameListActivity.createIntent(
                                        context,
                                        diseaseItem.getName(),
                                        "${diseaseItem.idValue}_$clickLocation",
                                        tabLabel,
                                        this@DrugSearchActivity.searchHistoryId
                                    )
                                    this@DrugSearchActivity.startActivity(myIntent)
                                }
                            }
                        }
                    })
                    // Tab changes are ignored.
                    briefFragment?.setTabListener { _, _ -> }
                    // Each reported total starts a server save of the box's current text with the
                    // total as searchType, which replaces searchHistoryId once the response
                    // arrives.
                    briefFragment?.setTotalListener(object : DrugBriefFragment.TotalCountListener {
                        override fun onTotalCount(total: Int) {
                            this@DrugSearchActivity.searchType = total
                            val keyword = this@DrugSearchActivity.binding.etKeyword.text.toString()
                            this@DrugSearchActivity.KeywordHistorySaveTask(keyword).execute()
                        }
                    })
                }
            }
            MODE_DOSAGE -> {
                // Dosage runs no hide helper: the fragment is added over the current page and
                // pushed under DOSAGE_TAG, so back pops it and the results show again.
                dosagesFragment = supportFragmentManager.findFragmentByTag(DOSAGE_TAG)
                    as DosagesFragment?
                if (dosagesFragment == null) {
                    // The fragment is built with the searchHistoryId current at creation; an
                    // instance found later by tag keeps that value.
                    dosagesFragment = DosagesFragment.newInstance(this@DrugSearchActivity.searchHistoryId)
                    ft.add(R.id.layout_fragment, dosagesFragment!!, DOSAGE_TAG)
                    ft.addToBackStack(DOSAGE_TAG)
                }
                ft.show(dosagesFragment!!)
            }
            MODE_HISTORY -> {
                // History is added rather than replaced and then shown; an instance found by tag
                // is simply shown again.
                this.hideNonHistoryFragments()
                historyFragment = supportFragmentManager.findFragmentByTag(HISTORY_TAG)
                    as DrugSearchHistoryFragment?
                if (historyFragment == null) {
                    historyFragment = DrugSearchHistoryFragment()
                    ft.add(R.id.layout_fragment, historyFragment!!, HISTORY_TAG)
                }
                ft.show(historyFragment!!)
            }
            MODE_RECOMMEND -> {
                this.hideNonRecommendFragments()
                recommendFragment = supportFragmentManager.findFragmentByTag(RECOMMEND_TAG)
                    as DrugRecommendKeyWordFragment?
                if (recommendFragment == null) {
                    recommendFragment = DrugRecommendKeyWordFragment()
                    ft.replace(R.id.layout_fragment, recommendFragment!!, RECOMMEND_TAG)
                    // Maps a chosen suggestion by its type string. Four types go to openNotice
                    // with generalId, and drugDetail opens the drug detail. indicationEntry opens
                    // a wiki page by wikiId. indicationName opens the generic-name list for a new
                    // DiseaseItem with empty location and label and history id 0. Any other type
                    // runs a normal keyword search.
                    recommendFragment?.setListener(object : DrugRecommendKeyWordFragment.KeywordSelectListener {
                        override fun onKeywordSelected(name: String, type: String, generalId: String, wikiId: Int) {
                            when (type) {
                                "dosageAndAdministration" -> this@DrugSearchActivity.openNotice(generalId, name, type, true)
                                "drugDetail" -> this@DrugSearchActivity.openDrugDetail(generalId, name)
                                "indications" -> this@DrugSearchActivity.openNotice(generalId, name, type, true)
                                "indicationEntry" -> {
                                    val props = HashMap<String, String>()
                                    props["detail"] = name
                                    AnalyticsTracker.trackEvent(
                                        DrugrefApplication.Instance,
                                        "home_search_knowledge_click",
                                        "首页-搜索推荐-知识库词条点击",
                                        props
                                    )
                                    val intent = Intent(context, QuickWebLoader::class.java)
                                    val appUrl = IntentUtil.getAppUrl(
                                        context,
                                        "https://wiki.example/ymt/h5/wiki-detail?wiki_id=$wikiId"
                                    )
                                    val url = IntentUtil.addUrlParam(context, appUrl)
                                    intent.putExtra("bean", QuickBean(url))
                                    this@DrugSearchActivity.startActivity(intent)
                                }
                                "patientEducation" -> this@DrugSearchActivity.openNotice(generalId, name, type, true)
                                "medicationMonitoring" -> this@DrugSearchActivity.openNotice(generalId, name, type, true)
                                "indicationName" -> {
                                    val diseaseItem = DiseaseItem(name, "", 1, 0, 0)
                                    val intent = GenericNameListActivity.createIntent(
                                        context,
                                        diseaseItem.getName(),
                                        "",
                                        "",
                                        0L
                                    )
                                    this@DrugSearchActivity.startActivity(intent)
                                }
                                else -> {
                                    // Set only here, where setText produces a text event.
                                    this@DrugSearchActivity.skipNextSearch = true
                                    binding.etKeyword.setText(name)
                                    this@DrugSearchActivity.searchKeyword(name)
                                }
                            }
                            // Every branch, including those that leave this screen, adds the name
                            // to keywordHistory and moves the cursor to the end.
                            this@DrugSearchActivity.keywordHistory.add(name)
                            this@DrugSearchActivity.binding.etKeyword.setSelection(
                                this@DrugSearchActivity.binding.etKeyword.length()
                            )
                        }
                    })
                }
                ft.show(recommendFragment!!)
            }
        }
        ft.commit()
    }

    /**
     * Moves the cursor to the end, switches to the brief page and calls search with 0 on the
     * stored brief fragment; the keyword is used as given, without the quote and space stripping
     * of the typing pipeline.
     */
    fun searchKeyword(keyword: String) {
        this.binding.etKeyword.setSelection(this.binding.etKeyword.length())
        this.showPage(MODE_BRIEF)
        briefFragment?.search(keyword, 0)
    }

    /**
     * On a press, hides the keyboard when focus is in an EditText and the press lands outside it,
     * then dispatches as usual. Other events go to the window first and fall back to onTouchEvent
     * when the window does not consume them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view: View? = this@DrugSearchActivity.currentFocus
            if (this@DrugSearchActivity.isTouchOutsideEditText(view, ev)) {
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                this@DrugSearchActivity.hideKeyboard(imm)
            }
            return super.dispatchTouchEvent(ev)
        }
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else {
            this@DrugSearchActivity.onTouchEvent(ev)
        }
    }

    /**
     * Compares the event's coordinates with the view's bounds in window coordinates, and edges
     * count as outside. A box at left 40, top 100, 600 wide and 80 tall is inside only for x
     * between 40 and 640 and y between 100 and 180, so a press at (300, 200) is outside. A null or
     * non-EditText focus returns false.
     */
    fun isTouchOutsideEditText(view: View?, ev: MotionEvent): Boolean {
        if (view != null && view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = view.height + top
            val right = view.width + left
            return ev.getX() <= left || ev.getX() >= right || ev.getY() <= top || ev.getY() >= bottom
        }
        return false
    }

    /**
     * The activity is finished first. Then, unless a detail or notice was opened, each keyword in
     * keywordHistory is written to the local cache.
     */
    override fun finish() {
        super.finish()
        if (!this.isNavigatingAway) {
            for (item in this.keywordHistory) this.cacheDao.saveSearchHistory("", item, 2)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 200 with RESULT_OK brings back the history page, moves the cursor to
        // the end and shows the keyboard.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            this@DrugSearchActivity.showPage(MODE_HISTORY)
            this@DrugSearchActivity.binding.etKeyword.setSelection(this@DrugSearchActivity.binding.etKeyword.length())
            SystemUtil.showKeyboard(this@DrugSearchActivity.binding.etKeyword, this@DrugSearchActivity.activity)
        }
    }

    override fun onBackPressed() {
        // Default back handling pops the dosage back-stack entry when present; otherwise the
        // activity finishes, and finish may save keywordHistory.
        super.onBackPressed()
    }

    /**
     * Order matters: the binding must exist before listeners are bound, and cacheDao must be set
     * before the clear listener can fire. bindListeners subscribes the pipeline, assigning
     * wordsEmitter, before any text event can occur. The screen then opens on history with the
     * keyboard shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrugSearchBinding.inflate(layoutInflater)
        setContentView(binding.frame)
        this.setStatusBarLightMode()
        this@DrugSearchActivity.activity = this@DrugSearchActivity
        this@DrugSearchActivity.cacheDao = CacheDatabase.getUserCacheStore(applicationContext)
        this@DrugSearchActivity.bindListeners()
        this@DrugSearchActivity.showPage(MODE_HISTORY)
        SystemUtil.showKeyboard(this@DrugSearchActivity.binding.etKeyword, this@DrugSearchActivity.activity)
    }

    /**
     * Dismisses and drops the correction popup so its window does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (errorCorrectPopup != null) {
            errorCorrectPopup!!.dismiss()
            errorCorrectPopup = null
        }
    }

    override fun onPause() {
        // Drops anything still queued on handler when the screen pauses.
        this@DrugSearchActivity.handler.removeCallbacksAndMessages(null)
        super.onPause()
    }
}
