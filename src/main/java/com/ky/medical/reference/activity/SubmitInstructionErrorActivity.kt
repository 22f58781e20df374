/*
 * Builds a screen where the user picks one error category for a drug's instructions, types a
 * description and posts it as a JSON report. initViews inflates one row per entry of errorTypes.
 * Tapping a row marks its check image and shows that row's input field, hiding the previous one,
 * so at most one row is selected at a time. The submit handler reads the selection from
 * selectedCheck and selectedIndex, builds the request body and sends it through an Rx call bound
 * to the activity lifecycle, with a busy dialog shown while it runs.
 */
package com.ky.medical.reference.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.RxHelper
import app.http2.DebugLog
import app.http2.HtmlTextCleaner
import app.network.ApiManager2
import com.ky.medical.reference.R
import com.ky.medical.reference.activity.base.BaseActivity
import com.ky.medical.reference.common.util.CommonUtil
import com.ky.medical.reference.common.util.UserUtils
import org.json.JSONObject
import extensions.bindLifecycle
import extensions.showToast

class SubmitInstructionErrorActivity : BaseActivity() {

    /**
     * Check image of the chosen row; its tag holds that row's input field. Null until the first
     * tap, and submit does nothing while it is null.
     */
    private var selectedCheck : ImageView?= null
    /**
     * Position in errorTypes of the chosen row; -1 until a tap, and set in the same tap that sets
     * selectedCheck.
     */
    private var selectedIndex = -1
    companion object {
        const val EXTRA_DRUG_NAME = "drug_name"
        const val EXTRA_DRUG_ID = "drug_id"

        /**
         * List order sets the on-screen row order and the index used to pick the errorType string
         * sent on submit.
         */
        val errorTypes: List<String> = arrayListOf(
                "说明书老旧",
                "说明书内容不全",
                "厂家名错误",
                "说明书老旧",
                "说明书有错别字",
                "通用名错误",
                "商品名缺失",
                "药物分类错误",
                "缺少妊娠分级资料",
                "缺少哺乳分级资料",
                "其他"
        )

        /**
         * Both extras are read back in initViews.
         */
        @JvmStatic
        fun createIntent(context: Context, drugId: String, drugName: String): Intent = Intent(context, SubmitInstructionErrorActivity::class.java).also { intent ->
            intent.putExtra(EXTRA_DRUG_NAME, drugName)
            intent.putExtra(EXTRA_DRUG_ID, drugId)
        }
    }


    private fun initViews(){
        findViewById<ImageView>(R.id.img_back).setOnClickListener {
            CommonUtil.hideInput(this)
            finish()
        }
        val textDrugId = findViewById<TextView>(R.id.textDrugName)
        val errorLayout = findViewById<LinearLayout>(R.id.errorLayout)
        val submit = findViewById<TextView>(R.id.submit)
        val drugName =intent.getStringExtra(EXTRA_DRUG_NAME)
        val drugId =intent.getStringExtra(EXTRA_DRUG_ID)
        if(TextUtils.isEmpty(drugId)) finish()
        textDrugId.text = drugName
        errorTypes.forEachIndexed { index, errorType ->
            val v = layoutInflater.inflate(R.layout.item_error, errorLayout, false)
            v.findViewById<TextView>(R.id.textError).text =errorType
            val check = v.findViewById<ImageView>(R.id.check)
            // the check mark carries the input field it reveals
            check.tag =v.findViewById<View>(R.id.errorContent)
            v.setOnClickListener {
                // Tapping the row that is already chosen leaves it selected instead of toggling it
                // off.
                if(selectedCheck == check) return@setOnClickListener
                check.isSelected = true
                // The old row is cleared and its field hidden before selectedCheck is reassigned,
                // since afterwards the reference is gone.
                selectedCheck?.isSelected = false
                (selectedCheck?.tag as EditText?)?.visibility = View.GONE
                selectedCheck = check
                (check.tag as EditText).visibility = View.VISIBLE
                selectedIndex = index
            }
            errorLayout.addView(v)
        }
        submit.setOnClickListener {
            // With no row chosen, the tap is ignored without a message.
            val selected = selectedCheck?:return@setOnClickListener
            val errorContent = selected.tag as EditText
            if(errorContent.text.toString() ==""){
                showToast("请输入反馈内容")
                return@setOnClickListener
            }
            val jsonObject  = JSONObject()
            val currentTimeMillis = System.currentTimeMillis()
            jsonObject.putOpt("time", currentTimeMillis)
            // The key is signed from the user id joined with the same timestamp sent as "time".
            // For example, user "42" at 1000 signs "421000".
            jsonObject.putOpt("key", HtmlTextCleaner.sign(UserUtils.getUserId() + currentTimeMillis))
            jsonObject.putOpt("user", UserUtils.getUserId())
            jsonObject.putOpt("device", "android")
            jsonObject.putOpt("errorContent", errorContent.text.toString())
            jsonObject.putOpt("app","drug")
            jsonObject.putOpt("version",  packageManager.getPackageInfo(this.getPackageName(), 0).versionName)
            jsonObject.putOpt("deviceVersion", Build.DISPLAY)
            jsonObject.putOpt("osVersion",  Build.VERSION.SDK_INT)
            // selectedIndex is a valid index here because selectedCheck is non-null only after a
            // row tap has set both.
            jsonObject.putOpt("errorType", errorTypes[selectedIndex])
            jsonObject.putOpt("drugId", drugId)
            ApiManager2.getDrugStringService().submitError(jsonObject.toString()).compose(RxHelper.ioToMainObservable())
                    .doOnSubscribe { _ ->
                        showBusyDialog()

                    }.bindLifecycle(this).subscribe(
                            {
                                DebugLog.log(it, "result")
                                val js = JSONObject(it)
                                // The response body is parsed as JSON. When success is false, the
                                // server's message is shown, or a fallback text if it has none.
                                if (js.optBoolean("success")) {
                                    showToast("反馈成功")
                                    finish()
                                } else {
                                    showToast(js.optString("message", "失败"))
                                }
                            }, {
                        it.printStackTrace()
                        // The error path hides the dialog itself because onComplete does not run
                        // after an error.
                        hideBusyDialog()
                        showToast("失败")
                    }, {
                        // Closes the busy dialog after a normal completion.
                        hideBusyDialog()
                    }
                    )

        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_submit_instruction_error)
        setStatusBarLightMode()
        // Runs after setContentView so the view lookups in initViews find the inflated layout.
        initViews()
    }

}
