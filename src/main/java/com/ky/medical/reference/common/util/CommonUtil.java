/*
 * Window and keyboard helpers for an Activity or a View: hiding the soft keyboard, showing it
 * after a short delay, and coloring the status bar with dark icons.
 */
package com.ky.medical.reference.common.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.util.Timer;
import java.util.TimerTask;

public class CommonUtil {

  /**
   * 隐藏键盘
   */
  public static void hideInput(Activity activity) {
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // peekDecorView returns null before the window's decor exists, and in that case nothing is
    // hidden.
    View view = activity.getWindow().peekDecorView();
    if (view != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public static void setWindowStatusBarColor(Activity activity, int colorResId) {
    try {
      Window window = activity.getWindow();
      int apiLevel = Build.VERSION.SDK_INT;
      // The translucent flag must be cleared and the bar-background flag set for setStatusBarColor
      // to take effect.
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(activity.getResources().getColor(colorResId));
      // Light appearance is always requested, which gives dark status icons whatever color was
      // chosen. API 30 and up uses the insets controller; older levels OR the light flag into the
      // existing visibility bits so the other flags are kept.
      if (apiLevel >= 30){
        WindowInsetsController insetsController = window.getInsetsController();
        if (insetsController !=null){
          insetsController.setSystemBarsAppearance(
                  WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                  WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
          );
        }


      }else {
        int oldVisibility = window.getDecorView().getSystemUiVisibility();
        int newVisibility = oldVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(newVisibility);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * 显示键盘
   */
  public static void showInputKeyboard(final View view,final Context context){
    view.setFocusable(true);
    view.setFocusableInTouchMode(true);
    view.requestFocus();
    // The keyboard is requested 200 ms after focus is taken. The task cancels its own Timer, so
    // the timer thread ends after one run, and showSoftInput is called from that timer thread, not
    // the UI thread.
    final Timer timer = new Timer();
    TimerTask task = new TimerTask() {
      @Override
      public void run() {
        timer.cancel();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, 0);
      }
    };
    timer.schedule(task, 200);
  }

}
