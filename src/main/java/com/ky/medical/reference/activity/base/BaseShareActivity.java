package com.ky.medical.reference.activity.base;

/**
 * 分享Activity基类
 */

public class BaseShareActivity extends BaseActivity {
}
