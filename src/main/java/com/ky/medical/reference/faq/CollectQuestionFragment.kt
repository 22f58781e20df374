/*
 * Shows a paged list of collected questions in a RecyclerView supplied by BaseListFragment.
 * onLoadData requests a page of collections and hands the resulting list to setData, while a
 * failed request switches the status layout to its empty view. bindItem fills each row from a
 * Question and hides the answer button, and tapping a row opens FaqActivity for that question's
 * id.
 */
package com.ky.medical.reference.faq

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiManager2
import app.network.BaseObserver
import extensions.bindLifecycle
import com.ky.medical.reference.R
import com.ky.medical.reference.bean.Question
import com.ky.medical.reference.fragment.BaseListFragment
import app.common.RxHelper

class CollectQuestionFragment : BaseListFragment<Question, CollectQuestionFragment.QuestionViewHolder>() {
    /**
     * The page value passed in is sent unchanged as the start parameter of the request.
     */
    override fun onLoadData(page: Int) {
        ApiManager2.getDrugService().getCollections(start = page)
                .compose(RxHelper.ioToMainObservable())
                .map(RxHelper.resultMapper2S())
                .bindLifecycle(this)
                .subscribe(object : BaseObserver<List<Question>>() {
                    override fun onFinish() {

                    }

                    override fun onSuccess(t: List<Question>?) {
                        // A null body counts as an empty page, so setData always runs on success.
                        setData(t ?: ArrayList())
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // After the base error handling runs, the failure is shown with the empty
                        // layout set in onActivityCreated rather than with a separate error view.
                        statusLayout.showEmpty()
                    }

                })
    }

    override fun bindItem(position: Int, data: Question, holder: QuestionViewHolder) {
        holder.titleView.text = data.title
        holder.dateView.text = data.releaseDate
        holder.viewCountView.text = data.viewCount.toString()
        // Collected items reuse the item_faq row, but the answer button is hidden here.
        holder.answerButton.visibility = View.GONE
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val view = layoutInflater.inflate(R.layout.item_faq, parent, false)
        return QuestionViewHolder(view)
    }

    override fun onItemClick(position: Int, data: Question) {
        startActivity(FaqActivity.createIntent(requireContext(), data.id.toString()))
    }

    class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(R.id.textTitle)
        val dateView = itemView.findViewById<TextView>(R.id.textDate)
        val viewCountView = itemView.findViewById<TextView>(R.id.textViewCount)
        val answerButton = itemView.findViewById<View>(R.id.btnAnswer)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Removes the first item decoration the list carries, so rows are shown without it.
        binding?.recyclerView?.removeItemDecoration(
                binding!!.recyclerView.getItemDecorationAt(0))
        statusLayout.layout.setEmptyLayout(R.layout.layout_empty_inc)
    }
}
