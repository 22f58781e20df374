/*
 * Lists the drugs that match one search item passed in the intent, and lets the user narrow that
 * list with tabs or a bottom-sheet filter dialog. The item's concrete type picks which
 * DrugSearchDao query runs. Tabs, the dialog's confirm button and its live selection changes all
 * rewrite the shared filterParams map before re-querying. Only the DiseaseItem query receives that
 * map, so filters change results only for disease searches. loadResults fills the RecyclerView,
 * while loadCount runs the same query only to show the match count on the dialog's confirm button.
 */
package com.ky.medical.reference.search

import analytics.AnalyticsTracker
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ky.medical.reference.DrugrefApplication
import com.ky.medical.reference.R
import com.ky.medical.reference.activity.DrugDetailMoreNetActivity
import com.ky.medical.reference.activity.base.BaseActivity
import com.ky.medical.reference.bean.FilterBean
import com.ky.medical.reference.view.FilterLayout
import app.common.RxHelper
import database.CacheDatabase
import cyvovik.DrugSearchDao
import reference.ui.FilterGroups
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import app.binding3.DrugListBinding
import app.http2.DebugLog
import drug.model.AliasItem
import drug.model.DiseaseItem
import drug.model.DrugItem
import drug.model.DrugItem2
import drug.model.DrugTrade
import drug.model.Ingredient
import drug.model.KeywordIndication
import app.drug.DrugPermissionUtil
import extensions.bindLifecycle
import java.util.HashMap

class DrugSearchResultActivity : BaseActivity() {

    private lateinit var binding: DrugListBinding
    /**
     * Set in onCreate before the first load. Every query call goes through ?., so while this is
     * null no flowable is built and nothing is loaded.
     */
    private var drugApi: DrugSearchDao? = null
    /**
     * Shared by loadResults and loadCount. Each call overwrites it with a fresh query, so it only
     * holds the most recent one.
     */
    private var searchFlowable: Flowable<List<DrugItem>>? = null
    private lateinit var adapter: ResultAdapter
    /**
     * Backing list for ResultAdapter. Only the success callback of loadResults clears and refills
     * it.
     */
    private val drugs = mutableListOf<DrugItem>()
    /**
     * The item being searched, read from the "result" intent extra. Every tab, filter and reload
     * re-queries with it.
     */
    private var searchResult: DrugItem2? = null
    /**
     * Tracks only the subscription from loadResults, so a new list load can cancel the previous
     * one. Count queries are not tracked here.
     */
    private var loadDisposable: Disposable? = null

    /**
     * Built lazily on the first showFilterDialog call, together with the four views below. The !!
     * accesses elsewhere rely on the dialog having been opened at least once.
     */
    private var filterDialog: Dialog? = null
    private var closeIcon: ImageView? = null
    private var sureButton: Button? = null
    private var resetButton: Button? = null
    private var filterLayout: FilterLayout? = null
    /**
     * Query filter keys passed to searchDrugsFiltered. Tab selection, confirm and every change in
     * the dialog clear and rebuild this map. A reload after browsing the dialog therefore uses
     * whatever selection was last applied here.
     */
    private var filterParams: HashMap<String, Any>? = HashMap()

    //Tab栏点击统计
    private fun trackDetailClick(detail: String) {
        // Sends one "detail" parameter with the tab-click analytics event.
        val params = mutableMapOf<String, String>()
        params["detail"] = detail
        AnalyticsTracker.onEvent(
            DrugrefApplication.Instance,
            "drugs_home_searchtabs_details_disease",
            "首页-搜索-Tab栏点击详情疾病", // Event description
            params
        )
    }

    /**
     * Must run after binding is assigned. It must also run before the first loadResults, because
     * the load callback calls notifyDataSetChanged on the lateinit adapter.
     */
    fun initViews() {
        hideProgressDialog()
        dismissProgressDialog()
        binding.emptyLayout.root.visibility = View.GONE
        binding.relateDisease.visibility = View.VISIBLE
        setupTabs()
        binding.recyclerView.setPullRefreshEnabled(false)
        adapter = ResultAdapter()
        binding.recyclerView.adapter = adapter
    }

