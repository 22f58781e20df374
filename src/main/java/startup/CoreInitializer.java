/*
 * Starts the Sensors Analytics SDK for the application. Both the data URL and the config URL are
 * built from DrugrefApplication constants with the production environment appended, and debug mode
 * is off.
 */
package startup;

import android.app.Application;

import com.ky.medical.reference.DrugrefApplication;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * 核心 SDK 初始化：神策统计（数据发往 DrugrefApplication.STAT_URL 的 production 项目）
 */
public final class CoreInitializer {

    private CoreInitializer() {
    }

    public static void init(Application application) {
        SensorsDataAPI.sharedInstance(application,
                DrugrefApplication.STAT_URL + DrugrefApplication.ENV_PRODUCTION,
                DrugrefApplication.CONFIG_URL + DrugrefApplication.ENV_PRODUCTION,
                SensorsDataAPI.DebugMode.DEBUG_OFF);
    }
}
