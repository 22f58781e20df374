package com.ky.medical.reference.common.api;

import android.content.Context;

/**
 * A screen that can show a short message; ShowTostHandler posts messages to it from other threads.
 */
public interface IShowToast {
    void showToast(int resId);

    void showToast(String text);

    Context getContext();
}
