/*
 * Subclass of BaseActivity that overrides its title, toast, back button and back-press helpers,
 * and keeps its own context, device id and login handler alongside the inherited ones. onCreate
 * always fetches a device id, without the policy check the base class applies, so login2 here
 * tries quick login whenever the id is non-empty and sends the answer to quickLoginHandler. Toasts
 * appear near the top right instead of centered, and applyTransition picks fragment animations
 * from the TRANSITION constants.
 */
package com.ky.medical.reference.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.api.ISetTopTitle;
import com.ky.medical.reference.common.api.IShowToast;
import com.ky.medical.reference.common.task.QuickLoginUnionCheckTask;
import com.ky.medical.reference.login.UserLoginActivity;
import com.ky.medical.reference.login.UserLoginQuickActivity;

import java.util.Timer;
import java.util.TimerTask;

import app.http2.AppUtils;
import app.http2.DeviceIdUtil;

public class BaseFragmentActivity extends BaseActivity implements ISetTopTitle, IShowToast {
 /**
  * Values for applyTransition's type; any value other than TRANSITION_IN or TRANSITION_OUT, this
  * one included, gets the fade.
  */
 public static final int TRANSITION_NONE = -1;
 public static final int TRANSITION_IN = 1;
 public static final int TRANSITION_OUT = 0;
 public Context fragmentContext;
 public String fragmentDeviceId;
 /**
  * Takes the place of exitPending for this class's handleBackPress; the inherited exitPending is
  * not touched here.
  */
 public boolean backPressed = false;
 /**
  * Inner handler bound to the looper of the thread that creates the activity. what 1 opens the
  * quick-login screen with fragmentDeviceId added, what 0 opens the normal login screen, and other
  * values are ignored; arg1 is the request code.
  */
 public Handler quickLoginHandler = new Handler() {
  @Override
  public void handleMessage(Message message) {
   super.handleMessage(message);
   Bundle bundle = new Bundle();
   int what = message.what;
   Intent intent;
   if (what != 0) {
    if (what != 1) {
     return;
    }
    bundle.clear();
    intent = new Intent(BaseFragmentActivity.this.fragmentContext, UserLoginQuickActivity.class);
    bundle.putAll(message.getData());
    bundle.putString("deviceId", BaseFragmentActivity.this.fragmentDeviceId);
    intent.putExtras(bundle);
    BaseFragmentActivity.this.startActivityForResult(intent, message.arg1);
   } else {
    bundle.clear();
    bundle.putAll(message.getData());
    intent = new Intent(BaseFragmentActivity.this.fragmentContext, UserLoginActivity.class);
    intent.putExtras(bundle);
    BaseFragmentActivity.this.startActivityForResult(intent, message.arg1);
   }
  }
 };

 /**
  * Same name as the base class's static helper, but it takes this type and sets backPressed; the
  * Timer task calls it after two seconds.
  */
 public static void setExitPending(BaseFragmentActivity activity, boolean backPressed) {
  activity.backPressed = backPressed;
 }

 public void applyTransition(FragmentTransaction transaction, int type) {
  if (type == TRANSITION_IN) {
   // TRANSITION_IN uses the same slide-in-left animation for both enter and exit.
   transaction.setCustomAnimations(R.anim.swipe_slide_in_left, R.anim.swipe_slide_in_left);
  } else if (type == TRANSITION_OUT) {
   // The entering fragment slides out left and the exiting one slides out right.
   transaction.setCustomAnimations(R.anim.swipe_slide_out_left, R.anim.swipe_slide_out_right);
  } else {
   transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
  }
 }

 @Override
 public Context getContext() {
  return this;
 }

 @Override
 public void handleBackPress() {
  // Same two-second double press as the base class, but with a plain Toast on this activity and no
  // Session.onKillProcess before System.exit.
  if (!this.backPressed) {
   this.backPressed = true;
   Toast.makeText(this, "再按一次退出用药参考", Toast.LENGTH_SHORT).show();
   (new Timer()).schedule(new TimerTask() {
    @Override
    public void run() {
     BaseFragmentActivity.setExitPending(BaseFragmentActivity.this, false);
    }
   }, 2000L);
  } else {
   this.finish();
   System.exit(0);
  }

 }

