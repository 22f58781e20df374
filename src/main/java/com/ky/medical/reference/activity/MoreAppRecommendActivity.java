/*
 * Lists recommended apps from AppRecommendBean.listAll and opens the tapped one, logging an
 * analytics event first. onCreate sets the context field before initViews and bindItemClick,
 * because the adapter and the click handler both use it. A tap on a MARKET-type entry goes through
 * openAppPage, which tries the store URI and then the web page; other entries open their address
 * as a URI.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.AppRecommendBean;

import app.adapter.AppRecommendAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.AnalyticsTracker;

public class MoreAppRecommendActivity extends BaseActivity {

    private Context context;
    private AppRecommendAdapter adapter;
    private ListView listView;
    private List<AppRecommendBean> recommendList;

    /**
     * Row position picks both the analytics label and the bean, so the three cases rely on the
     * first three rows of listAll being in that order; positions past 2 leave the label null and
     * still track the event.
     */
    private void bindItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Object> params = new HashMap<>();
                switch (position) {
                    case 0:
                        params.put("event_result", "guide");
                        break;
                    case 1:
                        params.put("event_result", "医药学大词典");
                        break;
                    case 2:
                        params.put("event_result", "partner_app");
                        break;
                }

                AnalyticsTracker.trackEvent(DrugrefApplication.Instance,
                        "account_home_recommended_click",
                        (String) params.get("event_result"));

                // For MARKET entries appAddress holds a package name; for the rest it holds a full
                // URI that ACTION_VIEW opens.
                AppRecommendBean bean = recommendList.get(position);

                if (AppRecommendBean.AddressType.MARKET.equals(bean.appAddressType)) {
                    openAppPage(bean.appAddress);
                } else {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.appAddress)));
                }
            }
        });
    }

    private void initViews() {
        setStatusBarLightMode();
        setTopTitle("应用推荐");

        recommendList = AppRecommendBean.listAll();
        adapter = new AppRecommendAdapter(recommendList, context);

        listView = (ListView) findViewById(R.id.lvAppRecommend);

        listView.setAdapter(adapter);
    }


    private void openAppPage(String marketPackage) {
        String addressDirect = "market://details?id=" + marketPackage;
        String addressWeb = "http://market.android.com/details?id=" + marketPackage;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(addressDirect)));
        } catch (Exception ex) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(addressWeb)));
            } catch (Exception e) {
                Log.e(tag, e.toString());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_app);

        // Must be set before initViews, which hands it to the adapter.
        context = this;

        initViews();
        bindItemClick();
    }
}
