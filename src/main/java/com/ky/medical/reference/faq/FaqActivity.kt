/*
 * Shows one drug quiz question, lets the user pick options and submit them, then marks the correct
 * and wrongly chosen options and reveals the analysis. onCreate binds views and reads the id. A
 * runnable posted on the options list then builds the loading manager and calls loadQuestion. Its
 * result fills the title, date and options through showQuestion and renderOptions, then the
 * collect status is queried. Submitting sends the picked and correct option numbers to the server;
 * on success the options are drawn again in result mode, which also shows previous and next
 * buttons that reload this screen in place. The toolbar menu handles sharing, collecting and up
 * navigation, and the activity returns the current id with a result code that tells whether a
 * submit was tapped.
 */
package com.ky.medical.reference.faq

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import share.ShareContent
import share.ShareDialog
import share.ShareHelper

import cn.magicwindow.mlink.annotation.MLinkRouter
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.ky.medical.reference.DrugrefApplication
import com.ky.medical.reference.R
import com.ky.medical.reference.activity.MainTabsActivity
import com.ky.medical.reference.activity.base.BaseActivity
import com.ky.medical.reference.bean.Question
import com.ky.medical.reference.common.util.UserUtils

import app.network.ApiManager2
import app.network.BaseObserver
import app.common.RxHelper
import app.loading.LoadingCallback
import app.loading.LoadingManager
import analytics.AnalyticsTracker

import extensions.bindToLifecycle
import extensions.showToast

import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

@MLinkRouter(keys = ["q"])
class FaqActivity : BaseActivity() {
    /**
     * Id of the question on screen. It is read from the "id" extra, replaced when previous or next
     * is tapped, and returned by finishWithResult.
     */
    private var questionId: String? = null
    private lateinit var textQuestionTitle: TextView
    private lateinit var textShare: TextView
    private lateinit var textDate: TextView
    private lateinit var llOptions: LinearLayout
    private lateinit var textAnalysis: TextView
    private lateinit var btnSubmit: Button
    private lateinit var l0: LinearLayout


    private val selectedOptions: MutableList<String> = ArrayList() // 已选选项的序号，如：["1", "2"] 或 ["1"]
    /**
     * Whether the current user has collected this question. It drives the menu icon in
     * onPrepareOptionsMenu and decides whether toggleCollect sends add or del.
     */
    private var collected = false
    private lateinit var ll_toggle: LinearLayout
    /**
     * Last question returned by loadQuestion, null until the first load succeeds. Share, submit
     * and collect do nothing while it is null.
     */
    private var question: Question? = null
    /**
     * Created only in initLayoutManager, which runs after the first layout pass. loadQuestion uses
     * it, so calling loadQuestion before then fails on the uninitialised lateinit.
     */
    private lateinit var mLayoutMgr: LoadingManager
    /**
     * Set to null on every successful load, so openShareDialog builds it again for the new
     * question.
     */
    var shareContent: ShareContent? = null
    var shareDialog: ShareDialog? = null
    /**
     * Set by any submit tap, even before the server replies, and never reset. finishWithResult
     * turns it into RESULT_OK.
     */
    private var answered = false
    /**
     * Source tag from the "from" extra. The values "push" and "link" make back and up navigation
     * open MainTabsActivity first.
     */
    private var from: String? = null
    private lateinit var btn_previous_question: Button
    private lateinit var btn_next_question: Button
    private lateinit var rlAnalysis: RelativeLayout

    /**
     * The caller gets the current questionId, which after previous or next navigation is the last
     * question shown rather than the one launched. The result code is RESULT_OK only if a submit
     * was tapped in this activity instance.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("id", questionId)
        setResult(if (answered) RESULT_OK else RESULT_CANCELED, intent)
        finish()
    }

    /**
     * finish() does not stop the method that called this one. That is why onNewIntent checks
     * isFinishing before loading.
     */
    private fun loadQuestionIdFromIntent() {
        questionId = intent.getStringExtra("id")
        if (TextUtils.isEmpty(questionId)) {
            showToast(this, "问题不存在")
            finish()
        }
    }

   
    /**
     * Tracking fires before the request. answered is flagged right after submitAnswer starts the
     * call, not when the call succeeds.
     */
    private fun bindSubmitButton() {
        btnSubmit.setOnClickListener{
            AnalyticsTracker.trackEvent(
                DrugrefApplication.Instance,
                "drugqa_answer_confirm_click",
                "用药问答-答题-确认点击"
            )
            submitAnswer()
            answered = true
        }
    }

