package com.network.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络相关工具类
 * */
public class NetWorkUtils {
    /**
     * 判断网络是否可用
     */
    public static boolean isNetWorkAvailable(Context context) {

        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // True only when an active network exists and is connected. False when
        // none is active or it is not yet connected.
        if (info != null && info.isConnected()) {
            return true;
        }
        return false;
    }
}
