package hd;

import com.ky.medical.reference.common.constant.SharedConst;
import com.ky.medical.reference.common.constant.SharedManager;

/**
 * Keeps the vivo push id in the app config under its provider key.
 */
public class RegIdStore {

    public static void save(String regId) {
        SharedManager.appConfig.edit().putString(SharedConst.App.VIVO_REG_ID, regId).apply();
    }
}
