/*
 * Static helpers that show a long or short toast and silently do nothing when the message is null
 * or empty or the context is null.
 */
package com.quick.core.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast工具
 */
public class ToastUtil {

    public static void toastLong(Context context, String msg) {
        if (!TextUtils.isEmpty(msg) && context!=null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    public static void toastShort(Context context, String msg) {
        if (!TextUtils.isEmpty(msg) && context!=null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