 @Override
 public void hideKeyboard(InputMethodManager manager) {
  if (this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
   if (this.getCurrentFocus() != null) {
    manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
   }
  }
 }

 @Override
 public void login2(String loginFrom, int requestCode) {
  // Quick login runs whenever fragmentDeviceId is non-empty; a null or empty id opens
  // UserLoginActivity directly with login_from and requestCode.
  if (!TextUtils.isEmpty(this.fragmentDeviceId)) {
   (new QuickLoginUnionCheckTask(this.quickLoginHandler, loginFrom, requestCode)).execute(new String[]{this.fragmentDeviceId, AppUtils.getClientInfo(this.fragmentContext)});
  } else {
   Bundle bundle = new Bundle();
   bundle.putString("login_from", loginFrom);
   Intent intent = new Intent(this.fragmentContext, UserLoginActivity.class);
   intent.putExtras(bundle);
   this.startActivityForResult(intent, requestCode);
  }
 }

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  this.fragmentContext = this;
  // Fetched unconditionally, unlike the base class, which fetches only after policy agreement.
  this.fragmentDeviceId = DeviceIdUtil.INSTANCE.getDeviceId();
 }

 @Override
 protected void onPause() {
  // Adds nothing; BaseActivity.onPause still does the policy-gated analytics and push pause.
  super.onPause();
 }

 @Override
 protected void onResume() {
  super.onResume();
  this.setBackButton();
 }

 @Override
 public void setBackButton() {
  // Unlike the base version, the back view finishes directly instead of calling onBackClicked.
  ImageView view = (ImageView)this.findViewById(R.id.main_back_btn);
  if (view == null) {
   return;
  }

  view.setVisibility(View.VISIBLE);
  view.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View clicked) {
    BaseFragmentActivity.this.finish();
   }
  });
 }

 @Override
 public void setHeaderLeftButton() {
  // Does not store the view in headerLeftView; a click sets result code 99 and finishes.
  View view = this.findViewById(R.id.app_header_left);
  if (view != null) {
   view.setVisibility(View.VISIBLE);
   view.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View clicked) {
     BaseFragmentActivity.this.setResult(99);
     BaseFragmentActivity.this.finish();
    }
   });
  }

 }

 @Override
 public void setHeaderTitle(String title) {
  TextView view = (TextView)this.findViewById(R.id.app_header_title);
  if (view != null) {
   view.setText(title);
  }

 }

 @Override
 public void setStatusBarLightMode() {
  // Hands the header view to onHeaderReady instead of changing the status bar style, leaving
  // subclasses to decide what to do with it.
  this.onHeaderReady(this.findViewById(R.id.header));
 }

 @Override
 public void setTopTitle(int resId) {
  TextView view = (TextView)this.findViewById(R.id.main_title_text);
  if (view == null) {
   return;
  }

  view.setText(resId);
 }

 @Override
 public void setTopTitle(CharSequence title) {
  TextView view = (TextView)this.findViewById(R.id.main_title_text);
  if (view == null) {
   return;
  }

  view.setText(title);
 }

 @Override
 public void showToast(int resId) {
  // Uses this activity as context, so the toast is tied to it.
  Toast toast = Toast.makeText(this, resId, Toast.LENGTH_SHORT);
  // Offset 40 px from the right and 30 px from the top.
  toast.setGravity(Gravity.TOP | Gravity.RIGHT, 40, 30);
  toast.show();
 }

 @Override
 public void showToast(String text) {
  Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
  toast.setGravity(Gravity.TOP | Gravity.RIGHT, 40, 30);
  toast.show();
 }

 /**
  * Empty hook called from setStatusBarLightMode; the header is null when the layout has no
  * R.id.header view.
  */
 public void onHeaderReady(View header) {
 }
}
