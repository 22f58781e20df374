/*
 * BaseActivity with a SwipeBackLayout field; onCreate adds nothing beyond the base setup.
 */
package com.ky.medical.reference.activity.base;

import android.os.Bundle;

public class SwipeBackActivity extends BaseActivity {
 public SwipeBackLayout swipeBackLayout;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);

 }
}
