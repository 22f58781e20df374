/*
 * News search screen with a saved-history panel under "drug_information_search_history" and a
 * hosted NewsSearchFragment. Text changes go into an RxJava Flowable through a captured emitter.
 * throttleLatest lets through at most one keyword per second, and that keyword reaches
 * fragment.search on the main thread. Tapping a history entry takes the same path by setting the
 * edit text. Each non-empty change is saved to history immediately, without throttling.
 */
package com.ky.medical.reference.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentTransaction
import app.adapter.DrugNameHistoryAdapter
import app.http2.SystemUtil
import com.ky.medical.reference.R
import com.ky.medical.reference.activity.base.BaseActivity
import com.ky.medical.reference.common.constant.SearchHistoryManager
import com.ky.medical.reference.common.constant.SharedManager
import com.ky.medical.reference.common.widget.MyListView
import com.ky.medical.reference.common.widget.view.ClearableEditText
import com.ky.medical.reference.fragment.NewsSearchFragment
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class NewsSearchActivity : BaseActivity() {

    /**
     * Created before the listeners are wired; it is only called from the subscriber.
     */
    private lateinit var fragment: NewsSearchFragment
    private lateinit var adapter: DrugNameHistoryAdapter
    val history: MutableList<String> = ArrayList()
    /**
     * Set by the Flowable.create callback when subscribe runs in onCreate; afterTextChanged needs
     * that to have happened first, or this lateinit is read unset.
     */
    private lateinit var emitter: FlowableEmitter<String>
    @SuppressLint("AutoDispose", "CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_news)
        setStatusBarLightMode()
        val searchHistory: NestedScrollView = findViewById(R.id.drug_information_search_history)
        val lv: MyListView = findViewById(R.id.lv)
        val deleteAll: ImageView = findViewById(R.id.deleteAll)
        val etKeyword: ClearableEditText = findViewById(R.id.etKeyword)
        val textCancel: TextView = findViewById(R.id.text_cancel)
        history.addAll(
            SearchHistoryManager.getSearchHistoryArray(
                "drug_information_search_history",
                SharedManager.drugInformationSearchHistory
            )
        )
        //操作的Fragment
        fragment = NewsSearchFragment()

        // With no saved keywords the adapter is never created and the panel is hidden.
        if (history.size > 0) {
            adapter = DrugNameHistoryAdapter(getContext(), history)
            lv.adapter = adapter

            deleteAll.setOnClickListener {
                SearchHistoryManager.clearSearchHistory(SharedManager.drugInformationSearchHistory)
                history.clear()
                adapter.notifyDataSetChanged()
            }

            lv.setOnItemClickListener { parent, view, position, id ->
                val searchKeyword = parent.getItemAtPosition(position) as String
                // setText feeds the keyword through the throttled search below.
                etKeyword.setText(searchKeyword)
                searchHistory.visibility = View.GONE
            }

            // Removes one stored entry, then reloads the full list from storage so the view
            // mirrors what was persisted.
            adapter.setListener { name ->
                SearchHistoryManager.clearItemHistory(
                    name,
                    "drug_information_search_history",
                    SharedManager.drugInformationSearchHistory
                )
                history.clear()
                history.addAll(
                    SearchHistoryManager.getSearchHistoryArray(
                        "drug_information_search_history",
                        SharedManager.drugInformationSearchHistory
                    )
                )
                adapter.notifyDataSetChanged()
            }
        } else {
            searchHistory.visibility = View.GONE
        }

        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.commit()

        // The create lambda runs at subscription, storing the emitter; BUFFER keeps every
        // keystroke if the subscriber falls behind.
        val flowable: Flowable<String> =
            Flowable.create({ emitter -> this.emitter = emitter }, BackpressureStrategy.BUFFER)

        SystemUtil.showKeyboard(etKeyword, context)
        etKeyword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Sends the full current text; the throttle below decides which texts reach
                    // the fragment.
                    emitter.onNext(s.toString())
                    // Saving to history is not throttled, so every non-empty change is stored.
                    SearchHistoryManager.setSearchHistoryArray(
                        s.toString(),
                        "drug_information_search_history",
                        SharedManager.drugInformationSearchHistory
                    )
                    searchHistory.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }
        })
        // 输入内容节流后再搜索
        flowable.throttleLatest(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // throttleLatest example: "a" typed at 0 ms is searched at once; "ab" at 200 ms
                // and "abc" at 600 ms are held, and only "abc" is searched when the second ends.
                // The late emission comes from a timer thread, so observeOn moves the call to the
                // main thread.
                fragment.search(it)
            }

        textCancel.setOnClickListener {
            finish()
        }
    }


}
