/*
 * Presents a menu of medical tools: each row opens its own activity, but only for a logged-in
 * user, and each accepted tap is reported to analytics, with an event_result entry where one
 * applies. Two rows carry red dot badges whose hidden state is kept by UserUtils flags. onCreate
 * hides a badge that was already seen, and the click handler hides and records it the first time.
 * initViews must run after setContentView, because it looks up the badges and menu rows in that
 * layout and binds one shared listener to every row.
 */
package com.ky.medical.reference.activity.mytreasurechest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.CorporationActivity;
import com.ky.medical.reference.activity.HospitalDataManagerActivity;
import com.ky.medical.reference.activity.InteractionImagesActivity;
import com.ky.medical.reference.activity.InterqactionDocActivity;
import com.ky.medical.reference.activity.MedCalculateListActivity;
import com.ky.medical.reference.activity.base.SwipeBackActivity;
import com.ky.medical.reference.clinical.BranchActivity;
import com.ky.medical.reference.common.util.UserUtils;

import analytics.AnalyticsTracker;

import java.util.HashMap;

public class MedicalTreasureChestActivity extends SwipeBackActivity {

    public ImageView drugKnowledgeRedTip;
    public ImageView adverseReactionRedTip;

    /**
     * Every id here must exist in my_medical_treasure_chest, since initViews calls
     * setOnClickListener on the lookup result directly. An id with no branch in menuClickListener
     * would only send the analytics event.
     */
    public int[] menuLayoutIds = new int[]{//菜单项id
            R.id.layout_drug_handbook,//药物手册
            R.id.layout_drug_calc,//用药计算
            R.id.layout_xhzy,//相互作用
            R.id.layout_ywzy,
            R.id.layout_company_list,//厂商
            R.id.layout_drug_kownledge,//药学知识
            R.id.layout_adverse_reaction,//不良反应
            R.id.layout_clinical_pathway//临床路径
    };

    public View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A logged-out tap goes to login2 and returns before any navigation or analytics
            // event.
            if (!UserUtils.hasLogin()) {
                login2("", -1);
                return;
            }

            // Rows whose branch puts nothing here, such as layout_xhzy, layout_ywzy,
            // layout_adverse_reaction and layout_clinical_pathway, still send the event, with an
            // empty map.
            HashMap<String, String> map = new HashMap<String, String>();
            if (v.getId() == R.id.layout_drug_handbook) {//药物手册
                map.put("event_result", "Manual");
                startActivity(new Intent(MedicalTreasureChestActivity.this, HospitalDataManagerActivity.class));

            } else if (v.getId() == R.id.layout_drug_calc) {//用药计算
                map.put("event_result", "Medication");
                startActivity(new Intent(MedicalTreasureChestActivity.this, MedCalculateListActivity.class));

            } else if (v.getId() == R.id.layout_xhzy) {//相互作用
                startActivity(new Intent(MedicalTreasureChestActivity.this, InteractionImagesActivity.class));
            } else if (v.getId() == R.id.layout_ywzy) {
                startActivity(new Intent(MedicalTreasureChestActivity.this, InterqactionDocActivity.class));

            } else if (v.getId() == R.id.layout_company_list) {//厂商
                map.put("event_result", "manufacturer");
                startActivity(new Intent(MedicalTreasureChestActivity.this, CorporationActivity.class));

            } else if (v.getId() == R.id.layout_drug_kownledge) {//药学知识
                map.put("event_result", "knowledge");
                //隐藏小红点
                if (!UserUtils.hasDrugKnowledgeClick()) {
                    // The flag is saved as well as the badge being hidden, so initViews keeps the
                    // badge hidden on every later visit and not just on this screen.
                    UserUtils.saveDrugKnowledgeClickFlag();
                    drugKnowledgeRedTip.setVisibility(View.GONE);
                }
                startActivity(new Intent(MedicalTreasureChestActivity.this, DrugKnowledgeActivity.class));

            } else if (v.getId() == R.id.layout_adverse_reaction) {//不良反应
                // This uses the same first-click handling as the knowledge badge, but this branch
                // adds no event_result.
                if (!UserUtils.hasAdverseReactionClick()) {
                    UserUtils.saveAdverseReactionClickFlag();
                    adverseReactionRedTip.setVisibility(View.GONE);
                }
                startActivity(new Intent(MedicalTreasureChestActivity.this, AdverseReactionActivity.class));
            } else if (v.getId() == R.id.layout_clinical_pathway) {//临床路径
                startActivity(new Intent(getContext(), BranchActivity.class));
            }
            AnalyticsTracker.trackEvent(context, "account_home_medical", "我的-医药百宝箱", map);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_medical_treasure_chest);

        setStatusBarLightMode();

        initViews();

    }

    private void initViews() {
        setHeaderLeftButton();
        setHeaderTitle("医药百宝箱");

        // The badges are assigned here, before the listener is bound, because the click handler
        // dereferences them.
        drugKnowledgeRedTip = (ImageView) findViewById(R.id.drug_kownledge_red_tip);
        adverseReactionRedTip = (ImageView) findViewById(R.id.adverse_reaction_red_tip);

        //设置小红点
        if (UserUtils.hasDrugKnowledgeClick()) {
            drugKnowledgeRedTip.setVisibility(View.GONE);
        }
        if (UserUtils.hasAdverseReactionClick()) {
            adverseReactionRedTip.setVisibility(View.GONE);
        }

        // 绑定事件
        for (int id : menuLayoutIds) {
            // All rows share one listener, which tells them apart by view id.
            findViewById(id).setOnClickListener(menuClickListener);
        }
    }
}
