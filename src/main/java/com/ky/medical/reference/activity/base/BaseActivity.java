/*
 * Base activity that gives subclasses shared header, toolbar and status bar setup, toasts,
 * progress and busy dialogs, keyboard helpers, a double-press exit and a login entry point.
 * onCreate reads the stored policy agreement flag, and only when it is true does it fetch the
 * device id and let onResume and onPause report to StatService and JPushInterface. login2 either
 * opens the login screen directly or starts QuickLoginUnionCheckTask, whose answer comes back
 * through loginHandler to open a login screen for result. RxJava Disposables that subclasses add
 * to disposables are disposed in onDestroy.
 */
package com.ky.medical.reference.activity.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;
import cn.magicwindow.Session;

import com.baidu.mobstat.StatService;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.common.api.ISetTopTitle;
import com.ky.medical.reference.common.api.IShowToast;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.task.QuickLoginUnionCheckTask;
import com.ky.medical.reference.login.UserAuthCodeLoginActivity;
import com.ky.medical.reference.login.UserLoginActivity;
import com.ky.medical.reference.login.UserLoginQuickActivity;
import com.ky.medical.reference.view.BusyDialog;
import com.ky.medical.reference.vip.VipItemsActivity;

import androidx.annotation.RequiresApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.drug.DrugPermissionUtil;
import app.feedback.ToastUtils;
import app.http2.AppUtils;
import app.http2.DeviceIdUtil;

import display.CutoutHelper;

import reference.ui.VipBuyDialog;

public abstract class BaseActivity extends AppCompatActivity implements ISetTopTitle, IShowToast {

 /**
  * Set to this activity in onCreate and null before that, so helpers that use it must run after
  * onCreate.
  */
 public Context context;
 public String tag = getClass().getName();
 public ProgressDialog progressDialog;
 /**
  * Read once in onCreate from the "policy_agreed" key, defaulting to false; it gates the device id
  * and the analytics and push calls.
  */
 public boolean policyAgreed;
 public List<Disposable> disposables = new ArrayList<>();
 /**
  * Stays null unless the policy was agreed at creation, which makes login2 skip quick login.
  */
 public String deviceId;
 public BusyDialog busyDialog;
 public LoginHandler loginHandler;
 /**
  * True during the two seconds after a first back press in handleBackPress; a Timer thread resets
  * it.
  */
 public boolean exitPending = false;
 public View headerLeftView;
 public AlertDialog alertDialog;

 // Opens the matching login screen once the quick login check has answered
 public static class LoginHandler extends Handler {

  /**
   * Weak, so a queued message does not keep a destroyed activity alive.
   */
  public WeakReference<BaseActivity> activityRef;

  public LoginHandler(WeakReference<BaseActivity> activityRef) {
   this.activityRef = activityRef;
  }

  @Override
  public void handleMessage(Message message) {
   super.handleMessage(message);
   Bundle bundle = new Bundle();
   // Drops the message once the activity has been collected or is finishing, so no login screen is
   // started from a dead activity.
   if (this.activityRef.get() == null || this.activityRef.get().isFinishing()) {
    return;
   }
   int what = message.what;
   Intent intent;
   // what 1 opens the quick-login screen with the message data plus this activity's deviceId, and
   // what 0 opens the auth-code login screen with the message data only. Any other value is
   // ignored, and arg1 is passed as the request code in both cases.
   if (what != 0) {
    if (what != 1) {
     return;
    }
    bundle.clear();
    intent = new Intent(this.activityRef.get(), UserLoginQuickActivity.class);
    bundle.putAll(message.getData());
    bundle.putString("deviceId", this.activityRef.get().deviceId);
    intent.putExtras(bundle);
    this.activityRef.get().startActivityForResult(intent, message.arg1);
   } else {
    bundle.clear();
    bundle.putAll(message.getData());
    intent = new Intent(this.activityRef.get(), UserAuthCodeLoginActivity.class);
    intent.putExtras(bundle);
    this.activityRef.get().startActivityForResult(intent, message.arg1);
   }
  }

 }

