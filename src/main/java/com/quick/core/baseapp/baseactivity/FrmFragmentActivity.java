/*
 * Hosts any Fragment inside a generic activity: the static go methods put the fragment's class
 * name and an optional Bundle into the launching Intent, and onCreate reads them back. After
 * hiding the navigation bar, onCreate creates the fragment by reflection and places it into the
 * baseContent container. An empty name, a class that is not a Fragment, or a caught reflection
 * failure is logged and leaves the activity without a fragment.
 */
package com.quick.core.baseapp.baseactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import quick.com.core.R;

/**
 * 按类名实例化并显示指定 Fragment 的 Activity
 */
public class FrmFragmentActivity extends FrmBaseActivity {

    public static void go(Context context, Class<? extends Fragment> fragmentClass) {
        // Delegates with a null Bundle, so onCreate finds no "data" extra and skips setArguments.
        go(context, fragmentClass, null);
    }

    public static void go(Context context, Class<? extends Fragment> fragmentClass, Bundle bundle) {
        Intent intent = new Intent(context, FrmFragmentActivity.class);
        // Only the class name travels, so the fragment needs an accessible no-argument constructor
        // for newInstance in onCreate.
        intent.putExtra("fragment", fragmentClass.getName());
        intent.putExtra("data", bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageControl.getNbBar().hide();

        try {
            String fragmentClass = getIntent().getStringExtra("fragment");
            Bundle bundle = getIntent().getBundleExtra("data");

            if (!TextUtils.isEmpty(fragmentClass)) {

                Class<?> cls = Class.forName(fragmentClass);
                // Checking the type before asSubclass routes a non-Fragment class to the log
                // branch below instead of an exception.
                if (Fragment.class.isAssignableFrom(cls)) {
                    Fragment fragment = cls.asSubclass(Fragment.class).newInstance();
                    if (bundle != null) {
                        fragment.setArguments(bundle);
                    }
                    // replace swaps out anything already in baseContent; when the activity is
                    // recreated, onCreate runs again and a new instance replaces the restored one.
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.baseContent, fragment)
                            .commit();

                } else {
                    Log.e(FrmFragmentActivity.class.getSimpleName(), fragmentClass + " 不是 Fragment 的子类");
                }
            } else {
                Log.e(FrmFragmentActivity.class.getSimpleName(), "fragment 参数为空");
            }

        } catch (ClassCastException e) {
            Log.e(FrmFragmentActivity.class.getSimpleName(), "类型转换失败", e);
        } catch (java.lang.InstantiationException | IllegalAccessException | ClassNotFoundException e) {
            Log.e(FrmFragmentActivity.class.getSimpleName(), "实例化 Fragment 失败", e);
        }

    }
}
