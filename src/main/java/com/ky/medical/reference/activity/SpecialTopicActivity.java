/*
 * Shows a fixed list of topic titles from resources and opens the web page for a tapped title.
 * loadTopicData fills the titles and urls lists, which are matched by index, before
 * initRecyclerView builds the adapter on titles.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SpecialTopicAdapter;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.home.activity.ViewWebActivity;

import java.util.ArrayList;
import java.util.List;

public class SpecialTopicActivity extends BaseActivity {

    public SpecialTopicAdapter topicAdapter;
    public List<String> titles = new ArrayList<>();
    public List<String> urls = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_topic);
        setStatusBarLightMode();
        setHeaderTitle("专题");
        setHeaderLeftButton();
        // Runs first because the adapter is created on the titles list.
        loadTopicData();
        initRecyclerView();
    }

    /**
     * Copies both resource arrays in order, so position n in titles belongs to position n in urls.
     */
    private void loadTopicData() {
        String[] topicTitles = getResources().getStringArray(R.array.special_topic_title);
        for (int index = 0; index < topicTitles.length; index++) {
            titles.add(topicTitles[index]);
        }
        String[] topicUrls = getResources().getStringArray(R.array.special_topic_url);
        for (int index = 0; index < topicUrls.length; index++) {
            urls.add(topicUrls[index]);
        }
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        topicAdapter = new SpecialTopicAdapter(context, titles);
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setListener(new SpecialTopicAdapter.OnTopicClickListener() {
            @Override
            public void onItemClick(final int position) {
                Intent intent = new Intent(SpecialTopicActivity.this, ViewWebActivity.class);
                Bundle b = new Bundle();
                // The URL with the same index as the tapped title gets the user token, source=app
                // and the app name appended. It is then passed to ViewWebActivity under the "url"
                // key.
                String url = urls.get(position);
                url = url + "?token=" + UserUtils.getUserToken() + "&source=app&app_name=" + Const.DRUG_APP_NAME;
                b.putString("url", url);
                intent.putExtras(b);
                startActivity(intent);
            }
        });
    }
}