 public void checkPermission(Consumer<Boolean> consumer) {
  DrugPermissionUtil.checkPermission(consumer, this);
 }

 /**
  * Only dismisses the dialog most recently created by showBusyDialog, and does nothing if none was
  * ever shown.
  */
 public void hideBusyDialog() {
  BusyDialog dialog = this.busyDialog;
  if (dialog != null) {
   dialog.dismiss();
  }
 }

 /**
  * Posts the dismissal to the UI thread, so it may be called from a background thread; nothing is
  * posted when no progress dialog was ever created.
  */
 public void hideProgressDialog() {
  if (this.progressDialog != null) {
   this.runOnUiThread(new Runnable() {
    @Override
    public void run() {
     BaseActivity.this.dismissProgressDialog();
    }
   });
  }
 }

 @Override
 protected void onPause() {
  // Analytics and push are paused only after the user agreed to the policy, matching the check in
  // onResume.
  if (this.policyAgreed) {
   StatService.onPause(this);
   JPushInterface.onPause(this);
  }

  super.onPause();
 }

 /**
  * Builds a dialog with a fixed title whose negative button only dismisses it; the dialog is kept
  * in alertDialog, replacing any earlier one.
  */
 public void showConfirmDialog(String message, String positiveText, DialogInterface.OnClickListener listener) {
  AlertDialog.Builder builder = new AlertDialog.Builder(this);
  builder.setTitle("提示").setMessage(message).setPositiveButton(positiveText, listener).setNegativeButton("取消", new DialogInterface.OnClickListener() {
   @Override
   public void onClick(DialogInterface dialog, int which) {
    BaseActivity.dismissDialog(dialog, which);
   }
  });
  this.alertDialog = builder.create();
  this.alertDialog.show();
 }

 public void showNetworkTip() {
  new VipBuyDialog(this.context);
 }

 /**
  * SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
  */
 public void showKeyboard(InputMethodManager manager, View view) {
  manager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
 }

 @Override
 protected void onResume() {
  if (this.policyAgreed) {
   StatService.onResume(this);
   JPushInterface.resumePush(this);
  }

  super.onResume();
  // Runs after super.onResume so the back button in the current layout is made visible and wired
  // on every resume.
  this.setBackButton();
 }

 /**
  * Sets the drug database title view if the current layout has one, and otherwise does nothing.
  */
 public void setCyvoVikTitle(String title) {
  TextView view = (TextView)this.findViewById(R.id.drug_db_title);
  if (view != null) {
   view.setText(title);
  }

 }

 /**
  * Parses the argument as HTML, so markup such as bold tags is rendered rather than shown
  * literally.
  */
 public void setHeaderHtmlTitle(String html) {
  TextView view = (TextView)this.findViewById(R.id.app_header_title);
  if (view != null) {
   view.setText(Html.fromHtml(html));
  }

 }

