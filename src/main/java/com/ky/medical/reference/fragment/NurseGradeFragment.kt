/*
 * Shows a drug's breastfeeding medication grade, its source and its description, and offers a
 * button that opens a screen for submitting a grade. newInstance stores the drug and its id in the
 * arguments. onCreateView inflates the binding and wraps the scroll view in a LoadingManager that
 * starts on content. onActivityCreated then reads the arguments, fills the views through
 * showDrugInfo and applyGradeStyle, and wires the submit button. That order matters because
 * showDrugInfo needs both the binding and the loading manager, and openAddGrade needs the drug
 * read from the arguments.
 */
package com.ky.medical.reference.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding3.NurseGradeBinding
import app.loading.LoadingCallback
import app.loading.LoadingManager
import com.ky.medical.reference.R
import com.ky.medical.reference.activity.AddGradeActivity
import com.ky.medical.reference.activity.PregnancyNurseIntroductionActivity
import com.ky.medical.reference.bean.BaseDrugNet
import com.ky.medical.reference.fragment.base.BaseFragment
import java.io.Serializable

/**
 * 哺乳期用药分级
 */

class NurseGradeFragment : BaseFragment() {

    /**
     * Holds the argument drug; showDrugInfo casts it to BaseDrugNet and openAddGrade forwards it
     * as the "drug" extra.
     */
    private lateinit var drug: Serializable
    private lateinit var loadingManager: LoadingManager
    private var drugId:Int = 0 //药品id
    var binding:NurseGradeBinding? = null
    private var gradeMode = 0
    private var subtitle:String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadArguments()
        requireBinding().submit.setOnClickListener {
            openAddGrade()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NurseGradeBinding.inflate(inflater,container,false)
        loadingManager = LoadingManager.create(binding!!.scrollView,object : LoadingCallback() {
            override fun onRetryClick(view: View?) {

            }

            // When the loading manager passes in the empty layout, this puts the not-collected
            // hint into it. It also wires that layout's own submit button to the add-grade screen,
            // so the empty state still leads there.
            override fun onEmptyClick(view: View?) {
                val submit = view!!.findViewById<View>(R.id.submit) as View
                val mHint = view.findViewById<View>(R.id.text_hint) as TextView
                mHint.text = "很抱歉，哺乳分级及说明信息暂时未收录"
                submit.setOnClickListener {
                    openAddGrade()
                }
            }

        })
        loadingManager.showContent()
        return requireBinding().root
    }

    private fun openAddGrade() {
        val intent = Intent(context, AddGradeActivity::class.java)
        // introduction_type 1 is the same value that applyGradeStyle sends to the introduction
        // screen.
        intent.putExtra("introduction_type",1)
        intent.putExtra("drug",drug)
        startActivity(intent)
    }

    fun requireBinding():NurseGradeBinding {
        // Throws NullPointerException if called before onCreateView has set the binding.
        return binding!!
    }


    fun showDrugInfo() {
        val drugNurse = drug as BaseDrugNet
        requireBinding().apply {
            tvDrugName.text = drugNurse.genericName

            //哺乳期用药分级
            if (drugNurse.nursingGrading.isNullOrEmpty() && drugNurse.suckleDescription.isNullOrEmpty()) {
                showEmptyState()
            }else{
                // The submit button is offered only when a description exists but no grade does.
                if (drugNurse.nursingGrading.isNullOrEmpty()) {
                    submit.visibility = View.VISIBLE
                }else {
                    submit.visibility = View.GONE
                }

                applyGradeStyle(drugNurse.nursingGrading,tvGradeValue)

                // Without a recorded origin, the source falls back to the fixed package-insert
                // label.
                if (drugNurse.suckleOrigin.isNullOrEmpty()) {
                    tvSourceValue.text = "药品说明书"
                }else {
                    tvSourceValue.text = Html.fromHtml(drugNurse.suckleOrigin)
                }

                if (drugNurse.suckleDescription.isNullOrEmpty()) {
                    rlIntro.visibility = View.GONE
                }else {
                    textIntro.text = Html.fromHtml(drugNurse.suckleDescription)
                }
            }

            // Runs in both branches: the grade row is hidden whenever the grade view ended up
            // without text, including the empty-state case.
            if (TextUtils.isEmpty(tvGradeValue.text)) {
                rlCla.visibility = View.GONE
            }else {
                rlCla.visibility = View.VISIBLE
            }
        }

    }

    fun loadArguments() {
        arguments?.let {
            drug = it.getSerializable("drug")!!
            drugId = it.getInt("drug_id")

            showDrugInfo()
        }
    }

    /**
     * An empty grade leaves the view untouched. Otherwise the HTML-rendered grade is appended to
     * the view's current text instead of replacing it.
     */
    fun applyGradeStyle(grade:String?,mTextView: TextView) {
        if (TextUtils.isEmpty(grade)) return
        if (grade != mTextView.text) {
            mTextView.append(Html.fromHtml(grade))
        }

        val resId: Int
        // Each of the three recognized grades gets a matching icon after the text; e.g. "注意"
        // selects ic_zhuyi. Any other grade gets no icon, shows the arrow, and makes the grade row
        // open the introduction screen.
        when (grade){
            "严重" -> {
                resId = R.mipmap.ic_yanzhong
            }
            "注意" -> {
                resId = R.mipmap.ic_zhuyi
            }
            "谨慎" -> {
                resId = R.mipmap.ic_jinshen
            }
            else -> {
                resId = 0
                requireBinding().apply {
                    icArrow.visibility  = View.VISIBLE
                    rlCla.setOnClickListener {
                        val intent = Intent(context, PregnancyNurseIntroductionActivity::class.java)
                        intent.putExtra("introduction_type",1)
                        startActivity(intent)
                    }

                }
            }
        }

        if (resId == 0) return

        ContextCompat.getDrawable(requireActivity(), resId)?.let {
            // A compound drawable set with setCompoundDrawables needs explicit bounds, so the icon
            // is sized to its intrinsic size and placed 10 px from the text.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            mTextView.setCompoundDrawables(null, null, it, null)
            mTextView.compoundDrawablePadding = 10
        }
    }

    /**
     * 显示加载为空
     */
    fun showEmptyState() {
        loadingManager.showEmpty()
    }

    /**
     * 设置字体大小
     */
    fun applyTextSize(size: Float) {
        // Labels get two sp more than the values, e.g. size 14 gives 16 sp labels and 14 sp
        // values. Views are skipped while the binding is null.
        binding?.tvDrugName?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 2+size);
        binding?.tvGradeKey?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 2+size);
        binding?.tvSourceKey?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 2+size);
        binding?.textIntroHint?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 2+size);
        binding?.tvDrugGradeType?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 2+size);
        binding?.tvGradeValue?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        binding?.tvSourceValue?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        binding?.textIntro?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    companion object NurseGradeFactory {
        /**
         * The "drug" and "drug_id" keys must match those read in loadArguments. The drug must be a
         * BaseDrugNet, or the cast in showDrugInfo fails.
         */
        fun newInstance(drug:Serializable,drugId:Int) : NurseGradeFragment {
            val bundle = Bundle().apply {
                putSerializable("drug",drug)
                putInt("drug_id",drugId)
            }
            val fragment = NurseGradeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
