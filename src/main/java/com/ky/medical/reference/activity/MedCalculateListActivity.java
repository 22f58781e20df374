/*
 * Lists the calculator types from MedCalculateTypeEnum in a ListView. Tapping one opens
 * MedCalculateDetailActivity with the type's display name as the title and "CALCU" followed by the
 * enum constant name as the class name, which the detail screen turns into a fragment class. The
 * adapter's last row opens an app store page instead.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.SwipeBackActivity;
import com.ky.medical.reference.bean.AppRecommendBean;
import com.ky.medical.reference.common.constant.MedCalculateTypeEnum;

import app.adapter.CalculateTypeAdapter;

import java.util.List;

public class MedCalculateListActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {
    public CalculateTypeAdapter calculateAdapter;
    public ListView listView;
    public List<MedCalculateTypeEnum> calculateTypes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.med_calculate_list);
        this.setStatusBarLightMode();
        setTopTitle("用药计算");

        listView = (ListView) this.findViewById(R.id.med_calculate_list_view);
        calculateTypes = MedCalculateTypeEnum.toList();
        calculateAdapter = new CalculateTypeAdapter(this, calculateTypes);
        listView.setAdapter(calculateAdapter);
        listView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The last adapter position is checked before looking at the item, so that row always
        // opens the store page, whatever item it holds.
        if (position == calculateAdapter.getCount() - 1) {
            openMarketPage(AppRecommendBean.urls[2]);
        } else {
            Object object = adapterView.getAdapter().getItem(position);

            if (object != null) {
                if (object instanceof MedCalculateTypeEnum) {
                    MedCalculateTypeEnum mcte = (MedCalculateTypeEnum) object;
                    Bundle bundle = new Bundle();
                    bundle.putString("name", mcte.displayName);
                    // The class name is built from the enum constant's name, so a constant FOO
                    // expects a fragment class named CALCUFOO in the detail screen's package.
                    bundle.putString("classname","CALCU"+mcte.name());
                    Intent intent = new Intent(this, MedCalculateDetailActivity.class);//进入计算详情页面
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }

    }

    /**
     * 推荐app跳转市场链接
     */
    private void openMarketPage(String packageName) {
        // The market: URI is tried first; if starting it throws, for example because no app
        // handles that scheme, the web URL is tried, and if that also fails the error is only
        // logged.
        String marketUrl = "market://details?id=" + packageName;
        String webUrl = "http://market.android.com/details?id=" + packageName;
        try {
            // first run to play market app
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
            startActivity(intent);
        } catch (Exception e) {
            // run to google play website if play market app is not found
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
                startActivity(intent);
            } catch (Exception e2) {
                Log.e(tag, e2.getMessage());
            }
        }
    }

}
