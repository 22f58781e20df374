/*
 * Shows a drug's detail page: it hosts a DrugInfoFragment, records the visit in search history
 * when opened from search, and turns four tab buttons into navigation to guide, image, SMS and
 * price screens. The drug's generalId, drugId and name come from the intent extras and are passed
 * on to each target screen. Tabs get listeners only when the intent carries drugId, and session
 * state decides whether a tap goes to the target or to a login or activation screen.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseFragmentActivity;
import com.ky.medical.reference.common.UserSession;
import com.ky.medical.reference.common.constant.UserFavoriteTypeEnum;
import com.ky.medical.reference.common.util.UserFavoriteNetHandler;
import com.ky.medical.reference.fragment.DrugInfoFragment;
import com.ky.medical.reference.login.UserLoginActivity;

import app.storage.FavoriteRecord;
import app.user.CertifyStatus;
import cyvovik.UserCacheStore;
import database.CacheDatabase;

/**
 * 药品详情界面 生成 Fragment 子界面 收藏机
 */
public class DrugDetailActivity extends BaseFragmentActivity implements OnClickListener {

	private int generalId, drugId;
	private String drugName;
	private UserCacheStore historyStore;
	private int[] tabIds = { R.id.tab_rb_d, R.id.tab_rb_c, R.id.tab_rb_n, R.id.tab_rb_i };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.drug_detail);
		setHeaderLeftBackButton();

		// On recreation the fragment manager restores the existing fragment, so adding it only on
		// a fresh start avoids a second copy.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.drug_detail_fragment, new DrugInfoFragment());
			transaction.commit();
		}
		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.containsKey("drugId")) {
			drugId = extras.getInt("drugId");
			generalId = extras.getInt("generalId");
			drugName = extras.getString("name");
			// History is saved only when from_search is present and true.
			if (extras != null && extras.containsKey("from_search") && extras.getBoolean("from_search")) {
				historyStore = CacheDatabase.getUserCacheStore(DrugDetailActivity.this);
				historyStore.saveSearchHistory(String.valueOf(drugId), drugName, 0);
			}
			for (int tabId : tabIds) {
				findViewById(tabId).setOnClickListener(this);
			}
		}
	}

	@Override
	public void onClick(View v) {
		Class<?> clazz = null;
		int id = v.getId();
		Bundle bundle = new Bundle();
		bundle.putInt("generalId", generalId);
		bundle.putInt("drugId", drugId);
		bundle.putString("name", drugName);
		DrugrefApplication application = DrugrefApplication.Instance;
		boolean loggedIn = UserSession.isLoggedIn();
		String tel = UserSession.getMobile();
		// Activated means the session flag is set or the certify status string equals the
		// CERTIFIED name.
		boolean activated = UserSession.isActivated() || UserSession.getCertifyStatus().equals(CertifyStatus.CERTIFIED.getName());
		switch (id) {
		case R.id.tab_rb_d:
			// Guide and SMS tabs need activation or a stored mobile number; otherwise the user
			// goes to the activation notice instead.
			if (activated || !TextUtils.isEmpty(tel)) {
				clazz = DrugGuideActivity.class;
			} else {
				clazz = UserActivateNeedActivity.class;
			}
			break;
		case R.id.tab_rb_c:
			// Image and price tabs need only a login.
			if (loggedIn) {
				clazz = ImagesShow4DrugActivity.class;
			} else {
				clazz = UserLoginActivity.class;
			}
			break;
		case R.id.tab_rb_n:
			if (activated || !TextUtils.isEmpty(tel)) {
				clazz = SendSmsActivity.class;
			} else {
				clazz = UserActivateNeedActivity.class;
			}
			break;
		case R.id.tab_rb_i:
			if (loggedIn) {
				clazz = DrugPriceActivity.class;
			} else {
				clazz = UserLoginActivity.class;
			}
			break;
		}
		// An unknown view id leaves clazz null, and nothing starts.
		if (clazz != null) {
			Intent intent = new Intent(DrugDetailActivity.this, clazz);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	// 开启收藏标签
	public final void setupFavorite() {
		ImageView v = (ImageView) findViewById(R.id.app_header_right);
		v.setBackgroundResource(R.drawable.btn_fav_s);
		v.setVisibility(View.VISIBLE);
		// The favourite id joins generalId and drugId with an underscore: 12 and 345 give
		// "12_345", the form MyFavoriteActivity splits back apart.
		new UserFavoriteNetHandler(DrugDetailActivity.this, v, new FavoriteRecord(generalId + "_" + drugId, UserFavoriteTypeEnum.drug, drugName));
	}
}
