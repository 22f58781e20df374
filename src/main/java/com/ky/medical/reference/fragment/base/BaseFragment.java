/*
 * Base fragment that gathers shared behaviour for screens: login routing, busy and loading
 * dialogs, toasts, confirm dialogs, optional slide animations and RxJava cleanup. onCreate stores
 * the host activity as context, reads the device id and builds a LoginHandler that holds a weak
 * reference to this fragment; goLogin reads all three, so it only works after onCreate. With a
 * device id, goLogin hands the handler to QuickLoginUnionCheckTask, and messages with what 0 or 1
 * that reach the handler become startActivityForResult calls on this fragment; without one it
 * opens the password login screen directly. Subclasses add subscriptions to disposables so that
 * onDestroy can dispose them.
 */
package com.ky.medical.reference.fragment.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseFragmentActivity;
import com.ky.medical.reference.common.api.IShowToast;
import com.ky.medical.reference.common.listener.IOnActivityBackListener;
import com.ky.medical.reference.common.task.QuickLoginUnionCheckTask;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.login.UserAuthCodeLoginActivity;
import com.ky.medical.reference.login.UserLoginActivity;
import com.ky.medical.reference.login.UserLoginQuickActivity;
import com.ky.medical.reference.view.BusyDialog;
import com.ky.medical.reference.vip.VipItemsActivity;

import reference.ui.VipBuyDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.drug.DrugPermissionUtil;

import app.http2.AppUtils;
import app.http2.DeviceIdUtil;

/**
 * Fragment的基类
 *
 */
public class BaseFragment extends Fragment implements IOnActivityBackListener, IShowToast {

    /**
     * Turns message codes into login screens: what 0 opens auth-code login and what 1 opens quick
     * login, and any other code is ignored. arg1 is the request code, so the result returns to
     * this fragment's onActivityResult. The weak reference lets the fragment be collected while
     * messages are pending.
     */
    public static class LoginHandler extends Handler {

        public WeakReference<BaseFragment> fragmentRef;

        public LoginHandler(WeakReference<BaseFragment> fragmentRef) {
            this.fragmentRef = fragmentRef;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages are dropped once the fragment is collected or detached, because a detached
            // fragment cannot start an activity for a result.
            if (fragmentRef.get() == null || !fragmentRef.get().isAdded()) {
                return;
            }
            Intent intent;
            Bundle b = new Bundle();
            switch (msg.what) {
                // 验证码登录
                case 0: {
                    b.clear();
                    b.putAll(msg.getData());
                    intent = new Intent(fragmentRef.get().context, UserAuthCodeLoginActivity.class);
                    intent.putExtras(b);
                    fragmentRef.get().startActivityForResult(intent, msg.arg1);
                    break;
                }
                // 快捷登录
                case 1:{
                    b.clear();
                    intent = new Intent(fragmentRef.get().context, UserLoginQuickActivity.class);
                    b.putAll(msg.getData());
                    // deviceId is added after the message data, so it replaces any deviceId key
                    // the sender put in the bundle.
                    b.putString("deviceId",fragmentRef.get().deviceId);
                    intent.putExtras(b);
                    fragmentRef.get().startActivityForResult(intent, msg.arg1);
                    break;
                }
            }
        }
    }

    /**
     * Filled in onCreate; when null or empty, goLogin skips the quick-login check and opens the
     * password login screen.
     */
    public String deviceId;

    /**
     * The host activity captured in onCreate; it is null before then.
     */
    public Context context;

    public String className = getClass().getName();

    public LoginHandler loginHandler;

    public BusyDialog busyDialog;
    public AlertDialog alertDialog;
    public com.android.tu.loadingdialog.LoadingDailog loadingDialog;

    /**
     * Subscriptions added here are disposed in onDestroy; null entries and ones already disposed
     * are skipped.
     */
    public List<Disposable> disposables=new ArrayList<>();

