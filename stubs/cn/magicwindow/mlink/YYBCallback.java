// Stand-in for MagicWindow mLink's app-store (YYB) deferred-link callback.
package cn.magicwindow.mlink;

import android.content.Context;

public interface YYBCallback {
    void onFailed(Context context);

    void onSuccess();
}
