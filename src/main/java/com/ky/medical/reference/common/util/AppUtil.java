/*
 * Rewrites HTML from the drug database for display in a web view, and adds a few device and
 * keyboard helpers. Each filter compiles a regex, walks the matches with appendReplacement into a
 * StringBuffer, appends the tail, and returns null for null or blank input. Image filters turn
 * each reference into an <img> that calls openImage(this.src) when isNight is true, or into a link
 * otherwise. Tag filters turn spans into colored <a> links whose text is the title. filter4View
 * chains four of the filters in a fixed order.
 */
package com.ky.medical.reference.common.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtil {

  //过滤新版数据库资源
  public static String filter4View(String content, boolean isNight) {
    // Blank input yields "" here, although each filter returns null for blank input. The <img>
    // rewrite runs first so that the tags the next two steps produce are left alone; the order matters.
    if (content == null || content.trim().length() == 0) return "";
    content = AppUtil.filterHtmlImgDrug(content, true);
    content = AppUtil.filterImg(content, true);
    content = AppUtil.filterHtmlImg(content, true);
    content = AppUtil.filterHtmlDrugTag(content);
    return content;
  }

  /** 情况一、数据库的资源pic文件夹的图片，取数据库同版本号下的子目录 */
  @SuppressLint("DefaultLocale")
  public static String filterImg(String htmlData, boolean isNight) {
    if (htmlData == null || htmlData.trim().length() == 0) return null;
    //匹配<图>xxx</图>关键字
    Pattern pattern = Pattern.compile("(\\<图\\>)([^>]+)(\\</图\\>)");
    Matcher matcher = pattern.matcher(htmlData);
    StringBuffer sb = new StringBuffer();
    String src = null;
    String baseImgUrl = "https://static.example/res/resource";
    String destData = null;
    while (matcher.find()) {
      //<图>Corresponds\6123001.JPG</图>
      src = matcher.group(2).replace("\\", "/");
      int end = src.indexOf("/");
      String version = src.substring(0, end);//数据库同版本号
      int start = src.indexOf("/");
      // Only the part from the first slash is lowercased: Corresponds\6123001.JPG becomes
      // Corresponds/6123001.jpg, keeping the first segment's case, before the base URL is
      // prefixed.
      String fileName = src.substring(start).toLowerCase();//数据库图片文件名
      src = version + fileName;
      src = baseImgUrl + "/" + src;
      if (isNight) {
        matcher.appendReplacement(sb, "<img src=\"" + src + "\" onclick='openImage(this.src)'/>");
      } else {
        matcher.appendReplacement(sb, "<a href=\"" + src + "\"  target=\"_blank\">图</a>");
      }
    }
    matcher.appendTail(sb);
    destData = sb.toString();
    return destData;
  }

  /** 情况二、数据库的资源pic文件夹的图片，取数据库同版本号下的子目录 */
  public static String filterHtmlImg(String htmlData, boolean isNight) {
    if (htmlData == null || htmlData.trim().length() == 0) return null;
    //匹配<html><image src='B0/0011/0011001.jpg'/></html>关键字
    Pattern pattern = Pattern.compile("(\\<html\\>\\<image src=)([^>]+)(/\\>\\</html\\>)");
    Matcher matcher = pattern.matcher(htmlData);
    StringBuffer sb = new StringBuffer();
    String src = null;
    String baseImgUrl = "https://static.example/res/resource";
    String destData = null;
    while (matcher.find()) {
      //<html><image src='B0/0011/0011001.jpg'/></html>
      src = matcher.group(2).trim().replace("/DB/Files/", "").replace("'", "");
      int start = src.lastIndexOf("/");
      start = start + 1;
      String fileName = src.substring(start).toLowerCase();//数据库图片文件名
      src = src.substring(0, start) + fileName;
      src = baseImgUrl + "/" + src;
      if (isNight) {
        matcher.appendReplacement(sb, "<img src=\"" + src + "\" onclick='openImage(this.src)'/>");
      } else {
        matcher.appendReplacement(sb, "<a href=\"" + src + "\"  target=\"_blank\">图</a>");
      }
    }
    matcher.appendTail(sb);
    destData = sb.toString();
    return destData;
  }

  /** 情况三、<img>标签的图片 */
  public static String filterHtmlImgDrug(String htmlData, boolean isNight) {
    if (htmlData == null || htmlData.trim().length() == 0) return null;
    Pattern pattern = Pattern.compile("<img ([^>]+)>");
    Matcher matcher = pattern.matcher(htmlData);
    StringBuffer sb = new StringBuffer();
    String src = null;
    String srcUrl = "";
    String destData = null;
    while (matcher.find()) {
      // The trailing slash of a self-closing tag and all single quotes are dropped: <img
      // src='a.png'/> gives src=a.png, which is written back inside a new <img>.
      srcUrl = matcher.group(1).trim().replaceAll("/$", "").trim().replace("'", "");
      src = srcUrl;
      if (isNight) {
        // The output again matches <img ...>, so running this filter twice on the same text adds a
        // second onclick.
        matcher.appendReplacement(sb, "<img " + src + " onclick='openImage(this.src)'/>");
      } else {
        matcher.appendReplacement(sb, "<a href=\"" + src + "\"  target=\"_blank\">图</a>");
      }
    }
    matcher.appendTail(sb);
    destData = sb.toString();
    return destData;
  }

  /** 情况五、新闻模块替换<TAG> */
  public static String filterHtmlNewsTag(String htmlData) {
    if (htmlData == null || htmlData.trim().length() == 0) return null;
    // Group 2 is the raw data-tag value up to title, quotes included, and group 3 is the title:
    // <tag data-tag="12" title="X">text</tag> becomes an <a> with data-tag="12" and text X, and
    // the original inner text is dropped.
    Pattern pattern = Pattern.compile("(<tag data-tag=)([^>]+)+title=\"([^>]+)(\">)([\\s\\S]*?)(</tag>)");
    Matcher matcher = pattern.matcher(htmlData);
    StringBuffer sb = new StringBuffer();
    String drugId = null;
    String txt = null;
    String destData = null;
    String defColor = "#265497";
    while (matcher.find()) {
      drugId = matcher.group(2).trim();
      txt = matcher.group(3).trim().replace("'", "");
      matcher.appendReplacement(sb, "<a data-tag=" + drugId + " class=\"richtext-tag\" style=\"color:" + defColor + ";\" title=" + txt + ">" + txt + "</a>");
    }
    matcher.appendTail(sb);
    destData = sb.toString();
    return destData;
  }

  /** <span data-type="tag" data-tag="..." class="richtext-tag" title="...">...</span> */
  public static String filterHtmlDrugTag(String htmlData) {
    if (htmlData == null || htmlData.trim().length() == 0) return null;
    // Both captures stop at the first '>', and unlike the news and catalog filters the title keeps
    // its single quotes; the span's inner text is discarded in favour of the title.
    Pattern pattern = Pattern.compile("(<span data-type=\"tag\" data-tag=\")([^>]+)(\" class=\"richtext-tag\" title=\")([^>]+)(\">)([\\s\\S]*?)(</span>)");
    Matcher matcher = pattern.matcher(htmlData);
    StringBuffer sb = new StringBuffer();
    String drugId = null;
    String txt = null;
    String destData = null;
    String defColor = "#265497";
    while (matcher.find()) {
      drugId = matcher.group(2).trim();
      txt = matcher.group(4).trim();
      matcher.appendReplacement(sb, "<a data-tag=\"" + drugId + "\" class=\"richtext-tag\" style=\"color:" + defColor + ";\" title=\"" + txt + "\">" + txt + "</a>");
    }
    matcher.appendTail(sb);
    destData = sb.toString();
    return destData;
  }

  /** <span data-type="catalog" data-tag="600" class="catalog-tag" title="...">...</span> */
  public static String filterHtmlTitleTag(String htmlData) {
    if (htmlData == null || htmlData.trim().length() == 0) return null;
    // The lazy [\s\S]*? groups let the tag id and title contain '>' and line breaks; each one ends
    // at the nearest following fixed attribute text.
    Pattern pattern = Pattern.compile("(<span data-type=\"catalog\" data-tag=\")([\\s\\S]*?)(\" class=\"catalog-tag\" title=\")([\\s\\S]*?)(\">)([\\s\\S]*?)(</span>)");
    Matcher matcher = pattern.matcher(htmlData);
    StringBuffer sb = new StringBuffer();
    String drugId = null;
    String txt = null;
    String destData = null;
    String defColor = "#265497";
    while (matcher.find()) {
      drugId = matcher.group(2).trim();
      txt = matcher.group(4).trim().replace("'", "");
      matcher.appendReplacement(sb, "<a data-tag=\"" + drugId + "\" class=\"catalog-tag\" style=\"color:" + defColor + ";\" title=\"" + txt + "\">" + txt + "</a>");
    }
    matcher.appendTail(sb);
    destData = sb.toString();
    return destData;
  }

  /** 判断应用是否有正在运行的任务 */
  public static boolean getIsAppRunning(Context context) {
    String appName = context.getPackageName();
    ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // Scans at most 200 tasks and returns true as soon as one has its top or base activity in this
    // package; an empty list gives false.
    List<ActivityManager.RunningTaskInfo> list = mActivityManager.getRunningTasks(200);
    boolean bForeground = false;
    for (ActivityManager.RunningTaskInfo appProcess : list) {
      if (appProcess.topActivity.getPackageName().equals(appName) || appProcess.baseActivity.getPackageName().equals(appName)) {
        bForeground = true;
        break;
      }
    }
    return bForeground;
  }

  /** 隐藏键盘 */
  public static void hidenSoftInput(InputMethodManager imm, View view) {
    // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
  }

  public static boolean isHuaweiDevice() {
    String brand = android.os.Build.MANUFACTURER;       // 获取制造商
    String model = android.os.Build.MODEL;              // 获取型号
    String hardware = android.os.Build.HARDWARE;        // 获取硬件信息
    return "HONOR".equals(brand);
  }

  /**
   * Returns false unless the manufacturer matches and a vendor build class, looked up by
   * reflection, reports a non-empty version; a missing class or method lands in the catch and also
   * gives false.
   */
  public static boolean isHarmonyOS() {
    if (!"HUAWEI".equals(Build.MANUFACTURER))return false;
    try {
      Class<?> buildExClass = Class.forName("com.huawei.system.Build");
      Method getVersion = buildExClass.getMethod("getHarmonyOSVersion");
      // invoke is given the Class object as its receiver, which is ignored for a static method.
      String version = (String) getVersion.invoke(buildExClass);
      return version != null && !version.isEmpty();
    } catch (Exception e) {
      return false;
    }
  }
}
