/*
 * Stacks an optional title above a vertical list of items with dividers, and animates its own
 * height so that either every item shows or only the items up to a chosen index. Items go in
 * through addItem, which also takes one row height (item plus divider) after the first layout.
 * animateToIndex turns an index into a target height from that row height and the title's measured
 * height, then drives layoutParams.height with a ValueAnimator. expand, collapse and setListener
 * update expandState, which the animation reports to the listener when it ends.
 */
package com.ky.medical.reference.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ky.medical.reference.R
import kotlin.math.max
import kotlin.math.min

class ExpandableView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Callbacks from animateToIndex: onProgress gets the signed fraction of the distance still to
     * travel, and onFinished gets expandState as it stands when the animation ends.
     */
    interface ExpandListener {
        fun onProgress(deltaY: Float)
        fun onFinished(state: Int)
    }

    companion object {
        const val STATE_EXPANDED = 1
        const val STATE_COLLAPSED = 0
        const val STATE_NONE = -1
    }


    private var titleView: View? = null
    private val itemViews = mutableListOf<View>()
    /**
     * Height of one row including its divider; 0 means it has not been measured yet, and every row
     * is assumed to have this same height.
     */
    private var itemHeight = 0
    /**
     * Zero-based index of the last item left visible when collapsed.
     */
    private var collapseIndex = 0
    private var listener: ExpandListener? = null
    private var expandState: Int = STATE_EXPANDED

    init {
        this.orientation = VERTICAL
        this.showDividers = SHOW_DIVIDER_MIDDLE
        this.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.divider_list))
    }

    fun addItem(view: View?) {
        if (view != null) {
            addView(view)
            itemViews.add(view)
            // The height is read after layout via post, because view.height is 0 before then; any
            // later posts do nothing once itemHeight is set.
            if (itemHeight == 0) {
                view.post {
                    measureItemHeight(view)
                }
            }
        }
    }

    fun setTitleView(view: View?) {
        if (titleView != null) {
            throw IllegalArgumentException("title view already exists")
        } else {
            titleView = view
            // measure(0, 0) passes UNSPECIFIED specs, so the title's measuredHeight is known
            // before layout; animateToIndex relies on that value.
            view?.measure(0, 0)
            addView(titleView, 0)
        }

    }

    /**
     * this method should be performed asynchronously, cause the view may not lay out.
     */
    private fun measureItemHeight(view: View) {
        if (itemHeight == 0) {
            itemHeight = view.height + dividerDrawable.intrinsicHeight
        }
    }

    fun collapse() {
        // Clamps to the last item; with no items the index becomes -1, and the target height is
        // the title alone.
        if (collapseIndex > itemViews.size - 1) {
            collapseIndex = itemViews.size - 1
        }
        animateToIndex(collapseIndex)
        expandState = STATE_COLLAPSED
    }

    fun animateToIndex(index: Int) {
        // Title height comes from its measured height, taken when it was set. Example: itemHeight 100,
        // index 2, title 60 gives 360.
        val endHeight = itemHeight * (index + 1) + (if (titleView == null) 0 else titleView!!.measuredHeight)
        val startHeight = measuredHeight
        val deltaY = Math.abs(measuredHeight - endHeight)
        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        animator.duration = 500
        animator.addUpdateListener { anim ->
            layoutParams = layoutParams.apply {
                height = (anim.animatedValue as Int)
            }
            // This equals -|endHeight - value| / deltaY, so it runs from -1 at the start to 0 at
            // the end. Example: start 400, end 200 and value 300 give -100 / 200 = -0.5.
            // max(deltaY, 1) avoids dividing by zero when the view is already at the target.
            listener?.onProgress((min(endHeight, anim.animatedValue as Int) - max(
                    endHeight,
                    anim.animatedValue as Int
            )) / max(deltaY, 1).toFloat())
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                TODO("Not yet implemented")
            }

            // Reads expandState at the end, so it sees the state that expand or collapse set right
            // after starting the animation.
            override fun onAnimationEnd(animation: Animator) {
                listener?.onFinished(expandState)
            }

            override fun onAnimationCancel(animation: Animator) {
                TODO("Not yet implemented")
            }

            override fun onAnimationStart(animation: Animator) {
            }


        })
        animator.start()
    }

    fun expand() {
        animateToIndex(itemViews.size - 1)
        expandState = STATE_EXPANDED
    }

    fun setListener(listener: ExpandListener?) {
        this.listener = listener
        // Toggles the view: a collapsed view expands and an expanded one collapses. Because
        // expandState starts as expanded, the first call collapses.
        when (expandState) {
            STATE_COLLAPSED -> expand()
            STATE_EXPANDED -> collapse()
        }
    }

    /**
     * itemHeight is kept, so items added later reuse the first measured row height.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        itemViews.clear()
        titleView = null
    }

    /**
     * Applies at once by collapsing; collapse clamps values past the last item.
     */
    fun setCollapseIndex(index: Int) {
        this.collapseIndex = index
        collapse()
    }
}
