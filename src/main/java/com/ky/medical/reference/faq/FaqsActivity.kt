/*
 * Lists medication Q&A questions with paging and lets the user open one to answer it. onCreate
 * wires up a status layout, an adapter over the shared questions list and a loading listener whose
 * refresh and load-more both go through loadPage. loadPage asks for items starting at a given
 * offset and passes that offset to QuestionPageCallback, which clears the list when the offset is
 * 0, appends the results, notifies the adapter and chooses the content, empty or error view.
 * Answering happens in FaqActivity, started for a result, and onActivityResult marks the matching
 * question as answered so its button text is bound again.
 */
package com.ky.medical.reference.faq

import adapter.BaseListAdapter
import adapter.SimpleListAdapter
import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.network.ApiManager2
import extensions.bindLifecycle
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.ky.medical.reference.DrugrefApplication
import com.ky.medical.reference.R
import com.ky.medical.reference.activity.base.BaseActivity
import com.ky.medical.reference.bean.Question
import com.ky.medical.reference.view.AppRecyclerView
import app.common.RxHelper
import status.StatusLayoutManager
import status.StatusViewListener

class FaqsActivity : BaseActivity() {

    internal lateinit var mAdapter: SimpleListAdapter<Question>
    /**
     * The adapter is built on this list, so QuestionPageCallback changes it in place and then
     * calls notifyDataSetChanged.
     */
    internal val questions = mutableListOf<Question>()
    internal lateinit var recyclerView: AppRecyclerView
    internal lateinit var mLayoutMgr: StatusLayoutManager
    private var pageIndex = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the answer request that carries data is handled.
        if (data == null || Activity.RESULT_OK != resultCode || requestCode != REQUEST_CODE_ANSWER) return

        val id = data.getStringExtra("id")
        // Every question whose id, as a string, equals the returned id is marked, and if none
        // match the list stays unchanged.
        questions.forEachIndexed { index, question ->
            if (question.id.toString() == id) {
                question.answered = "Y"
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq_list)
        setHeaderLeftButton()
        setHeaderTitle("用药问答")
        recyclerView = findViewById(R.id.recyclerView)
        mLayoutMgr = StatusLayoutManager(recyclerView, object : StatusViewListener() {
            override fun onEmptyViewCreated(view: View?) {
                super.onEmptyViewCreated(view)
                if (view != null) {
                    val textHint = view.findViewById<TextView>(R.id.text_hint)
                    val btnAction = view.findViewById<TextView>(R.id.submit)
                    textHint.text = "暂无用药问答"
                    btnAction.text = "重试"
                    // Retry goes through refresh, so it reloads from offset 0, just like a
                    // pull-to-refresh.
                    btnAction.setOnClickListener { recyclerView.refresh() }
                }
            }

            override fun onErrorViewCreated(view: View?) {
                view?.setOnClickListener {
                    pageIndex = 0
                    loadPage(pageIndex)
                }
            }
        })
        mAdapter = object : SimpleListAdapter<Question>(this, R.layout.item_faq, questions) {
            override fun bindView(
                holder: BaseListAdapter<Question>.ItemHolder,
                position: Int,
                t: Question,
                type: Int
            ) {
                (holder.getView(R.id.textTitle) as TextView).text = t.title
                (holder.getView(R.id.textDate) as TextView).text = t.releaseDate
                (holder.getView(R.id.textViewCount) as TextView).text = t.viewCount.toString()
                (holder.getView(R.id.btnAnswer) as Button).text = if (t.isAnswered()) getString(R.string.text_answered) else getString(R.string.text_answer)
            }

            override fun onItemClicked(t: Question, position: Int) {
                AnalyticsTracker.onEvent(
                    DrugrefApplication.Instance
                    , "drugqa_answer_click",
                    "用药问答-答题点击"
                )
                startActivityForResult(
                    FaqActivity.createIntent(this@FaqsActivity.context, t.id.toString()),
                    REQUEST_CODE_ANSWER
                )
            }
        }
        recyclerView.adapter = mAdapter
        recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0))
        recyclerView.setLoadingMoreEnabled(true)
        recyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onLoadMore() {
                // The offset is the number of items already held, so with 20 rows loaded the next
                // request starts at 20.
                pageIndex = questions.size
                loadPage(pageIndex)
            }

            override fun onRefresh() {
                pageIndex = 0
                loadPage(pageIndex)
            }
        })
        mLayoutMgr.showLoading()
        // The first load starts here, through the listener's onRefresh.
        recyclerView.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        recyclerView.destroy()
    }


    private fun loadPage(page: Int) {
        mLayoutMgr.showLoading()
        // Each request gets its own callback that keeps the offset, so the callback can tell a
        // refresh (0) from a load-more.
        ApiManager2.getDrugService().getDrugFaqList(start = page)
            .compose(RxHelper.ioToMainObservable())
            .map(RxHelper.resultMapper2S())
            .bindLifecycle(this)
            .subscribe(QuestionPageCallback(page, this))
    }

    companion object {
        /**
         * onActivityResult matches this code to recognise results coming back from FaqActivity.
         */
        const val REQUEST_CODE_ANSWER = 1000
    }
}
