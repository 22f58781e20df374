/*
 * Turns a link into an Intent for the place it should open: a mini program launched directly
 * through the IWXAPI SDK, an external viewer via ACTION_VIEW, or one of two in-app web screens.
 * For hosts on a fixed suffix list, the app name, app version and user token are added to the
 * query before the screen is chosen.
 */
package app.http2;

import kotlin.Pair;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import app.util.PackageHelper;

import cn.dorvebex.emrandroid.AppApplication;

import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.home.activity.ViewWebActivity;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickWebLoader;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class UrlIntents {
	public UrlIntents() {}
	
	public static final String VIEW_BROWSER = "browser";
	public static final String VIEW_QUICK = "quick";

	/**
	 * Always appends token, app_name, app_version and scene, even if they are already present,
	 * joining with "&" when the URL already has a "?" and with "?" otherwise.
	 */
	public static String appendUserParams(Context context, String url) {
		if (url.contains("?")) {
			url = url + "&";
		} else {
			url = url + "?";
		}
		String t = UserUtils.getUserToken();
		url = url + "token=" + t + "&app_name=" + Const.DRUG_APP_NAME + "&app_version=" + PackageHelper.getVersionName(context.getApplicationContext()) + "&scene=yy_app";
		return url;
	}
	
	/**
	 * Passing nulls makes appId default to "webview" and type default to VIEW_QUICK.
	 */
	public static Intent createOpenUrlIntent(Context c, String url) {
		return createUrlIntent(c, null, null, url, null, null);
	}
	
	/**
	 * Returns null when a mini program is launched, since the request is sent here and no Intent
	 * is built, and also when url is not an http or https URL.
	 */
	public static Intent createUrlIntent(Context c, String appId, String type, String url, String mpId, String certifyFrom) {
		Intent intent = null;
		if (TextUtils.isEmpty(appId))
			appId = "webview";
		// Any appId containing "mini" takes this branch; mpId names the target and a non-empty url
		// becomes its page path.
		if (appId.contains("mini")) {
			//打开小程序
			IWXAPI api = WXAPIFactory.createWXAPI(c, "YOUR_WECHAT_APP_ID");
			WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = mpId;  // 填小程序原始id
            if (!TextUtils.isEmpty(url))
            	req.path = url;    //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
		} else {
			if(!URLUtil.isNetworkUrl(url)){
				return intent;
			}
			/**
			 *  http||https 开头的链接 跳到h5
			 */
			url = url.trim();
			//打开H5
			if (VIEW_BROWSER.equals(appId)) {
				if (!TextUtils.isEmpty(url)) {
					intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
				}
				return intent;
			}
			if (TextUtils.isEmpty(type))
				type = VIEW_QUICK;
			// Only hosts ending in one of the four suffixes get parameters and in-app screens;
			// getHost is null for a URL without a host, which sends it to the external viewer.
			String host = Uri.parse(url).getHost();
			if (host != null && (host.endsWith(".dorvebex.cn") ||
					host.endsWith(".medhos.net") ||
					host.endsWith(".medlivedev.cn") ||
					host.endsWith(".kydev.net"))) {
				/**-----如果url不包含token 手动添加token--------**/
				//当前环境的token
				final String token = UserUtils.getUserToken();
				// app_version and token are checked only inside this block, so a URL that already
				// carries app_name gets neither of them added.
				if (!url.contains("?app_name=") && !url.contains("&app_name=")) {//url不包含app_name时追加参数
					if (url.contains("?")){
						url = url + "&";
					}else {
						url  =  url + "?";
					}
					url  =  url + "app_name=" + Const.DRUG_APP_NAME;
					if (!url.contains("?app_version=") && !url.contains("&app_version=")) {
						if (url.contains("?")){
							url = url + "&";
						}else {
							url  =  url + "?";
						}
						url  =  url + "app_version=" + PackageHelper.getVersionName(AppApplication.instance);
					}
					if (!url.contains("?token=") && !url.contains("&token=")) {
						if (url.contains("?")){
							url = url + "&";
						}else {
							url  =  url + "?";
						}
						url  =  url + "token=" + token;
					}
				}

				/**token参数*/
				Map<String, String> param = new HashMap<>();
				if (!TextUtils.isEmpty(token))
					param.put("token", token);
				// VIEW_QUICK opens QuickWebLoader with the URL and the certifyFrom extra,
				// VIEW_BROWSER opens the URL externally, and any other type opens ViewWebActivity.
				if (VIEW_QUICK.equals(type)) {
					intent = new Intent(c, QuickWebLoader.class);
					intent.putExtra("bean", new QuickBean(url));
					Bundle mbundle = new Bundle();
					mbundle.putString("certify_from_spread",certifyFrom);
					intent.putExtras(mbundle);
				} else if(VIEW_BROWSER.equals(type)) {
					intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
				} else {
					Bundle mbundle = new Bundle();
					// Passes the current token to DeviceIdUtil.appendParams before handing the URL
					// to ViewWebActivity under the "url" key.
					url = DeviceIdUtil.appendParams(new Pair[] {
							new Pair<>("token", UserUtils.getUserToken())
					}, url);
					mbundle.putString("url", url);
					intent = new Intent(c, ViewWebActivity.class);
					intent.putExtras(mbundle);
				}
			} else {
				// URLs on other hosts open in an external viewer unchanged.
				intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
			}
		}
		return intent;
	}
}