 /**
  * Keeps the found view in headerLeftView; a click sets result code 99 and finishes.
  */
 public void setHeaderLeftButton() {
  View view = this.findViewById(R.id.app_header_left);
  this.headerLeftView = view;
  if (view != null) {
   view.setVisibility(View.VISIBLE);
   this.headerLeftView.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View clicked) {
     BaseActivity.this.finishWithResult(clicked);
    }
   });
  }

 }

 /**
  * Same as setHeaderLeftButton but for the back-arrow view, also finishing with result code 99.
  */
 public void setHeaderLeftBackButton() {
  View view = this.findViewById(R.id.app_header_left_back);
  if (view != null) {
   view.setVisibility(View.VISIBLE);
   view.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View clicked) {
     BaseActivity.this.finishWithResultBack(clicked);
    }
   });
  }

 }

 public void setHeaderTitle(String title) {
  TextView view = (TextView)this.findViewById(R.id.app_header_title);
  if (view != null) {
   view.setText(title);
  }

 }

 /**
  * Needs API 30 for setDecorFitsSystemWindows; it makes the status bar icons dark and fills the
  * bar with the given color resource.
  */
 @RequiresApi(api = 30)
 public void setStatusBarColor(int colorRes) {
  Window window = this.getWindow();
  window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
  window.setDecorFitsSystemWindows(true);
  // The status bar color below has no effect without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
  window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
  window.setStatusBarColor(this.getResources().getColor(colorRes));
 }

 public void setStatusBarLightMode() {
  this.applyStatusBarStyle(this.findViewById(R.id.header), true);
 }

 /**
  * Clears the Toolbar's own title so only the header text view shows one. It then installs the
  * Toolbar as the action bar and enables the up arrow, which onOptionsItemSelected handles by
  * finishing.
  */
 public void setToolbarTitle(String title) {
  TextView view = (TextView)this.findViewById(R.id.app_header_title);
  if (view != null) {
   view.setText(title);
  }

  Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
  if (toolbar != null) {
   toolbar.setTitle("");
   this.setSupportActionBar(toolbar);
  }

  if (this.getSupportActionBar() != null) {
   this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

 }

 /**
  * Both setTopTitle overloads do nothing on layouts without main_title_text.
  */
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

 /**
  * The back view calls onBackClicked, so a subclass can override that method to change what the
  * back button does.
  */
 public void setBackButton() {
  ImageView view = (ImageView)this.findViewById(R.id.main_back_btn);
  if (view == null) {
   return;
  }

  view.setVisibility(View.VISIBLE);
  view.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View clicked) {
    BaseActivity.this.onBackClicked(clicked);
   }
  });
 }

 // Full screen layout that also draws into the display cutout area
 public void setFullScreen() {
  Window window = this.getWindow();
  // setFlags changes only the fullscreen bit and leaves the other window flags as they are.
  window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
  window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
  // The cutout mode is written into these attributes, which take effect only when passed back
  // through setAttributes below.
  WindowManager.LayoutParams attributes = window.getAttributes();
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
   // Short-edges lets content extend into the cutout. The cutout API exists only from API 28.
   CutoutHelper.setCutoutMode(attributes, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
  }
  window.setAttributes(attributes);
 }

 public void showBusyDialog() {
  // Each call creates a new BusyDialog and overwrites busyDialog, so hideBusyDialog dismisses only
  // the latest one.
  this.busyDialog = new BusyDialog();
  FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
  transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
  this.busyDialog.show(transaction, "BusyDialog");
 }

 public void showProgressDialog(String message, DialogInterface.OnDismissListener listener) {
  // One ProgressDialog is reused across calls. Its message is replaced each time, but a null
  // listener leaves any earlier dismiss listener in place.
  if (this.progressDialog == null) {
   this.progressDialog = new ProgressDialog(this);
  }

  this.progressDialog.setMessage(message);
  this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
  if (listener != null) {
   this.progressDialog.setOnDismissListener(listener);
  }

  // Showing is posted to the UI thread, so this can be called off the main thread.
  this.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    BaseActivity.this.displayProgressDialog();
   }
  });
 }

 @Override
 public void showToast(int resId) {
  // Uses the application instance as context so the toast does not depend on this activity staying
  // alive; the toast is centered on screen.
  Toast toast = Toast.makeText(DrugrefApplication.Instance, resId, Toast.LENGTH_SHORT);
  toast.setGravity(Gravity.CENTER, 0, 0);
  toast.show();
 }

 @Override
 public void showToast(String text) {
  Toast toast = Toast.makeText(DrugrefApplication.Instance, text, Toast.LENGTH_SHORT);
  toast.setGravity(Gravity.CENTER, 0, 0);
  toast.show();
 }

 public final void dismissProgressDialog() {
  if (this.progressDialog != null) {
   this.progressDialog.dismiss();
  }
 }

 public void applyStatusBarStyle(View view, boolean lightMode) {
  Window window = this.getWindow();
  // With lightMode true, sets dark status bar icons and lays content out behind the status bar;
  // false leaves the window unchanged.
  if (lightMode) {
   window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
  }

 }

 @Override
 public Context getContext() {
  return this;
 }

 // A second back press within two seconds exits the app
 public void handleBackPress() {
  // The first press sets exitPending and shows a toast, and the Timer clears the flag after 2000
  // ms, so only a second press inside that window exits.
  if (!this.exitPending) {
   this.exitPending = true;
   ToastUtils.showShortToast("再按一次退出用药参考");
   (new Timer()).schedule(new TimerTask() {
    @Override
    public void run() {
     BaseActivity.setExitPending(BaseActivity.this, false);
    }
   }, 2000L);
  } else {
   // Ends the activity, lets Session record the process end, then terminates the whole process
   // with System.exit.
   this.finish();
   Session.onKillProcess();
   System.exit(0);
  }

 }

 public void hideKeyboard(InputMethodManager manager) {
  // Skips the call when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN, and needs a
  // focused view for the window token.
  if (this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
   if (this.getCurrentFocus() != null) {
    manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
   }
  }
 }

 public void hideKeyboardForView(InputMethodManager manager, View view) {
  // Uses the given view's window token, so it works without a focused view.
  manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
 }

 // Uses quick login when a device id is known, the normal login screen otherwise
 public void login2(String loginFrom, int requestCode) {
  // QuickLoginUnionCheckTask gets the device id and client info and reports back through
  // loginHandler, which starts the chosen login screen. A null or empty deviceId, as when the
  // policy was not agreed at creation, skips the task.
  if (!TextUtils.isEmpty(this.deviceId)) {
   (new QuickLoginUnionCheckTask(this.loginHandler, loginFrom, requestCode)).execute(new String[]{this.deviceId, AppUtils.getClientInfo(this.context)});
  } else {
   Bundle bundle = new Bundle();
   bundle.putString("login_from", loginFrom);
   Intent intent = new Intent(this.context, UserLoginActivity.class);
   intent.putExtras(bundle);
   this.startActivityForResult(intent, requestCode);
  }
 }

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  this.context = this;
  // Must be read before anything uses policyAgreed, since onResume and onPause rely on it.
  this.policyAgreed = SharedManager.appConfig.getBoolean("policy_agreed", false);
  if (this.policyAgreed) {
   this.deviceId = DeviceIdUtil.INSTANCE.getDeviceId();
  }

  // Created on every onCreate; it reaches the activity only through a weak reference.
  this.loginHandler = new LoginHandler(new WeakReference<>(this));
 }

 @Override
 protected void onDestroy() {
  super.onDestroy();
  // Disposes every still-active subscription; null entries and already disposed ones are skipped,
  // and the list itself is left as it is.
  for (Disposable disposable : this.disposables) {
   if (disposable != null && !disposable.isDisposed()) {
    disposable.dispose();
   }
  }

 }

 @Override
 public void onRestart() {
  super.onRestart();
 }

 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
  // The up arrow enabled in setToolbarTitle arrives as android.R.id.home and finishes the
  // activity.
  if (item.getItemId() == android.R.id.home) {
   this.finish();
   return true;
  } else {
   return super.onOptionsItemSelected(item);
  }
 }

 public void openVipItems() {
  this.startActivity(new Intent(this, VipItemsActivity.class));
 }

 public static void dismissDialog(DialogInterface dialog, int which) {
  dialog.dismiss();
 }

 public final void displayProgressDialog() {
  this.progressDialog.show();
 }

 public final void finishWithResult(View view) {
  // A caller that used startActivityForResult receives result code 99 in onActivityResult.
  this.setResult(99);
  this.finish();
 }

 public final void finishWithResultBack(View view) {
  this.setResult(99);
  this.finish();
 }

 /**
  * Default back-button action: a plain finish with no result set.
  */
 public void onBackClicked(View view) {
  this.finish();
 }

 /**
  * Static setter that the Timer task uses to clear exitPending from its background thread.
  */
 public static void setExitPending(BaseActivity activity, boolean exitPending) {
  activity.exitPending = exitPending;
 }
}