    /**
     * Checks the selection against the question's answers locally through checkAnswer and sends
     * "correct" or "wrong" together with both lists as JSON array strings. For example, picking B
     * and D on a question whose answers are ["2"] sends optionChoice ["2","4"] and optionCorrect
     * ["2"].
     */
    private fun submitAnswer() {
        // Nothing is sent while no question has loaded. Inside run, id and answers refer to the
        // Question, not the activity.
        question?.run {
            val selectedOptionsArray = JSONArray()
            for (option in selectedOptions) {
                selectedOptionsArray.put(option)
            }

            val answers = JSONArray()
            for (answer in this.answers) {
                answers.put(answer)
            }

            val answerType = if (checkAnswer(selectedOptions)) "correct" else "wrong"

            val answerRequest = ApiManager2.getDrugStringService()
                .answer(
                    questionId = id,
                    statusAnswer = answerType,
                    optionChoice = selectedOptionsArray.toString(),
                    optionCorrect = answers.toString()
                )
                .compose(RxHelper.ioToMainObservable())
            answerRequest.bindToLifecycle(this@FaqActivity).subscribe(object : BaseObserver<String?>() {
                override fun onSuccess(result: String?) {
                    // A non-empty err_msg is shown as a toast and leaves the screen in answering
                    // mode. Only an empty one switches the options to result mode.
                    if (result != null) {
                        val activity = this@FaqActivity
                        val error = JSONObject(result).optString("err_msg") ?: ""
                        if (!TextUtils.isEmpty(error)) {
                            showToast(activity, error)
                        }

                        if (TextUtils.isEmpty(error)) {
                            question?.let {
                                activity.renderOptions(it, true)
                            }
                        }
                    }
                }

                // Runs after success or failure, so the busy dialog is hidden either way.
                override fun onFinish() {
                    hideBusyDialog()
                }
            })
        }

    }

    private fun initViews() {
        textShare.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
        // Posted so it runs after llOptions is laid out and after onCreate returns. By then
        // loadQuestionIdFromIntent has set questionId for the first load.
        llOptions.post { this.initLayoutManager() }
        // The analysis stays hidden until renderOptions runs in result mode.
        rlAnalysis.setVisibility(View.GONE)
        textShare.setOnClickListener{
            if (question == null) {
                return@setOnClickListener
            }
            openShareDialog()
        }
        // Previous reloads in place. It starts the request with the neighbour id, updates the id,
        // and resets the view to answering mode with an empty selection and a disabled submit, so
        // the next render starts clean.
        btn_previous_question.setOnClickListener{
            AnalyticsTracker.trackEvent(
                DrugrefApplication.Instance,
                "drugqa_last_click",
                "用药问答-上一题点击"
            )
            // The neighbour id is read from the question still on screen. The new question arrives
            // asynchronously, so both lines see the old question.
            loadQuestion(question?.preProblem.toString())
            questionId = question?.preProblem.toString()
            ll_toggle.setVisibility(View.GONE)

            btnSubmit.setVisibility(View.VISIBLE)
            rlAnalysis.setVisibility(View.GONE)
            btnSubmit.setEnabled(false)
            selectedOptions.clear()
        }
        // Same reset as previous, using nextProblem instead.
        btn_next_question.setOnClickListener{
            AnalyticsTracker.trackEvent(
                DrugrefApplication.Instance,
                "drugqa_next_click",
                "用药问答-下一题点击"
            )
            loadQuestion(question?.nextProblem.toString())
            questionId = question?.nextProblem.toString()
            ll_toggle.setVisibility(View.GONE)
            btnSubmit.setVisibility(View.VISIBLE)
            rlAnalysis.setVisibility(View.GONE)
            btnSubmit.setEnabled(false)
            selectedOptions.clear() }
    }


