package com.ky.medical.reference.faq

import app.network.BaseObserver
import com.ky.medical.reference.bean.Question

internal class QuestionPageCallback(
        private val pageIndex: Int,
        private val activity: FaqsActivity
) : BaseObserver<List<Question>>() {

    override fun onSuccess(t: List<Question>?) {
        t?.let {
            // Offset 0 replaces the list. Any other offset appends to it.
            if (pageIndex == 0) {
                activity.questions.clear()
                // Only an empty first page shows the empty state. An empty later page adds
                // nothing.
                if (it.isEmpty()) {
                    activity.mLayoutMgr.showEmpty()
                }
            }

            activity.questions.addAll(it)
        }
        // Runs even when the body is null.
        activity.mAdapter.notifyDataSetChanged()
        // The list replaces the loading view that loadPage showed once it has items.
        if (activity.questions.isNotEmpty()) {
            activity.mLayoutMgr.showContent()
        }


        activity.recyclerView.refreshComplete()
        activity.recyclerView.loadMoreComplete()
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // The error view appears only when nothing is loaded. A failed load-more shows the
        // existing items again.
        if (activity.questions.size == 0) {
            activity.mLayoutMgr.showError()
        } else {
            activity.mLayoutMgr.showContent()
        }
        activity.recyclerView.refreshComplete()
        activity.recyclerView.loadMoreComplete()
    }

    override fun onFinish() {
    }
}
