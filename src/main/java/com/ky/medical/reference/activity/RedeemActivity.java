/*
 * Lets the signed-in user redeem a VIP code. onCreate builds the repository from the two VIP
 * services, greets the user by nickname and wires the commit button to onRedeemClick. That handler
 * rejects empty input, shows a busy dialog and sends the code with a seconds timestamp, the user
 * id and the app name; the request runs on an IO thread, is observed on the main thread and is
 * bound to the activity lifecycle. RedeemObserver parses the JSON reply and shows a result dialog
 * through showDialog, and only a confirmed success dialog resets the VIP check and closes the
 * screen.
 */
package com.ky.medical.reference.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.vip.VipRepositoryImpl;

import app.common.RxHelper;
import app.drug.DrugPermissionUtil;
import app.network.ApiManager2;
import app.network.BaseObserver;

import io.reactivex.Observable;

import rx.lifecycle.LifecycleUtilsKt;

import org.json.JSONObject;

public final class RedeemActivity extends BaseActivity {
    public VipRepositoryImpl repository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TextView welcome;
        Button btnCommit;
        EditText content;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_vip);
        setStatusBarLightMode();
        setToolbarTitle("VIP兑换中心");
        // The repository must be set here, before any click, because onRedeemClick reads
        // activity.repository.
        this.repository = VipRepositoryImpl.Factory.getInstance(ApiManager2.Companion.getVipService(), ApiManager2.Companion.getVipStringService());
        View welcomeView = findViewById(R.id.welcome);
        welcome = (TextView) welcomeView;
        View commitView = findViewById(R.id.btnCommit);
        btnCommit = (Button) commitView;
        View contentView = findViewById(R.id.content);
        content = (EditText) contentView;
        welcome.setText(UserUtils.getUserNick() + ",欢迎兑换用药参考VIP");
        btnCommit.setOnClickListener(view -> onRedeemClick(content, this, view));
    }

    public static final void onRedeemClick(EditText contentText, RedeemActivity activity, View view) {
        String content = contentText.getText().toString();
        // Only an empty string is rejected; text made of spaces still goes to the server.
        if (content.length() == 0) {
            LifecycleUtilsKt.showToast(activity, "请输入正确内容");
            return;
        }
        activity.showBusyDialog();
        VipRepositoryImpl repository = activity.repository;
        // The timestamp is in whole seconds, for example 12345678 ms becomes "12345"; the code
        // text is read again from the field rather than reusing content.
        Observable observable = repository.redeemVip(String.valueOf(System.currentTimeMillis() / 1000), UserUtils.getUserId(), contentText.getText().toString(), "app", Const.DRUG_APP_NAME).compose(RxHelper.ioToMainObservable());
        LifecycleUtilsKt.bindLifecycle$default(observable, activity, null, 2, null).subscribe(new RedeemObserver(activity));
    }

    /**
     * Bit 4 of the mask forces finish to false whatever was passed, so the failure path at the
     * observer always yields a dialog that only dismisses.
     */
    public static void showError$default(RedeemActivity redeemActivity, String title, String msg, boolean finish, int mask, Object unused) {
        if ((mask & 4) != 0) {
            finish = false;
        }
        redeemActivity.showDialog(title, msg, finish);
    }

    public final void showDialog(String title, String msg, boolean finish) {
        new MaterialDialog.Builder(this).title(title).content(msg).positiveText("确定").onPositive((dialog, which) -> onResultDialogClick(finish, this, dialog, which)).show();
    }

    /**
     * On a success dialog the VIP-checked flag is reset before the activity closes; on any other
     * dialog only the dialog closes and the form stays open.
     */
    public static final void onResultDialogClick(boolean finish, RedeemActivity activity, MaterialDialog dialog, DialogAction which) {
        if (finish) {
            DrugPermissionUtil.resetVipChecked();
            activity.finish();
        } else {
            dialog.dismiss();
        }
    }

    public static final class RedeemObserver extends BaseObserver<String> {

        public final RedeemActivity activity;

        public RedeemObserver(RedeemActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String info) {
            try {
                RedeemActivity.dismissLoading(this.activity);
                JSONObject object = new JSONObject(info);
                // The default "error" makes a reply without error_msg count as a failure; only an
                // explicitly empty error_msg counts as success.
                String errorMsg = object.optString("error_msg", "error");
                if (errorMsg.length() == 0) {
                    // On success data.end_time must exist; a missing key throws JSONException,
                    // which the catch below raises again unchanged.
                    String endTime = object.getJSONObject("data").getString("end_time");
                    RedeemActivity.showResult(this.activity, "兑换成功", "VIP会员有效期到" + endTime, true);
                } else {
                    RedeemActivity.showError$default(this.activity, "兑换失败", errorMsg, false, 4, null);
                }
            } catch (Throwable e) {
                // rethrow always throws, so the throw statement only satisfies the compiler's flow
                // checks.
                throw rethrow(e);
            }
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onError(Throwable e) {
            // The busy dialog is hidden after the base observer has handled the error, so a
            // network failure does not leave it on screen.
            super.onError(e);
            RedeemActivity.dismissLoading(this.activity);
        }

        // Rethrows the original exception, checked or not, without wrapping it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final void dismissLoading(RedeemActivity activity) {
        activity.hideBusyDialog();
    }

    public static final void showResult(RedeemActivity activity, String title, String msg, boolean finish) {
        activity.showDialog(title, msg, finish);
    }
}
