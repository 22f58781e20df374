/*
 * Comparison screen opened with an intent built by its own factory. It reuses the parent's loading
 * and rendering, and lets an optional "type" extra replace the header title.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;

/**
 * @brief 对比结果详情
 */
public final class DrugContrastHistoryDetailActivity extends DrugContrastDetailActivity {
    public static final String DRUG_CHECK_ID_EXTRA = "drug_check_id";

    /* Activity 辅助构建类.*/
    public static final class IntentBuilder {
        public IntentBuilder(){
        }

        /**
         * Puts the title text under "type" and the record id under DRUG_CHECK_ID_EXTRA.
         */
        public final Intent buildIntent(Context context, String type, int drugCheckId) {
            Intent intent = new Intent(context, DrugContrastHistoryDetailActivity.class);
            intent.putExtra("type", type);
            intent.putExtra(DRUG_CHECK_ID_EXTRA, drugCheckId);
            return intent;
        }
    }

    /**
     * Shared builder instance that createIntent delegates to.
     */
    public static final IntentBuilder Companion = new IntentBuilder();

    public static final Intent createIntent(Context context, String type, int drugCheckId) {
        return Companion.buildIntent(context, type, drugCheckId);
    }

    
    /**
     * @brief 获取历史详情的入口参数.
     * */
    @Override
    public void readIntentExtras() {
        // The parent call runs first and sets the default title; the title is then set again when
        // a "type" extra is present.
        super.readIntentExtras();
        Intent intent = getIntent();
        if(intent.hasExtra("type")){
            topTitle = intent.getStringExtra("type");
        }
        setTopTitle(topTitle);
        intent.getIntExtra(DRUG_CHECK_ID_EXTRA, 0);
    }
}
