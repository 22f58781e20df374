/*
 * Lists the drug-knowledge entries held in FileUtils.DRUG_KNOWLEDGE_ITEMS. Tapping one opens
 * DrugKnowledgeDetailActivity with that entry's title and link.
 */
package com.ky.medical.reference.activity.mytreasurechest.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.SwipeBackActivity;

import java.util.ArrayList;

import adapter.DrugKnowledgeAdapter;
import app.model.DrugKnowledgeItem;
import app.http2.FileUtils;

public class DrugKnowledgeActivity extends SwipeBackActivity {

    public ArrayList<DrugKnowledgeItem> items;

    public Context context;
    public ListView listView;
    public DrugKnowledgeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drug_knowledge_activity);
        setStatusBarLightMode();
        context = this;
        // This is a reference to the list stored in FileUtils, not a copy. The adapter and the
        // click handler both read that same object.
        items = FileUtils.DRUG_KNOWLEDGE_ITEMS;
        initViews();
        bindListeners();
    }

    private void initViews() {
        setHeaderLeftButton();
        setHeaderTitle("药品常识");
        listView = (ListView) findViewById(R.id.lv);
        adapter = new DrugKnowledgeAdapter(this, items);
        listView.setAdapter(adapter);
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This list has no header row, so the position indexes items directly. For
                // example, position 0 opens the first entry.
                DrugKnowledgeItem item = items.get(position);
                Intent intent = new Intent(context, DrugKnowledgeDetailActivity.class);
                intent.putExtra("title", item.title);
                intent.putExtra("link", item.link);
                startActivity(intent);
            }
        });
    }

}
