/*
 * Builds the account tab. On creation it reads the saved login token to choose between the
 * logged-in and logged-out panels, fills in the nickname, certification label and avatar, and
 * starts a UserInfoTask when an access token exists. Favorite shortcuts go through onClick, which
 * opens the favorites or images screen for a logged-in user and otherwise opens login with request
 * code 88. onActivityResult re-reads login state after a successful login and redraws the panels,
 * so loggedIn is the only flag refreshAccountView relies on. Back presses are consumed here and
 * routed to handleBackKey.
 */
package com.ky.medical.reference.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.UserSession;
import app.util.AppPrefs;
import com.ky.medical.reference.constant.FavoriteType;
import com.ky.medical.reference.model.CertifyStatus;
import com.ky.medical.reference.task.UserInfoTask;
import com.ky.view.CircleImageView;

/**
 * 我的页面
 * 
 */
public class MyTabActivity extends BaseActivity implements View.OnClickListener {
	private Context context;

	private CircleImageView avatarView;

	private LinearLayout noLoginLayout, loggedInLayout, accountHeaderLayout;
	private TextView nickNameView;
	private Button loginButton, verifyButton;
	ImageView menuUpdateBadge;

	String userId;
	boolean loggedIn = false;
	
	/**
	 * Views that open favorite lists; each is wired to this activity's onClick, whose switch needs
	 * a case for every id listed here.
	 */
	private Integer[] tabIds = { R.id.tv_my_drug, R.id.tv_my_guide,
			R.id.tv_my_news, R.id.tv_my_photo };

	/**
	 * Menu rows that all share the single menuClickListener instance below.
	 */
	private static int[] menuLayoutIds = { R.id.layout_drug_handbook,
			R.id.layout_drug_calc, R.id.layout_company_list, 
			R.id.layout_update, R.id.layout_about, R.id.layout_feedback, 
			R.id.layout_recommend, R.id.layout_setting };
	private View.OnClickListener menuClickListener = new MyTabMenuClickListener(this);

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_activity);
		context = this;
		
		// Login state here comes from a non-empty saved token, while onActivityResult later uses
		// UserSession.isLoggedIn(); refreshAccountView reads only this field.
		loggedIn = !TextUtils.isEmpty(AppPrefs.userPrefs.getString("user_token", ""));
		
		setupHeader();
		findViewById(R.id.header)
				.setBackgroundResource(
						android.R.color.transparent);
		avatarView = (CircleImageView) findViewById(R.id.civ_user_avatar);
		noLoginLayout = (LinearLayout) findViewById(R.id.layout_nologin);
		loggedInLayout = (LinearLayout) findViewById(R.id.layout_logined);
		accountHeaderLayout = (LinearLayout) findViewById(R.id.layout_account_header);

		loginButton = (Button) findViewById(R.id.btn_login);
		nickNameView = (TextView) findViewById(R.id.tv_user_nick);
		verifyButton = (Button) findViewById(R.id.bt_verify_flag);

		menuUpdateBadge = (ImageView) findViewById(R.id.iv_account_menu_update);
		
		if (UserSession.hasUpdate()) {
			menuUpdateBadge.setImageResource(R.drawable.account_menu_update);
		}
		// Must run after every view lookup above, since refreshAccountView touches the layouts,
		// nickname view, verify button and avatar.
		refreshAccountView();
		
		userId = UserSession.getAccessToken();
		if (!TextUtils.isEmpty(userId)) {
			new UserInfoTask(context, userId).execute(true);
		}

		for (Integer id : tabIds) {
			findViewById(id).setOnClickListener(this);
		}

		for (int i : menuLayoutIds) {
			findViewById(i).setOnClickListener(menuClickListener);
		}

		accountHeaderLayout.setOnClickListener(new MyTabHeaderClickListener(this));

		loginButton.setOnClickListener(new MyTabLoginClickListener(this));

		verifyButton.setOnClickListener(new MyTabVerifyClickListener(this));
	}

	/**
	 * 刷新账号显示
	 */
	private void refreshAccountView() {
		if (loggedIn) {
			loggedInLayout.setVisibility(View.VISIBLE);
			noLoginLayout.setVisibility(View.GONE);
			nickNameView.setText(UserSession.getNickName());
			// Certified shows the session's own status text; otherwise the certifying flag picks
			// the in-progress label, and anything else gets the uncertified label.
			if (UserSession.getCertifyStatus().equals(CertifyStatus.CERTIFIED.getLabel())) {
				verifyButton.setText(UserSession.getCertifyStatus());
			} else if (UserSession.isCertifying()) {
				verifyButton.setText(CertifyStatus.CERTIFYING.getLabel());
			} else {
				verifyButton.setText(CertifyStatus.UN_CERTIFY.getLabel());
			}
			// 显示头像
			ImageLoader.getInstance().clearMemoryCache();
			String visitUrl = AppPrefs.userPrefs.getString("user_avatar", "");
			// Keeps everything up to and including the last underscore and appends big, so a saved
			// value ending in a_small becomes a_big; an empty saved value gives lastIndexOf -1,
			// substring(0, 0), and just big.
			visitUrl = visitUrl.substring(0, visitUrl.lastIndexOf("_") + 1) + "big";
			ImageLoader.getInstance().displayImage(visitUrl, avatarView);
		} else {
			loggedInLayout.setVisibility(View.GONE);
			noLoginLayout.setVisibility(View.VISIBLE);
			avatarView.setImageResource(R.drawable.default_user_avatar_big);
		}
	}

	@Override
	public void onClick(View v) {
		// The gate uses UserSession rather than loggedIn; when logged out, the tap opens login
		// with request 88, which onActivityResult handles.
		if (UserSession.isLoggedIn()) {
			int id = v.getId();
			Intent i = new Intent(this, MyFavoriteActivity.class);
			switch (id) {
			case R.id.tv_my_drug:
				i.putExtra("type", FavoriteType.drug.name());
				i.putExtra("name", "我的药品");
				break;
			case R.id.tv_my_guide:
				i.putExtra("type", FavoriteType.guide.name());
				i.putExtra("name", "我的指南");
				break;
			case R.id.tv_my_news:
				i.putExtra("type", FavoriteType.news.name());
				i.putExtra("name", "我的资讯");
				break;
			case R.id.tv_my_photo:
				// The photo tab replaces the intent, so it carries no type or name extras.
				i = new Intent(this, MyImagesActivity.class);
				break;
			}
			startActivity(i);
		} else {
			Intent i = new Intent(this, UserLoginActivity.class);
			startActivityForResult(i, 88);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request 77 only refreshes the cached access token and does not redraw the panels.
		case 77:
			if (resultCode == Activity.RESULT_OK)
				userId = UserSession.getAccessToken();
			break;
		case 88:
			// A cancelled or failed login leaves the view as it was.
			if (resultCode != Activity.RESULT_OK) {
				return;
			}
			loggedIn = UserSession.isLoggedIn();
			// falls through to refresh the account view
		case 99:
			// Reached by request 99 directly, which redraws without re-reading login state, and by
			// request 88 after loggedIn has been updated.
			refreshAccountView();
			break;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// The key-down event for back is always consumed here; the key-up event still reaches
			// super.
			handleBackKey();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
