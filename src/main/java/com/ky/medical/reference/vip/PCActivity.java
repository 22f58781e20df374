/*
 * Offers two purchase choices for a PC edition, each opening an in-app web page. Tapping a row
 * passes a title and a product URL to ViewWebActivity through intent extras.
 */
package com.ky.medical.reference.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.home.activity.ViewWebActivity;

import org.jetbrains.annotations.Nullable;

public final class PCActivity extends BaseActivity {
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pc_version);

    setStatusBarLightMode();

    RelativeLayout buyOnline = findViewById(R.id.rlOnline);
    RelativeLayout buyOffLine = findViewById(R.id.rlOffline);
    setToolbarTitle("购买PC专业版");

    // The lambdas pass the activity into the static helpers, which use it both as the intent
    // context and to start the activity.
    buyOnline.setOnClickListener(view -> openOnlineProduct(this, view));
    buyOffLine.setOnClickListener(view -> openOfflineProduct(this, view));
  }

  public static void openOnlineProduct(PCActivity activity, View view) {
    Intent webIntent = new Intent(activity.getContext(), ViewWebActivity.class);
    Bundle url = new Bundle();
    url.putString("title", "离线版");
    // The URL here and in openOfflineProduct is the same; the two screens differ only by the title
    // extra.
    url.putString("url", "http://product.shop.example/product/goods_detail.do?goods_id=3");
    webIntent.putExtras(url);
    activity.startActivity(webIntent);
  }

  public static void openOfflineProduct(PCActivity activity, View view) {
    Intent webIntent = new Intent(activity.getContext(), ViewWebActivity.class);
    Bundle url = new Bundle();
    url.putString("title", "专业版");
    url.putString("url", "http://product.shop.example/product/goods_detail.do?goods_id=3");
    webIntent.putExtras(url);
    activity.startActivity(webIntent);
  }
}
