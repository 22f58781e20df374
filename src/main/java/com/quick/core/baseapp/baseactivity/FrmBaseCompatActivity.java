package com.quick.core.baseapp.baseactivity;

/**
 * The framework's base page for fragment hosts: the same navigation bar and content area as
 * FrmBaseActivity.
 */
public class FrmBaseCompatActivity extends FrmBaseActivity {
}
