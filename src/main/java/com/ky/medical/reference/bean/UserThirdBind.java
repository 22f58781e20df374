/*
 * Holds a user's third-party account binding, with QQ and WeChat identity fields and two constants
 * that name the auth_type values for QQ and WeChat.
 */
package com.ky.medical.reference.bean;

import java.io.Serializable;

public class UserThirdBind implements Serializable{

	public String	unionid;
	public String	third_nick;
	public String 	auth_type;
	public String	wechat_id;//微信ID
	public String	wechat_name;//微信昵称
	public String	figureUrl;

	public static final String AUTH_TYPE_QQ = "qq";
	public static final String AUTH_TYPE_WECHAT = "wechat";
}
