/*
 * Guide search screen: it loads saved keywords under "guide_search_history", shows them in a list
 * only when some exist, and hosts a DrugGuideSearchFragment in the container. Typing, or tapping a
 * saved keyword, calls fragment.search with the kosId intent extra and the keyword, then hides the
 * history panel. Every non-empty text change is also written back to history. The history list is
 * shared with the adapter, so it is changed in place and then followed by notifyDataSetChanged.
 */
package com.ky.medical.reference.activity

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
import com.ky.medical.reference.R
import com.ky.medical.reference.activity.base.BaseActivity
import com.ky.medical.reference.common.constant.SearchHistoryManager
import com.ky.medical.reference.common.constant.SharedManager
import com.ky.medical.reference.common.widget.MyListView
import com.ky.medical.reference.common.widget.view.ClearableEditText
import com.ky.medical.reference.fragment.DrugGuideSearchFragment

/**
 * 药品指南界面搜索
 */
class DrugGuideSearchActivity : BaseActivity() {

    /**
     * Assigned after the history listeners are registered; they read it only when fired, by which
     * time onCreate has set it.
     */
    private lateinit var fragment: DrugGuideSearchFragment
    private lateinit var adapter: DrugNameHistoryAdapter
    /**
     * Backing list given to the adapter; it is cleared and refilled in place so the adapter sees
     * the new contents.
     */
    val history: MutableList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_guide)
        setStatusBarLightMode()
        val searchHistory: NestedScrollView = findViewById(R.id.guide_search_history)
        val lv: MyListView = findViewById(R.id.lv)
        val deleteAll: ImageView = findViewById(R.id.deleteAll)
        val etKeyword: ClearableEditText = findViewById(R.id.etKeyword)
        val textCancel: TextView = findViewById(R.id.text_cancel)
        // Passed to every search; the !! uses below throw if this extra is absent.
        val kosId = intent.getStringExtra("kosId")
        history.addAll(
            SearchHistoryManager.getSearchHistoryArray(
                "guide_search_history",
                SharedManager.guideSearchHistory
            )
        )

        // With no saved keywords the adapter is never created, so adapter is only used inside this
        // branch.
        if (history.size > 0) {
            adapter = DrugNameHistoryAdapter(getContext(), history)
            lv.adapter = adapter

            // Clears storage first, then empties the shared list so the view matches.
            deleteAll.setOnClickListener {
                SearchHistoryManager.clearSearchHistory(SharedManager.guideSearchHistory)
                history.clear()
                adapter.notifyDataSetChanged()
            }

            lv.setOnItemClickListener { parent, view, position, id ->
                val searchKeyword = parent.getItemAtPosition(position) as String
                fragment.search(kosId!!, searchKeyword)
                // setText fires afterTextChanged, so this keyword is searched a second time and
                // saved to history again.
                etKeyword.setText(searchKeyword)
                searchHistory.visibility = View.GONE
            }

            // Removes one stored entry, then reloads the whole list from storage instead of
            // deleting locally, so the view mirrors what was persisted.
            adapter.setListener { name ->
                SearchHistoryManager.clearItemHistory(
                    name,
                    "guide_search_history",
                    SharedManager.guideSearchHistory
                )
                history.clear()
                history.addAll(
                    SearchHistoryManager.getSearchHistoryArray(
                        "guide_search_history",
                        SharedManager.guideSearchHistory
                    )
                )
                adapter.notifyDataSetChanged()
            }
        } else {
            searchHistory.visibility = View.GONE
        }

        fragment = DrugGuideSearchFragment()
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.commit()
        etKeyword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty text starts no search and does not bring the history panel back.
                if (!TextUtils.isEmpty(s.toString())) {
                    fragment.search(kosId!!, s.toString())
                    // Runs on each keystroke with the full current text, not only on submit.
                    SearchHistoryManager.setSearchHistoryArray(
                        s.toString(),
                        "guide_search_history",
                        SharedManager.guideSearchHistory
                    )
                    searchHistory.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        textCancel.setOnClickListener {
            finish()
        }
    }
}
