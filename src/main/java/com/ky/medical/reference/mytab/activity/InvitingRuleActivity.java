/*
 * Shows the invite rules page: it inflates the page layout and sets a light status bar, a back
 * header button and the title, with swipe-back coming from SwipeBackActivity.
 */
package com.ky.medical.reference.mytab.activity;

import android.os.Bundle;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.SwipeBackActivity;

public class InvitingRuleActivity extends SwipeBackActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.inviting_rule_activity);

        setStatusBarLightMode();

        setHeaderLeftButton();

        setHeaderTitle("邀请好友规则");
    }
}
