/*
 * Shown after a certification has been submitted, with three tip labels. Each label opens its own
 * dialog, built the same way from one shared layout; the dialogs differ only in the text on the
 * first button, and confirm just dismisses. The "type" extra is read on entry.
 */
package com.ky.medical.reference.certify;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

/**
 * 认证成功
 */
public class UserCertifySuccessActivity extends BaseActivity {

	Context context;
	String type;

	private TextView firstTipView, secondTipView, thirdTipView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_certify_success);
		context = UserCertifySuccessActivity.this;

		Intent intent = getIntent();
		if (intent != null) {
			// getExtras is used without a null check, so callers must pass a bundle. The student
			// step sets "type" to "student".
			type = intent.getExtras().getString("type");
		}

		initHeader();
		setTitle("认证");
		initHeaderRight();

		firstTipView = (TextView) findViewById(R.id.user_info_certify_1);
		secondTipView = (TextView) findViewById(R.id.user_info_certify_2);
		thirdTipView = (TextView) findViewById(R.id.user_info_certify_3);

		firstTipView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                // The dialog is shown first; then its window gets the content layout and size.
                final Dialog dialog = new Dialog(context);
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.mine_user_certify_doctor_dialog_system);
                WindowManager.LayoutParams lp = window.getAttributes();
                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                // Width is 88% of the display width, truncated to an int, so a 720-pixel display
                // gives 633.
                lp.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.88);
                lp.alpha = 1.0f; // 设置本身透明度
                lp.dimAmount = 0.35f; // 黑暗度
                window.setAttributes(lp);
                // Only relabelled here; this screen sets no click listener on this button.
                Button mineCertifyDoctorInfo = (Button) window.findViewById(R.id.btn_dialog_doctor);
                mineCertifyDoctorInfo.setText("已提交完整医生信息");
                Button mineCertifyDoctorConfirm = (Button) window.findViewById(R.id.btn_dialog_confirm);

                // Confirm closes only this dialog; the activity stays open.
                mineCertifyDoctorConfirm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
			}
		});

		secondTipView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.mine_user_certify_doctor_dialog_system);
                WindowManager.LayoutParams lp = window.getAttributes();
                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                lp.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.88);
                lp.alpha = 1.0f; // 设置本身透明度
                lp.dimAmount = 0.35f; // 黑暗度
                window.setAttributes(lp);
                Button mineCertifyDoctorInfo = (Button) window.findViewById(R.id.btn_dialog_doctor);
                // Same dialog as the first tip; only the label differs.
                mineCertifyDoctorInfo.setText("头像是本人近期照片且在11MB以内");
                Button mineCertifyDoctorConfirm = (Button) window.findViewById(R.id.btn_dialog_confirm);

                mineCertifyDoctorConfirm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
			}
		});

		thirdTipView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.mine_user_certify_doctor_dialog_system);
                WindowManager.LayoutParams lp = window.getAttributes();
                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                lp.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.88);
                lp.alpha = 1.0f; // 设置本身透明度
                lp.dimAmount = 0.35f; // 黑暗度
                window.setAttributes(lp);
                Button mineCertifyDoctorInfo = (Button) window.findViewById(R.id.btn_dialog_doctor);
                // Third variant of the same dialog with its own label; confirm again only
                // dismisses it.
                mineCertifyDoctorInfo.setText("备注、简介、照片无违法内容");
                Button mineCertifyDoctorConfirm = (Button) window.findViewById(R.id.btn_dialog_confirm);

                mineCertifyDoctorConfirm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
			}
		});
	}
}
