/*
 * Shows the privacy-policy consent screen and returns the user's choice to the caller. onCreate
 * reads the policy URL, version and update note from the intent extras, and picks the plain or the
 * updated wording. It then makes each 《用户协议》 and 《隐私政策》 in that wording a tappable PolicyLinkSpan.
 * Agreeing saves consent in SharedManager.appConfig and finishes with RESULT_OK, while back, or
 * the exit button of the reused decline dialog, finishes without it. The spans read the context
 * and privacy_url fields, which onCreate sets before any tap.
 */
package com.ky.medical.reference.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.home.activity.PolicyViewWebActivity;

import app.util.DialogUtils;
import androidx.annotation.NonNull;

public class PolicyDialogActivity extends AppCompatActivity {

    /**
     * All three stay null when the intent has no extras. privacy_url falls back to the bundled
     * string when null or empty, and privacy_url and privacy_version are stored on agreement.
     */
    public String privacy_url,privacy_version,privacy_upd_desc;
    /**
     * Decline dialog, built on the first decline and shown again on later ones.
     */
    public Dialog d2=null;
    public Context context;

    /**
     * Back counts as declining: RESULT_CANCELED is returned and no consent flag is written.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED,null);
        finish();
    }
    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        //用户协议地址，版本号，更新说明
        Bundle bd = getIntent().getExtras();
        if (bd!=null){
            privacy_url=bd.getString("privacy_url");
            privacy_version =bd.getString("privacy_version");
            privacy_upd_desc =bd.getString("privacy_upd_desc");
        }
        //协议地址为空的情况
        if(TextUtils.isEmpty(privacy_url)){
            privacy_url = getString(R.string.url_privacy_policy);
        }
        context=this;
        TextView tv_interface_content=(TextView) findViewById(R.id.interface_content);
        TextView tvContent=(TextView) findViewById(R.id.content);
        TextView tvPermission=(TextView) findViewById(R.id.permission);

        String strPer;
        String strPermGo;
        //有更新说明时显示说明并使用新版文案
        if(!TextUtils.isEmpty(privacy_upd_desc)) {
            tv_interface_content.setVisibility(View.VISIBLE);
            tv_interface_content.setText(privacy_upd_desc);
            strPer = getString(R.string.permission_new);
            strPermGo = getString(R.string.policy_new);
        }else {
            strPer = getString(R.string.permission);
            strPermGo = getString(R.string.policy);
            tv_interface_content.setVisibility(View.GONE);
        }

        //《用户协议》和《隐私政策》设为可点击链接
        int indexName1=strPer.indexOf("《用户协议》");
        // Each title is six characters including the brackets, so the span ends at start+6; a
        // title found at index 10 covers 10..16. indexOf gives -1 for a missing title, and the
        // checks below then skip that span.
        int nameN1=indexName1+6;
        int indexPhone1=strPer.indexOf("《隐私政策》");
        int phoneN1=indexPhone1+6;

        int indexName2=strPermGo.indexOf("《用户协议》");
        int nameN2=indexName2+6;
        int indexPhone2=strPermGo.indexOf("《隐私政策》");
        int phoneN2=indexPhone2+6;

        SpannableStringBuilder ssbPer = new SpannableStringBuilder(strPer);
        SpannableStringBuilder ssbPer2 = new SpannableStringBuilder(strPermGo);

        if (indexName1 >=0){
            ssbPer.setSpan(new PolicyLinkSpan(0), indexName1, nameN1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (indexPhone1>=0){
            ssbPer.setSpan(new PolicyLinkSpan(1), indexPhone1, phoneN1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (indexName2 >=0){
            ssbPer2.setSpan(new PolicyLinkSpan(0), indexName2, nameN2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (indexPhone2>=0){
            ssbPer2.setSpan(new PolicyLinkSpan(1), indexPhone2, phoneN2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The policy wording (ssbPer2) goes to tvContent and the permission wording (ssbPer) goes
        // to tvPermission.
        tvContent.setText(ssbPer2);
        tvPermission.setText(ssbPer);

        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvPermission.setMovementMethod(LinkMovementMethod.getInstance());

        Button mAgree = (Button) findViewById(R.id.agree);
        Button mDisagree = (Button) findViewById(R.id.disagree);

        //同意隐私政策
        mAgree.setOnClickListener(v -> onAgreeClick(v));

        View.OnClickListener cancelDialog = v -> onCancelClick(v);

        View.OnClickListener existApp = v -> onExitClick(v);

        //不同意隐私政策时弹出确认框
        mDisagree.setOnClickListener(v -> showPolicyDialog(cancelDialog,existApp,v));
    }
    /**
     * The handlers are bound only when d2 is first created; later calls just show the same dialog.
     */
    private void showPolicyDialog(View.OnClickListener cancelDialog, View.OnClickListener existApp,View v) {

        if (d2==null) {
            d2 = DialogUtils.createConfirmDialogWithCancel(context,null,
                    "您需要同意康途网络服务协议和隐私政策，才能继续使用我们的服务",
                    "去同意", "退出应用",
                    cancelDialog, existApp);

        }
        d2.show();
    }

    private void onCancelClick(View v) {
        d2.cancel();
    }

    private void onExitClick(View v) {
        d2.dismiss();
        // No setResult here, so the caller gets the default RESULT_CANCELED.
        finish();
    }

    private void onAgreeClick(View v) {
        // Both consent flags and the accepted version and URL go out in one apply() before
        // RESULT_OK is set.
        SharedPreferences.Editor editor = SharedManager.appConfig.edit();
        editor.putBoolean("policy_agreed", true);
        editor.putBoolean("policy_agreed_new", true);
        editor.putString("privacy_version",privacy_version);
        editor.putString("privacy_url",privacy_url);
        editor.apply();
        setResult(Activity.RESULT_OK,null);
        finish();
    }

    /**
     * Inner span that reads the activity's context and privacy_url when tapped. linkType 0 opens
     * the user agreement from a string resource; any other value opens privacy_url, which may be
     * the fallback set in onCreate.
     */
    public class PolicyLinkSpan extends ClickableSpan {
        public int linkType;   //0:用户协议 1:隐私政策
        public PolicyLinkSpan(int LinkType){
            linkType=LinkType;
        }
        @Override
        public void onClick(@NonNull View widget) {
            Intent intent;
            Bundle b = new Bundle();
            if (linkType==0) {
                intent=new Intent(context, PolicyViewWebActivity.class);
                b.putString("title", "用户协议");
                b.putString("url", getString(R.string.register_user_protocol));
            } else {
                intent=new Intent(context, PolicyViewWebActivity.class);
                b.putString("title", "用户隐私政策");
                b.putString("url", privacy_url);
            }
            intent.putExtras(b);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);    //去除超链接的下划线
            // The link colour is the accent colour resource, set each time the span is drawn.
            ds.setColor(ContextCompat.getColor(context, cn.dorvebex.emrandroid.R.color.colorAccent));
        }
    }
}
