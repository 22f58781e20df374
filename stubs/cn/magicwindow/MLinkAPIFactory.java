// Small replacement of MagicWindow mLink's MLinkAPIFactory: hands out the local deep-link router.
package cn.magicwindow;

import android.content.Context;

public class MLinkAPIFactory {

    public static MLinkAPI createAPI(Context context) {
        return new MLinkAPI(context);
    }
}