    /**
     * Tab positions 0–4 map to: no filter, drugType=chem, drugType=herb, insuranceTag=1 and
     * instructionsTag=1. The listener is registered after the tabs are added, so the automatic
     * selection of the first tab does not fire it; the initial load comes from onCreate instead.
     */
    fun setupTabs() {
        binding.tabLayout.apply {
            addTab(newTab().setText("全部"))
            addTab(newTab().setText("西药"))
            addTab(newTab().setText("中成药"))
            addTab(newTab().setText("医保"))
            addTab(newTab().setText("超说明书用药"))

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    binding.tabLayout.setTabTextColors(
                        this@DrugSearchResultActivity.resources.getColor(R.color.tab_color_n),
                        this@DrugSearchResultActivity.resources.getColor(R.color.tab_color_s)
                    )
                    // Each branch clears the map before adding its single key, so tabs never
                    // combine. For example, choosing tab 2 leaves filterParams as {drugType=herb}.
                    // Position 4 sends no analytics event.
                    when (tab.position) {
                        0 -> {
                            trackDetailClick("whole")
                            clearFilterParams()
                            binding.progress.visibility = View.VISIBLE
                            loadResults(searchResult)
                        }
                        1 -> {
                            trackDetailClick("Western_medicine")
                            clearFilterParams()
                            filterParams?.put("drugType", "chem")
                            binding.progress.visibility = View.VISIBLE
                            loadResults(searchResult)
                        }
                        2 -> {
                            trackDetailClick("Chinese_patent_medicine")
                            clearFilterParams()
                            filterParams?.put("drugType", "herb")
                            binding.progress.visibility = View.VISIBLE
                            loadResults(searchResult)
                        }
                        3 -> {
                            trackDetailClick("medical_insurance")
                            clearFilterParams()
                            filterParams?.put("insuranceTag", 1)
                            binding.progress.visibility = View.VISIBLE
                            loadResults(searchResult)
                        }
                        4 -> {
                            clearFilterParams()
                            filterParams?.put("instructionsTag", 1)
                            binding.progress.visibility = View.VISIBLE
                            loadResults(searchResult)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}

            })
        }
        // The funnel icon is the only entry point to the filter dialog.
        binding.filterIcon.setOnClickListener { showFilterDialog(it) }
    }

    /**
     * The first call builds and styles the dialog and wires its buttons. Later calls reuse it, so
     * the FilterLayout keeps its previous selection between openings.
     */
    private fun showFilterDialog(it: View?) {
        if (filterDialog == null) {
            filterDialog = Dialog(context, R.style.dialog_translucent)
            val window = filterDialog!!.window
            window?.setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.dialog_bottom_animation_n)
            window?.decorView?.setPadding(0, 0, 0, 0)

            //获得window窗口的属性
            val lp = window!!.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            //设置窗口属性
            window.attributes = lp
            window.decorView.setBackgroundColor(Color.WHITE)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Tapping outside does not close the sheet, so the close icon or the back key is
            // needed to dismiss it.
            filterDialog!!.setCanceledOnTouchOutside(false)

            // 2. set layout
            val root = LayoutInflater.from(context).inflate(R.layout.layout_drug_pop, null)
            closeIcon = root.findViewById(R.id.filter_guanbi)
            sureButton = root.findViewById(R.id.btn_sure)
            resetButton = root.findViewById(R.id.btn_reset)
            filterLayout = root.findViewById(R.id.filter_list)

            filterDialog!!.setContentView(root)
            // Filter groups are loaded once, when the dialog is created, not on every show.
            filterLayout!!.setFilterData(FilterGroups.buildFilterGroups())
            closeIcon!!.setOnClickListener { dismissFilterDialog(it) }
            resetButton!!.setOnClickListener { resetFilter(it) }
            sureButton!!.setOnClickListener { confirmFilter(it) }
        }
        // Re-registered on every show, so each selection change inside the dialog triggers
        // onFilterChanged.
        filterLayout!!.setOnFilterChangeListener { selected ->
            onFilterChanged(selected)
        }
        filterDialog!!.show()
    }

    private fun dismissFilterDialog(it: View?) {
        filterDialog!!.dismiss()
    }

    private fun resetFilter(it: View?) {
        filterLayout!!.resetFilters()
    }

    /**
     * Selecting tab 0 while another tab is active fires onTabSelected, which clears the params and
     * starts an unfiltered load. The next lines then clear the params again and apply the dialog's
     * filters. The filtered loadResults disposes that earlier load through loadDisposable. If tab
     * 0 is already selected, only the empty onTabReselected runs.
     */
    private fun confirmFilter(view: View) {
        val filterMap = filterLayout!!.filterMap
        filterDialog!!.dismiss()
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
        clearFilterParams()
        applyFilters(filterParams, filterMap!!)
        loadResults(searchResult)
    }

    /**
     * Counts the selected options across all groups. For example, {route=[oral, injection]} gives
     * 2, which sets drug_route_oral=1 and drug_route_injection=1 and then runs loadCount. A count
     * of 0 leaves the map empty and restores the plain button label without querying.
     */
    private fun onFilterChanged(selected: Map<String, List<FilterBean>>?) {
        if (selected == null) return
        clearFilterParams()
        var count = 0
        for ((key, value) in selected) {
            count += value.size
        }
        if (count == 0)
            sureButton!!.text = "确定"
        else {
            applyFilters(filterParams, selected)
            loadCount(searchResult)
        }
    }

    fun clearFilterParams() {
        filterParams?.clear()
    }

    /**
     * Translates each selected FilterBean id into a query key, usually with the value 1. Entries
     * with a null id, and ids that match no branch, add nothing. Because "chem" and "herb" both
     * write drugType, selecting both keeps whichever comes later; [chem, herb] gives
     * drugType=herb. Selecting the same id twice writes the same value again.
     */
    fun applyFilters(filterMap: HashMap<String, Any>?, requestedMap: Map<String, List<FilterBean>>) {
        for ((categoryKey, filters) in requestedMap) {
            for (filter in filters) {
                when (filter.id ?: continue) {

                    "high_risk" ->
                        filterMap?.put("highRiskTag", 1)

                    "insurance_yi" ->
                        filterMap?.put("insuranceYiTag", 1)

                    "insurance_jia" ->
                        filterMap?.put("insuranceJiaTag", 1)

                    "essential" ->
                        filterMap?.put("essentialTag", 1)

                    "infection" ->
                        filterMap?.put("infectionTag", 1)

                    "sport_disable" ->
                        filterMap?.put("sportDisabTag", 1)

                    "chem" ->{
                        filterMap?.put("drugType", "chem")
                    }
                    "herb" ->{
                        filterMap?.put("drugType", "herb")
                    }
                    "otc" ->
                        filterMap?.put("otcTag", 1)

                    "rx" ->
                        filterMap?.put("rxTag", 1)

                    "oral" ->
                        filterMap?.put("drug_route_oral", 1)

                    "injection" ->
                        filterMap?.put("drug_route_injection", 1)

                    "part" ->
                        filterMap?.put("drug_route_part", 1)

                    "elderly" ->
                        filterMap?.put("special_elderly", 1)

                    "disable" ->
                        filterMap?.put("special_disable", 1)

                    "pregnancy" ->
                        filterMap?.put("special_pregnancy", 1)

                    "children" ->
                        filterMap?.put("special_children", 1)

                    "breastfeeding" ->
                        filterMap?.put("special_breastfeeding", 1)

                    "available" ->
                        filterMap?.put("special_available", 1)

                    "yuanyan" ->
                        filterMap?.put("yuanyanTag", 1)

                    "liver" ->
                        filterMap?.put("special_liver", 1)

                    "renal" ->
                        filterMap?.put("special_renal", 1)

                    "unknown" ->
                        filterMap?.put("special_unknown", 1)

                    "instructions_yes" ->
                        filterMap?.put("instructions_yes", 1)

                    "instructions_no" ->
                        filterMap?.put("instructions_no", 1)

                    "careful" ->
                        filterMap?.put("special_careful", 1)
                }
            }
        }
    }

    /**
     * Re-runs the list query with the current searchResult and filterParams, without changing
     * either.
     */
    fun reload() {
        loadResults(searchResult)
    }

    /**
     * A null item returns immediately. Any other type outside the five listed here produces a null
     * flowable, so nothing is subscribed.
     */
    fun loadResults(result: DrugItem2?) {
        val searchItem = result ?: return
        searchFlowable = when (searchItem) {
            is Ingredient -> drugApi?.searchByIngredient(searchItem.getIngredientName(),"")
            is DrugTrade -> drugApi?.queryByField("trade_name", searchItem.getTradeName())
            is AliasItem -> drugApi?.searchByChineseAlias(searchItem.getAliasName())
            is DiseaseItem -> drugApi?.searchDrugsFiltered(
                searchItem.getDiseaseValue(),
                filterParams
            )
            is KeywordIndication -> drugApi?.searchDrugItemsByIndication(searchItem.getKeyword())
            else -> null
        }
        // The subscription is tied to the activity lifecycle and also kept in disposables. The
        // previous result load is cancelled first, so only the latest load updates the list.
        loadDisposable?.dispose()
        // Results are delivered on the main thread and bound to the activity lifecycle. On success
        // the progress bar hides, the title takes the item's name, and the whole list is replaced.
        // Errors are only logged, so the list stays as it was.
        searchFlowable?.compose(RxHelper.ioToMainFlowable())?.bindLifecycle(this)?.subscribe({ drugItems ->
            binding.progress.visibility = View.GONE
            setCyvoVikTitle(searchItem.getName())
            // A null or empty result clears the list and shows the empty layout in place of the
            // RecyclerView.
            if (!drugItems.isNullOrEmpty()) {
                drugs.clear()
                drugs.addAll(drugItems)
                adapter.notifyDataSetChanged()
                binding.emptyLayout.root.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            } else {
                drugs.clear()
                adapter.notifyDataSetChanged()
                binding.emptyLayout.root.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
        }, { throwable ->
            DebugLog.logInfo(tag, throwable.getLocalizedMessage())
        }).let { loadDisposable = it; disposables.add(it) }
    }

    /**
     * Builds the same query as loadResults but only reads the result size. It never touches drugs
     * or the empty state. Its subscription is kept only in disposables, so several count queries
     * can be in flight at once.
     */
    fun loadCount(result: DrugItem2?) {
        val searchItem = result ?: return
        searchFlowable = when (searchItem) {
            is Ingredient -> drugApi?.searchByIngredient(searchItem.getIngredientName(),"")
            is DrugTrade -> drugApi?.queryByField("trade_name", searchItem.getTradeName())
            is AliasItem -> drugApi?.searchByChineseAlias(searchItem.getAliasName())
            is DiseaseItem -> drugApi?.searchDrugsFiltered(
                searchItem.getDiseaseValue(),
                filterParams
            )
            is KeywordIndication -> drugApi?.searchDrugItemsByIndication(searchItem.getKeyword())
            else -> null
        }
        searchFlowable?.compose(RxHelper.ioToMainFlowable())?.bindLifecycle(this)?.subscribe({ drugItems ->
            val sizes =
                if (!drugItems.isNullOrEmpty()) {
                    drugItems.size
                } else
                    0
            // For example, 12 matches give the label "确定(12)个药品说明书)". A null or empty result shows
            // 0.
            sureButton!!.text = "确定(" + sizes + ")个药品说明书)"
        }, { throwable ->
            DebugLog.logInfo(tag, throwable.getLocalizedMessage())
        }).let { disposables.add(it) }
    }

    /**
     * Order matters: binding, then searchResult, then drugApi must all be set before initViews and
     * the first loadResults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrugListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val serializableExtra = intent.getSerializableExtra("result")
        // The extra must be present and be a DrugItem2, otherwise this non-null cast throws and
        // the activity fails to start.
        searchResult = serializableExtra as DrugItem2
        drugApi = CacheDatabase.getDrugSearchDao(context)
        initViews()
        loadResults(searchResult)
    }

    /**
     * Renders the drugs list directly, so any change to that list must be followed by a notify
     * call, as loadResults does.
     */
    inner class ResultAdapter : RecyclerView.Adapter<ResultAdapter.ResultViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
            val view = layoutInflater.inflate(R.layout.item_drug, parent, false)
            return ResultViewHolder(view)
        }

        override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
            val d = drugs[position]

            holder.getNameView().text =
                d.getDrugNameText()
            holder.getCorporationView().text =
                d.getCorporationValue()
            // The lock icon is hidden when DrugPermissionUtil.isDrugLimited returns true and shown
            // otherwise.
            holder.getLockView().visibility =
                if (DrugPermissionUtil.isDrugLimited(d))
                    View.GONE
                else
                    View.VISIBLE
            // drugType visibility is set only for items whose type is "disease". For other items
            // the view keeps whatever state the recycled holder already had.
            if (d.getType().equals("disease")) {
                if (d.getYuanyanText() == 1) {
                    holder.getDrugTypeView().visibility = View.VISIBLE
                } else {
                    holder.getDrugTypeView().visibility = View.GONE
                }
            }
            // The click captures this row's item d, so each row opens its own detail.
            holder.itemView.setOnClickListener { view: View? -> openDetail(d) }
        }

        override fun getItemCount(): Int {
            return drugs.size
        }

        /**
         * Looks up the four row views once per holder and exposes them through getters for
         * onBindViewHolder.
         */
        inner class ResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val nameView: TextView =
                itemView.findViewById(R.id.name)
            private val corporationView: TextView =
                itemView.findViewById(R.id.corporation)
            private val lockView: View =
                itemView.findViewById(R.id.icLock)
            private val drugTypeView: TextView =
                itemView.findViewById(R.id.drugType)

            fun getCorporationView(): TextView {
                return corporationView
            }

            fun getDrugTypeView(): TextView {
                return drugTypeView
            }

            fun getLockView(): View {
                return lockView
            }

            fun getNameView(): TextView {
                return nameView
            }
        }
    }

    /**
     * Passes the drug id as a string, plus true and null, to DrugDetailMoreNetActivity's intent
     * factory.
     */
    fun openDetail(item: DrugItem) {
        startActivity(DrugDetailMoreNetActivity.newIntent(context, item.getDrugIdText().toString(), true, null))
    }
}
