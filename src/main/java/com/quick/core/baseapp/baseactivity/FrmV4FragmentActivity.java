/*
 * Does the same launch-by-class-name flow as the other activity, but on the FrmBaseCompatActivity
 * base. go stores the class name and an optional Bundle in the Intent. onCreate hides the
 * navigation bar, builds the named class reflectively and casts it straight to Fragment without a
 * type check. It then puts the fragment into baseContent.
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
public class FrmV4FragmentActivity extends FrmBaseCompatActivity {


    public static void go(Context context, Class<? extends Fragment> fragmentClass) {
        // Passes a null Bundle, so the fragment receives no arguments.
        go(context, fragmentClass, null);
    }


    public static void go(Context context, Class<? extends Fragment> fragmentClass, Bundle bundle) {
        Intent intent = new Intent(context, FrmV4FragmentActivity.class);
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
                // Needs an accessible no-argument constructor; a failed lookup or construction is
                // caught and logged below.
                Fragment fragment = (Fragment) Class.forName(fragmentClass).newInstance();
                if (bundle != null) {
                    fragment.setArguments(bundle);
                }
                // replace discards any fragment already in baseContent, including one restored
                // after recreation.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.baseContent, fragment)
                        .commit();
            } else {
                // Reached only when the extra is missing or empty, so the logged name is null or
                // empty.
                Log.e(FrmV4FragmentActivity.class.getSimpleName(), fragmentClass + "未找到");
            }
        } catch (java.lang.InstantiationException | IllegalAccessException | ClassNotFoundException e) {
            Log.e(FrmV4FragmentActivity.class.getSimpleName(), "实例化 Fragment 失败", e);
        }
    }
}
