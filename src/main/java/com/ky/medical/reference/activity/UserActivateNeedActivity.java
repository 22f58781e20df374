/*
 * Tells the user that the professional version needs activation and offers two routes out, each of
 * which closes this screen. The activate button opens UserActivateActivity. The second button
 * opens the login screen when no user is logged in, otherwise UserInfoActivity with the "auto"
 * extra set to true.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.SwipeBackActivity;
import com.ky.medical.reference.activity.userinfo.UserInfoActivity;
import com.ky.medical.reference.common.util.UserUtils;

/**
 * 应用激活需求
 */
public class UserActivateNeedActivity extends SwipeBackActivity {

    public Context context;

    public Button activateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.user_activate_need);
        this.context = this;
        initViews();
        setupClickListeners();
    }

    private void setupClickListeners() {

        activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, UserActivateActivity.class);
                startActivity(i);
                // Closing here means Back from the activation screen skips this prompt.
                finish();
            }
        });

        findViewById(R.id.btn_yishirenzheng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login the login screen opens rather than the profile screen; both
                // branches close this screen.
                if (!UserUtils.hasLogin()) {
                    UserActivateNeedActivity.this.login2("", -1);
                } else {
                    Intent i = new Intent(context, UserInfoActivity.class);
                    i.putExtra("auto",true);
                    startActivity(i);
                }
                finish();
            }
        });
    }

    private void initViews() {
        setStatusBarLightMode();
        setTopTitle("激活专业版");
        // Only this button is kept in a field; the second button is looked up inline when its
        // listener is set.
        activateButton = findViewById(R.id.btn_activate);
    }


}
