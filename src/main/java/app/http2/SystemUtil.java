/*
 * Static helpers over Android system services and package data: external storage state and free
 * space, screen unit conversion, network type, version and meta-data lookup, opening the installer
 * or app store, and showing the soft keyboard. buildDeviceParams is the largest, gathering app
 * version, the device id from DeviceIdUtil, device make and model, and stored push-registration
 * values into one map for requests. The version helpers and buildDeviceParams use the
 * application-wide instance, while the rest work on the context passed in. Several lookups fall
 * back to -1, an empty string, null or 0 instead of throwing.
 */
package app.http2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util.PackageHelper;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.common.constant.SharedManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class SystemUtil {

	/**
	 * Tag used by each Log call in this class.
	 */
	public static String TAG = "tc.j";

	public static final int DEFAULT_SIZE = 16;

	/**
	 * 检查外部存储卡是否可使用
	 */
	public static boolean isExternalStorageMounted() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	/**
	 * px>--<dp
	 */
	public static int scaleByDensityDpi(Context context, float px) {
		// densityDpi over 160 is the scale against the 160-dpi baseline: at 480 dpi it is 3.0, so
		// px 10 gives 30. The cast truncates without rounding, unlike dpToPx.
		float masterValue = (context.getResources().getDisplayMetrics().densityDpi / 160f);
		return (int) (px * masterValue);
	}

	public static int dpToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds positive values to the nearest int: density 2.75 and
		// dp 10 give 27.5 + 0.5 = 28.0, so 28.
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * 取得渠道编号ID
	 * 
	 */
	public static String getChannelId(Context context) {
		// getMetaDataValue returns null both for a missing key and for any lookup failure, and
		// either case turns into the string 0.
		String channelId = getMetaDataValue(context, "BaiduMobAd_CHANNEL");
		if (channelId != null) {
			return channelId;
		} else {
			return "0";
		}
	}

	/**
	 * build device params
	 * 
	 * */
	public static HashMap<String, Object> buildDeviceParams()
			throws UnsupportedEncodingException, InterruptedException {
		String factory = Build.MANUFACTURER;
		String factoryLow = factory.toLowerCase();
		SharedPreferences configPrefs = SharedManager.appConfig;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("version", PackageHelper.getVersionName(DrugrefApplication.Instance));
		params.put("version_code", SystemUtil.getVersionCode());
		params.put("appid", DrugrefApplication.getInstance().getPackageName());
		// Comes from DeviceIdUtil.getDeviceId, so building the map can write to config preferences
		// when a new id is derived.
		params.put("token", DeviceIdUtil.INSTANCE.getDeviceId());
		params.put("device_type", "android");
		params.put("device_version", Build.VERSION.RELEASE);
		params.put("channel_id", DrugrefApplication.getInstance().getResources().getString(R.string.baidu_channel_id));
		// Only the manufacturer and model are URL-encoded as UTF-8; every other value goes into
		// the map raw. UTF-8 is always available on the platform, so the declared encoding
		// exception does not occur in practice.
		params.put("machine_factory", URLEncoder.encode(factory, "UTF-8"));
		params.put("machine_model", URLEncoder.encode(Build.MODEL, "UTF-8"));
		params.put("jpush_regid", configPrefs.getString("jpush_regid", ""));
		String otherRegToken = configPrefs.getString("other_reg_token", "");
		// The stored value has the form label:token and must split into exactly two parts, so an
		// empty value or a token that itself contains a colon adds nothing. The label picks the
		// parameter name; for example a value whose label matches the hw_token branch, with token
		// abc, adds hw_token=abc. A label matching no branch is ignored.
		String[] otherTokens = otherRegToken.split(":");
		if (otherTokens != null && otherTokens.length == 2) {
			String platform = otherTokens[0];
			if (platform.equals("小米")) {
				params.put("mi_regid", otherTokens[1]);
			} else if (platform.equals("华为")) {
				params.put("hw_token", otherTokens[1]);
			} else if (platform.equals("魅族")) {
				params.put("mz_pushid", otherTokens[1]);
			} else if (platform.equals("OPPO")) {
				params.put("oppo_regid", otherTokens[1]);
			} else if (platform.equals("VIVO")) {
				params.put("vivo_regid", otherTokens[1]);
			}
		}
		// These three keys are added only when stored, with null as the absent marker, so the map
		// may lack them. jpush_regid, by contrast, is always present and holds an empty string
		// when unset.
		String bdAppId = configPrefs.getString("bd_appid", null);
		if (bdAppId != null) {
			params.put("bd_appid", bdAppId);
		}
		String bdUserId = configPrefs.getString("bd_user_id", null);
		if (bdUserId != null) {
			params.put("bd_user_id", bdUserId);
		}
		String bdChannelId = configPrefs.getString("bd_channel_id", null);
		if (bdChannelId != null) {
			params.put("bd_channel_id", bdChannelId);
		}
		return params;
	}

	/**
	 * 取得应用的配置信息
	 * */
	public static String getMetaDataValue(Context context, String name) {
		Object value = null;
		PackageManager packageManager = context.getPackageManager();
		ApplicationInfo applicationInfo = null;
		try {
			applicationInfo = packageManager.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);

			// When the app declares no meta-data, metaData is null and the resulting
			// NullPointerException is swallowed below, giving null just like a missing key. A
			// non-string value such as a number comes back through toString.
			if (applicationInfo != null
					&& applicationInfo.metaData.get(name) != null) {
				value = applicationInfo.metaData.get(name);
			}
		} catch (Exception e) {

		}
		return value != null ? value.toString() : null;
	}

	/** network to see */
	public static final int NETWORK_NONE = 0;
	public static final int NETWORK_WIFI = 1;
	public static final int NETWORK_MOBILE = 2;

	/** new network interface to see the network type */
	public static final int NETWORK_TYPE_WIFI = 1;
	public static final int NETWORK_TYPE_2G = 2;
	public static final int NETWORK_TYPE_3G = 3;
	public static final int NETWORK_TYPE_4G = 4;

	/**
	 * check the net media type
	 * */
	public static int getNetworkType(Context context) {

		int netType = 0;
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

		/** the network is not available */
		if (networkInfo == null || !networkInfo.isConnected()) // NO ACTIVE
																// NETWORK
		{
			return NETWORK_NONE;
		}
		if (ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
			netType = NETWORK_WIFI;
		} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
			netType = NETWORK_MOBILE;
		} else {
			/** unknown network type */
			netType = -1;
		}
		return netType;

	}

	public static int getNetworkGeneration(Context context) {
		// Returns the NETWORK_TYPE_* codes, whose Wi-Fi value 1 equals NETWORK_WIFI. A connected
		// network that is neither Wi-Fi nor mobile stays NETWORK_NONE here, where getNetworkType
		// gives -1.
		int network_type = NETWORK_NONE;
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

		if (null == networkInfo)
			return network_type;

		if (networkInfo.isConnected()) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				network_type = NETWORK_TYPE_WIFI;
			} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				NetworkInfo.State state = networkInfo.getState();
				if (state == NetworkInfo.State.CONNECTED
						|| state == NetworkInfo.State.CONNECTING) {
					// Only LTE maps to 4G and the five listed subtypes to 2G; UMTS and every
					// subtype not listed, unknown ones included, fall through to default and count
					// as 3G.
					switch (networkInfo.getSubtype())
					{
					// 2G
					case TelephonyManager.NETWORK_TYPE_GPRS: // 0x01
					case TelephonyManager.NETWORK_TYPE_EDGE: // 0x02
					case TelephonyManager.NETWORK_TYPE_CDMA: // 0x04
					case TelephonyManager.NETWORK_TYPE_1xRTT: // 0x07
					case TelephonyManager.NETWORK_TYPE_IDEN: // 0x0b
						network_type = NETWORK_TYPE_2G;
						break;
					// 4G
					case TelephonyManager.NETWORK_TYPE_LTE: // 0x0d
						network_type = NETWORK_TYPE_4G;
						break;
					// 3G
					case TelephonyManager.NETWORK_TYPE_UMTS: // 0x03
					default:
						network_type = NETWORK_TYPE_3G;
						break;
					}
				}
			}
		}
		return network_type;
	}

	/**
	 * 得到外部存储可用的存储空间
	 * 
	 * @return size
	 */
	public static long getSdCardFreeSize() {
		long size = 0;
		// Returns 0 without touching StatFs when storage is not mounted.
		if (isExternalStorageMounted()) {
			File SDCARD_PATH = getSdCardDirectory();
			final StatFs statFs = new StatFs(SDCARD_PATH.getPath());
			// Free bytes are block size times available blocks. Both values are held in long
			// before multiplying, so the product is not computed in int.
			long blockSize = statFs.getBlockSize();
			long blocks = statFs.getAvailableBlocks();
			size = blockSize * blocks;
			if (size < 0)
				size = -size;
		}
		Log.i(TAG, "SDCARD FREE SIZE IS: " + size + "(byte).");
		return size;
	}

	/**
	 * 得到外部存储卡的目录
	 * 
	 * @return File
	 */
	public static File getSdCardDirectory() {
		return Environment.getExternalStorageDirectory();
	}

	/**
	 * 得到SDCard的状态信息
	 */
	public static String getSdCardStateMessage() {
		String sdCardmessage = "";
		String state = Environment.getExternalStorageState();
		// Every state other than these four, mounted included, gets the general read/write failure
		// text.
		if (state.equals(Environment.MEDIA_REMOVED)
				|| state.equals(Environment.MEDIA_UNMOUNTED)
				|| state.equals(Environment.MEDIA_UNMOUNTABLE)) {
			sdCardmessage = "无法找到SD存储卡";
		} else if (state.equals(Environment.MEDIA_SHARED)) {
			sdCardmessage = "SD存储卡被USB占用，请更改数据线连接方式";
		} else {
			sdCardmessage = "SD存储卡读写失败";
		}
		return sdCardmessage;
	}

	/**
	 * 获取手机状态栏高度
	 * 
	 * */
	public static int getStatusBarHeight(Context context) {
		int result = 0;
		// Looks up the platform's own status_bar_height dimension by name; the id is 0 when not
		// found, and the result then stays 0.
		int resourceId = context.getResources().getIdentifier(
				"status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources()
					.getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * 打开系统通讯模块的管理类
	 * */
	public static TelephonyManager getTelephonyManager(Context context) {
		return (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * 获取当前内部版本号
	 * */
	public static int getVersionCode() {
		// -1 means the package lookup threw NameNotFoundException, which is logged.
		int versionCode = -1;
		try {
			PackageInfo pi = DrugrefApplication.getInstance().getPackageManager()
					.getPackageInfo(DrugrefApplication.getInstance().getPackageName(),
							PackageManager.GET_CONFIGURATIONS);
			versionCode = pi.versionCode;
		} catch (NameNotFoundException e) {
			Log.e(TAG, e.getMessage());
		}
		return versionCode;
	}

	/**
	 * 获取当前外显版本名称
	 * */
	public static String getVersionName() {
		// An empty string means the lookup failed, as with the -1 from getVersionCode.
		String versionName = "";
		try {
			PackageInfo pi = DrugrefApplication.getInstance().getPackageManager()
					.getPackageInfo(DrugrefApplication.getInstance().getPackageName(),
							PackageManager.GET_CONFIGURATIONS);
			versionName = pi.versionName;
		} catch (NameNotFoundException e) {
			Log.e(TAG, e.getMessage());
		}
		return versionName;
	}

	/**
	 * Linux系统安装应用程序
	 * 
	 * @param context
	 *            上下文
	 * @param apkPath
	 *            APK路径
	 */
	public static void installApk(Context context, String apkPath) {
		// Null or empty paths return without starting anything.
		if (TextUtils.isEmpty(apkPath)) {
			return;
		}
		Intent intent = new Intent();
		// NEW_TASK lets a context that is not an Activity start the installer, which gets a file
		// URI with the APK MIME type.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(apkPath)),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	/**
	 * 打开应用商店
	 * 
	 * @param context
	 *            上下文
	 * @param pkgName
	 *            应用的包名
	 */
	public static void openMarket(Context context, String pkgName) {

		final String uriMarket = "market://details?id=" + pkgName;
		final String uriGoogleplay = "http://market.android.com/details?id="
				+ pkgName;
		// The market scheme is tried first; if no app handles it, startActivity throws and the web
		// URL is tried next, and a second failure is only logged.
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse(uriMarket)));
		} catch (Exception e) {
			try {
				context.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(uriGoogleplay)));
			} catch (Exception ex) {
				Log.e(TAG, ex.getMessage());
			}
		}
	}

	public static void showKeyboard(final View view, final Context context) {
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		// Focus is requested now, but the keyboard is shown 300 ms later on the timer's thread;
		// cancelling inside run ends the timer after its single run so its thread does not linger.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				timer.cancel();
				InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(view, 0);
			}
		}, 300);
	}
}
