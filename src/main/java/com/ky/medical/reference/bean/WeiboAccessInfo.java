/*
 * Holds the openid, access token, access secret, expiry value and user ID of an access grant, each
 * behind a getter and a plain setter with no validation.
 */
package com.ky.medical.reference.bean;

public class WeiboAccessInfo {
	private String openid;
	private String accessToken;
	private String accessSecret;
	/**
	 * Stored exactly as set; nothing here converts its unit or checks its sign.
	 */
	private long expires_in;
	private String userID;

	public String getAccessSecret() {
		return accessSecret;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public long getExpires_in() {
		return expires_in;
	}

	public String getOpenid() {
		return openid;
	}

	public String getUserID() {
		return userID;
	}

	public void setAccessSecret(String accessSecret) {
		this.accessSecret = accessSecret;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setExpires_in(long expires_in) {
		this.expires_in = expires_in;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
