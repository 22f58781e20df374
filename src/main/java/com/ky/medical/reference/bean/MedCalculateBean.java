/*
 * Holds three mutable strings behind getters and setters; each one starts out as its own lowercase
 * snake_case label rather than null, and each setter replaces it without any check.
 */
package com.ky.medical.reference.bean;

public class MedCalculateBean {

	private String	NAME_CN			= "name_cn";
	private String	NAME_EN			= "name_en";
	private String	CLASS_NAME		= "class_name";

	public String getCLASS_NAME() {
		return CLASS_NAME;
	}

	public String getNAME_CN() {
		return NAME_CN;
	}

	public String getNAME_EN() {
		return NAME_EN;
	}

	public void setCLASS_NAME(String cLASS_NAME) {
		CLASS_NAME = cLASS_NAME;
	}

	public void setNAME_CN(String nAME_CN) {
		NAME_CN = nAME_CN;
	}

	public void setNAME_EN(String nAME_EN) {
		NAME_EN = nAME_EN;
	}

}