    /**
     * The badge text gets its spans before the title is appended. Because the spans are
     * SPAN_EXCLUSIVE_EXCLUSIVE, the appended title does not take on the smaller size or the
     * white-on-primary colours.
     */
    private fun showQuestion() {
        question?.run {
            val builder = if (isMulti()) SpannableStringBuilder(" 多选题 ") else SpannableStringBuilder(" 单选题 ")
            builder.setSpan(RelativeSizeSpan(0.6f), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(
                ForegroundColorSpan(Color.WHITE),
                0,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                BackgroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
                0,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textQuestionTitle.setText(builder)
            textQuestionTitle.append (title)
            textDate.setText(releaseDate)
            renderOptions(this)
        }
    }

    /**
     * Rebuilds every option row from scratch, so it serves both the answering pass (showResult
     * false) and the result pass after a successful submit. selectedOptions carries over between
     * the two passes and decides which rows show as wrong.
     */
    private fun renderOptions(question: Question, showResult: Boolean = false) {

        question.run {

        llOptions.removeAllViews()
            // Row letters run A, B, C and so on, advanced once per row at the end of the loop.
            var ch: Char = 'A'
            for ((index, option) in options.withIndex()) {
                val view = layoutInflater.inflate(R.layout.item_faq_options, llOptions, false)
                val textSerial: TextView = view.findViewById<TextView>(R.id.textSerial)
                val textOptionContent: TextView = view.findViewById<TextView>(R.id.textOptionContent)
                val icStatus = view.findViewById<ImageView>(R.id.icStatus)
                // Set on every row with the same text, so after the loop it simply holds the
                // question's analysis.
                textAnalysis.text = analysis
                textSerial.text = ch.toString()
                textOptionContent.text = option




                if (!showResult) {
                    icStatus.visibility = View.INVISIBLE
                    view.setOnClickListener {
                        // Choices are stored as 1-based strings, so the third row toggles "3". In
                        // single-choice mode a new pick first clears the list and every row's
                        // highlight, so tapping B after A leaves ["2"]. In multi-choice mode, A
                        // then C leaves ["1","3"], and tapping A again leaves ["3"].
                        if (view.isSelected()) {
                            selectedOptions.remove((index + 1).toString())
                        } else {
                            if (!isMulti()) {
                                // 非多选，clear选定内容
                                selectedOptions.clear()
                                val childCount = llOptions.childCount
                                for (i in 0 until childCount) {
                                    llOptions.getChildAt(i).isSelected = false
                                    val textSerial =
                                        llOptions.getChildAt(i)
                                            .findViewById<TextView>(R.id.textSerial)
                                    val textOptionContent =
                                        llOptions.getChildAt(i)
                                            .findViewById<TextView>(R.id.textOptionContent)
                                    textSerial.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.text_color
                                        )
                                    )
                                    textOptionContent.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.text_color
                                        )
                                    )
                                }

                            }
                            selectedOptions.add((index + 1).toString())
                        }
                        // The selected flag flips after the list is updated, so the colour branch
                        // below follows the new state.
                        view.setSelected(!view.isSelected())
                        if (view.isSelected()) {
                            textSerial.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color4B7
                                )
                            )
                            textOptionContent.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color4B7
                                )
                            )
                        } else {
                            textSerial.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.text_color
                                )
                            )
                            textOptionContent.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.text_color
                                )
                            )
                        }
                        // Submit is enabled only while at least one option is chosen.
                        btnSubmit.isEnabled = !selectedOptions.isEmpty()
                    }
                } else {

                    // These screen-wide changes repeat for each row with the same values. The
                    // previous/next row stays hidden when the question has neither neighbour.
                    btnSubmit.visibility = View.GONE
                    ll_toggle.visibility =
                        if (this@FaqActivity.question?.preProblem?.isNotEmpty() == true || this@FaqActivity.question?.nextProblem?.isNotEmpty() == true
                        )  View.VISIBLE else View.GONE
                    btn_previous_question.visibility =
                        if (this@FaqActivity.question?.preProblem?.isNotEmpty() == true) View.VISIBLE else View.GONE
                    btn_next_question.visibility =
                        if (this@FaqActivity.question?.nextProblem?.isNotEmpty() == true) View.VISIBLE else View.GONE
                    rlAnalysis.visibility = View.VISIBLE
                    icStatus.visibility = View.VISIBLE
                    // Correct answers are checked first, so a chosen correct option shows as
                    // right. Only chosen options outside answers show as wrong, and every other
                    // row hides its icon. With answers ["2"] and selection ["3"], B is green with
                    // the right icon, C is red with the wrong icon, and A and D stay plain.
                    if (answers.contains((index + 1).toString())) {
                        view.setBackgroundResource(R.drawable.dra_faq_option_success)
                        icStatus.setImageResource(R.mipmap.ic_faq_options_right)
                        textSerial.setTextColor(
                            ContextCompat.getColor(
                                getContext(),
                                R.color.col_faq_success
                            )
                        )
                        textOptionContent.setTextColor(
                            ContextCompat.getColor(
                                getContext(),
                                R.color.col_faq_success
                            )
                        )
                    } else if (selectedOptions.contains((index + 1).toString())) {
                        view.setBackgroundResource(R.drawable.dra_faq_option_wrong)
                        icStatus.setImageResource(R.mipmap.ic_faq_options_wrong)
                        textSerial.setTextColor(
                            ContextCompat.getColor(
                                getContext(),
                                R.color.col_faq_wrong
                            )
                        )
                        textOptionContent.setTextColor(
                            ContextCompat.getColor(
                                getContext(),
                                R.color.col_faq_wrong
                            )
                        )
                    } else {
                        icStatus.visibility = View.INVISIBLE
                    }
                }

                llOptions.addView(view)
                ch++
            }
        }

    }

    /**
     * Builds the loading manager, whose retry callback reloads the current questionId, then starts
     * the first load.
     */
    private fun initLayoutManager() {
        val top = btnSubmit.top
        mLayoutMgr = LoadingManager.create(l0, object : LoadingCallback() {
            override fun onEmptyClick(view: View?) {
                super.onEmptyClick(view)
            }

            // The retry view gets a listener that reloads questionId as it stands when it is
            // tapped.
            override fun onRetryClick(retryView: View?) {
                retryView?.setOnClickListener {
                    loadQuestion(questionId.toString())
                }
            }
        })
        loadQuestion(questionId.toString())
    }

    /**
     * Views are bound before initViews and bindSubmitButton attach listeners to them. The id is
     * read last, but still before the posted first load runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)
        setStatusBarLightMode()
        setToolbarTitle("用药问答")
        textQuestionTitle = findViewById(R.id.textQuestionTitle)
        textDate = findViewById(R.id.textDate)
        llOptions = findViewById(R.id.llOptions)
        textAnalysis = findViewById(R.id.textAnalysis)
        btnSubmit = findViewById(R.id.btnSubmit)
        ll_toggle = findViewById(R.id.ll_toggle)
        l0 = findViewById(R.id.l0)
        btn_previous_question = findViewById(R.id.btn_previous_question)
        btn_next_question = findViewById(R.id.btn_next_question)
        rlAnalysis = findViewById(R.id.rlAnalysis)
        textShare = findViewById(R.id.textShare)
        val bundle = intent.extras
        if (bundle != null) {
            from = bundle.getString("from")
        }
        initViews()
        bindSubmitButton()
        loadQuestionIdFromIntent()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent's question replaces the shown one and is loaded in answering mode, as
        // previous and next do.
        setIntent(intent)
        // If the new intent has no id, finish() sets isFinishing and the reload below is skipped.
        loadQuestionIdFromIntent()
        if (!isFinishing) {
            loadQuestion(questionId.toString())
            ll_toggle.setVisibility(View.GONE)
            btnSubmit.setVisibility(View.VISIBLE)
            rlAnalysis.setVisibility(View.GONE)
            btnSubmit.setEnabled(false)
            selectedOptions.clear()
        }
    }

    /**
     * Does not call the default back handling. Entries from push or link first start
     * MainTabsActivity with CLEAR_TOP. Every path ends in finishWithResult, so the caller receives
     * the id and the result code.
     */
    override fun onBackPressed() {
         val isPush = ("push" == from)
         val isLink = ("link" == from)
         if (isPush || isLink) {
             val intent = Intent(context, MainTabsActivity::class.java)
             intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
                 }
         finishWithResult()

    }

    /**
     * Share, collect and up return true. Any other item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true
        val itemId = item.itemId
        if (itemId == R.id.share) {
            AnalyticsTracker.trackEvent(
                DrugrefApplication.Instance,
                "drugqa_share_click",
                "用药问答-分享点击"
            )
            openShareDialog()
        } else if (itemId == R.id.collect) {
            AnalyticsTracker.trackEvent(
                DrugrefApplication.Instance,
                "drugqa_collect_click",
                "用药问答-收藏点击"
            )
            // The act string follows the current state: a collected question sends del, otherwise
            // add.
            toggleCollect(if (collected) "del" else "add")
        } else if (itemId == android.R.id.home) {

            val isPush = ("push" == from)
            val isLink = ("link" == from)
            if (isPush || isLink) {
                val intent = Intent(context, MainTabsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }

            finishWithResult()
        } else {
            result =  super.onOptionsItemSelected(item)
        }
        return result
    }

    /**
     * Puts the collect icon on the menu's first item based on collected. invalidateOptionsMenu
     * calls after collect requests make this run again.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            val menuItem = menu.getItem(0)
            menuItem?.setIcon(
                if (collected) R.mipmap.ic_question_collect else R.mipmap.ic_question_not_collect
            )
        }
        return true
    }


    /**
     * Shows the loading view, then requests the question for id. On failure the retry view
     * appears.
     */
    private fun loadQuestion(id:String) {
        mLayoutMgr.showLoading()
        val bean = ApiManager2.getDrugService()
            .getQuestion(id = id)
            .compose(RxHelper.ioToMainObservable())
            .map(RxHelper.resultMapper2())
        bean.bindToLifecycle(this).subscribe(object : BaseObserver<Question?>() {
            // Steps run in order: store the question and drop the cached share content, render,
            // swap the loading view for the content, then ask for the collect status of the same
            // id.
            override fun onSuccess(question: Question?) {
                this@FaqActivity.question = question
                shareContent = null
                showQuestion()
                mLayoutMgr.showContent()
                fetchCollectStatus(id)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mLayoutMgr.showRetry()
            }

            override fun onFinish() {

            }
        })
    }

    /**
     * The data object maps user ids to a flag. Only "Y" under the current user's id counts as
     * collected, and a missing data object means not collected. Parse errors are printed and leave
     * collected unchanged.
     */
    private fun fetchCollectStatus(id:String) {
        val bean = ApiManager2.getDrugStringService()
            .getQuestionCollectStatus(id = id)
            .compose(RxHelper.ioToMainObservable())
        bean.bindToLifecycle(this).subscribe(object : BaseObserver<String?>() {
            override fun onSuccess(result: String?) {
                try {
                    val collectJson = JSONObject(result).optJSONObject("data")
                    var collectStatus = "N"
                    if (collectJson != null) {
                        collectStatus = collectJson.optString(UserUtils.getUserId())
                    }
                    collectStatus = if (collectJson == null || collectStatus == null) "N" else collectStatus
                    collected = "Y" == collectStatus
                    invalidateOptionsMenu()
                } catch (jsonException: Exception) {
                    jsonException.printStackTrace()
                }
            }

            override fun onFinish() {}
        })
    }

    /**
     * Shows a busy dialog while the add or del request runs and hides it in onFinish.
     */
    private fun toggleCollect(type: String) {
        question?.let {
            showBusyDialog()
            val bean = ApiManager2.getDrugStringService()
                .collectQuestionOpt(questionId = it.id, act = type)
                .compose(RxHelper.ioToMainObservable())
            bean.bindToLifecycle(this).subscribe(object : BaseObserver<String?>() {
                override fun onSuccess(result: String?) {
                    val errMsg = JSONObject(result).optString("err_msg") ?: ""
                    if (errMsg.isEmpty()) {
                        showToast(this@FaqActivity, "操作成功")
                        // Flipped locally only on success, with no fresh status request. The menu
                        // is invalidated so the icon follows.
                        collected = !collected
                        invalidateOptionsMenu()
                    } else {
                        showToast(this@FaqActivity, "操作失败")
                    }
                }

                override fun onFinish() {
                    hideBusyDialog()
                }
            })
        }

    }

    private fun openShareDialog() {
        // The share content is built on the first open for each question and reused until
        // another question loads.
        if (shareContent == null) {
            // questionId fills the single %s of URL_FORMAT. The description becomes the question
            // content, then a tilde, then that URL.
            val url = String.format(Locale.CHINA, URL_FORMAT, questionId)
            // With no question loaded yet, the method returns before any dialog is created.
            val currentQuestion:Question=question ?: return
            val question = currentQuestion.title
            val desc = currentQuestion.content
            val data = ShareContent()
            data.id = questionId
            data.type = "drug_qa"
            data.title = question
            data.description = "$desc~${url}"
            data.url = url
            data.imageUrl = "https://drugs.vendor.example/res/app/shareLogo.png"
            data.siteName = getString(R.string.app_name)
            data.siteUrl = getString(R.string.site_url)
            shareContent = data
        }
        // A new dialog is built on each call and kept in shareDialog so onDestroy can dismiss it.
        shareDialog = ShareDialog(context)
        shareDialog!!.setOnCancelClickListener(View.OnClickListener {

            shareDialog!!.dismiss()
        })
        // List positions 0 to 4 map to the five share targets, all given the cached shareContent.
        // Any other position just dismisses the dialog.
        shareDialog!!.setOnItemClickListener(AdapterView.OnItemClickListener { _, _, pos: Int, _ ->
            when (pos) {
                0 -> ShareHelper.shareToWechat(shareContent, platformListener)
                1 -> ShareHelper.shareToWechatMoments(shareContent, platformListener)
                2 -> ShareHelper.shareToQQ(shareContent, platformListener)
                3 -> ShareHelper.shareToQZone(shareContent, platformListener)
                4 -> ShareHelper.shareToSinaWeibo(shareContent, platformListener)
            }
            shareDialog!!.dismiss()
        })
    }

    /**
     * Only a completed share is tracked. The platform name picks an event id and label, and an
     * unrecognised name sends empty strings. Cancel is ignored and errors are only printed.
     */
    var platformListener: PlatformActionListener = object : PlatformActionListener {
        override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
            val message = Message()
            message.what = 1
            message.obj = platform.name
            var eventId = ""
            var eventPro = ""
            val platformName = platform.name
            if (QQ.NAME == platformName) {
                eventId = "DrugNews_Share_QQ"
                eventPro = "分享用药问答到QQ"
            } else if (Wechat.NAME == platformName) {
                eventId = "DrugNews_Share_Wechat"
                eventPro = "分享用药问答到微信"
            } else if (WechatMoments.NAME == platformName) {
                eventId = "DrugNews_Share_Moment"
                eventPro = "分享用药问答到朋友圈"
            } else if (QZone.NAME == platformName) {
                eventId = "DrugNews_Share_QQSpace"
                eventPro = "分享用药问答到QQ空间"
            } else if (SinaWeibo.NAME == platformName) {
                eventId = "DrugNews_Share_Weibo"
                eventPro = "分享用药问答到微博"
            }
            AnalyticsTracker.trackEvent(context, eventId, eventPro)
        }

        override fun onCancel(platform: Platform, i: Int) {
            //取消分享

        }

        override fun onError(platform: Platform, i: Int, throwable: Throwable) {
            //分享失败
            throwable.printStackTrace()
        }
    }

    /**
     * Dismisses a dialog still held when the activity is destroyed, so it does not outlive its
     * window.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (shareDialog != null) {
            shareDialog!!.dismiss()
            shareDialog = null
        }
    }

    /**
     * Menu items are handled in onOptionsItemSelected, and the first item's icon is updated in
     * onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_question_detail, menu)
        return true
    }

    companion object {
        /**
         * Holds a single %s slot, which openShareDialog fills with the question id.
         */
        const val URL_FORMAT = "https://m.vendor.example/drug/q/%s"

        /**
         * Sets only the "id" extra. Without a "from" extra, back and up just finish with a result.
         */
        fun createIntent(context: Context, questionId: String): Intent {
            val intent = Intent(context, FaqActivity::class.java)
            intent.putExtra("id", questionId)
            return intent
        }
    }
}
