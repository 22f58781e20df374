/*
 * Holds app version update info parsed from a JSON object; a null object leaves all fields at
 * their defaults, and missing update or force keys read as 0.
 */
package com.ky.medical.reference.bean;

import org.json.JSONObject;

public class VersionInfoBean
{
	public int ver_code;
	// 版本号
	public String url;
	// 版本更新地址
	public  String	msg;	// 提示
	public  int		update;	// 是否提示更新
	public  int		force; // 是否强制更新

	public VersionInfoBean(){

	}
	public VersionInfoBean(JSONObject data){
		if (data == null) {
			return;
		}
		ver_code = data.optInt("ver_code");
		url = data.optString("url");
		msg = data.optString("msg");
		update = data.optInt("update");
		force = data.optInt("force");
	}

}
