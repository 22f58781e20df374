/*
 * Reuses the detail screen of ZuoyongDetailActivity to show a stored check record. The intent
 * carries a type and a record id. initFromIntent takes the title and empty-state text from the
 * type, then starts a DrugLoadTask with the id.
 */
package com.ky.medical.reference.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import cyvovik.DrugReferenceDao

class ZuoyongHistoryDetailActivity : ZuoyongDetailActivity() {

    var helper: DrugReferenceDao? = null

    companion object {
        const val EXTRA_DRUG_CHECK_ID = "drug_check_id"

        @JvmStatic
        fun createIntent(context: Context, type: String, id: String): Intent = Intent(context, ZuoyongHistoryDetailActivity::class.java).also { intent ->
            intent.putExtra("type", type)
            intent.putExtra(EXTRA_DRUG_CHECK_ID, id)
        }
    }



    /**
     * Opens the DAO helper before the load task is started.
     */
    override fun initFromIntent() {
        helper = DrugReferenceDao(applicationContext)
        val intent = intent
        // Without the extra, interactionType keeps the value the superclass holds.
        if (intent.hasExtra("type")) {
            interactionType = intent.getStringExtra("type")
        }
        (noResultView as TextView).text = "没有药物的" + interactionType + "信息"
        setTopTitle(interactionType)
        val drugId = intent.getStringExtra(EXTRA_DRUG_CHECK_ID)
        val task = DrugLoadTask();
        // The task is stored in loadTask before it is executed.
        loadTask = task;
        task.execute(arrayOf(drugId), null)
    }

}