    /**
     * Returns the host activity rather than the fragment's default host context, so it is null
     * while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }


    /**
     * s travels as the login source, and requestCount becomes the request code of the started
     * login screen. For example goLogin("", 12) with a device id runs the check task with the
     * device id and app info; with an empty device id it opens UserLoginActivity with request code
     * 12.
     */
    public void goLogin(String s,int requestCount){
        if(!TextUtils.isEmpty(deviceId)){
            QuickLoginUnionCheckTask checkTask=new QuickLoginUnionCheckTask(loginHandler,s,requestCount);
            checkTask.execute(new String[]{deviceId, AppUtils.getAppInfo(context)});
        }else{
            Bundle b = new Bundle();
            b.putString("login_from", s);
            Intent intent = new Intent(context, UserLoginActivity.class);
            intent.putExtras(b);
            startActivityForResult(intent, requestCount);
        }
    }

    public boolean isLoggedIn(){
        return UserUtils.hasLogin();
    }


    /**
     * Delegates to DrugPermissionUtil with this fragment; the callback receives a Boolean result.
     */
    public void subscribeWithLifecycle(Consumer<Boolean> priCallBack) {
        DrugPermissionUtil.checkPermission(priCallBack,this);
    }

    /**
     * 关闭 忙提示对话框
     */
    public void dismissBusyDialog() {
        if (busyDialog != null) {
            busyDialog.dismiss();
        }
    }

    /**
     * Dismisses only while showing; the dialog instance stays in loadingDialog and is reused by
     * showLoading.
     */
    public void dismissLoading(){
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    public BaseFragmentActivity getBaseActivity() {
        return (BaseFragmentActivity) getActivity();
    }



    /**
     * Returns false by default; subclasses override it to change how the host's back handling
     * treats this fragment.
     */
    @Override
    public boolean onActivityBack() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // The device id is read once per fragment creation and reused by goLogin and by quick
        // login.
        this.deviceId= DeviceIdUtil.INSTANCE.getDeviceId();
        this.loginHandler=new LoginHandler(new WeakReference<>(this));
    }

    /**
     * When a subclass enables slides, every entering transition slides in from the right and every
     * exit slides out to the left, whatever nextAnim asks for.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (isSlideAnimationEnabled()) {
            if (enter) {
                return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right);
            } else {
                return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left);
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each pending subscription is disposed; the list itself is not cleared.
        for(Disposable disposable:disposables){
            if(disposable!=null&&!disposable.isDisposed()){
                disposable.dispose();
            }
        }
    }

    /**
     * 初始化标准头部
     */
    public void initHeader() {
        // The header is looked up in the activity's layout, not the fragment's view, so the
        // fragment must be attached; onHeaderCreated receives null if no view has that id.
        onHeaderCreated(getActivity().findViewById(R.id.header));
    }

    public void onHeaderCreated(View header) {
    }


    /**
     * Each call replaces alertDialog with a new dialog; the cancel button closes it through
     * dismissDialog.
     */
    public void showConfirmDialog(String msg, String text, DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示")
                .setMessage(msg)
                .setPositiveButton(text, clickListener)
                .setNegativeButton("取消", BaseFragment::dismissDialog);
        alertDialog = builder.create();
        alertDialog.show();
    }


    public boolean isSlideAnimationEnabled() {
        return false;
    }

    public void showToast(String msg) {
        if(getActivity()==null){
            return;
        }
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 忙提示
     */
    public void showBusyDialog() {
        // Each call creates a new BusyDialog and replaces the reference, so dismissBusyDialog
        // closes only the latest one.
        busyDialog = new BusyDialog();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        busyDialog.show(ft, "BusyDialog");
    }

    public void showNotice(){
        new VipBuyDialog(context);
    }

    /**
     * The dialog is built once, with the first ctx and msg; later calls reuse it. So
     * showLoading(a, "加载中") followed by showLoading(a, "保存") still shows "加载中".
     */
    public synchronized void showLoading(Context ctx,String msg){
        if (loadingDialog == null) {
            loadingDialog = new com.android.tu.loadingdialog.LoadingDailog.Builder(ctx)
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .setMessage(msg)
                    .create();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void openVip() {
        startActivity(new Intent(context, VipItemsActivity.class));
    }

    /**
     * Static with the DialogInterface.OnClickListener signature so it can be passed as a method
     * reference.
     */
    public static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }




}
