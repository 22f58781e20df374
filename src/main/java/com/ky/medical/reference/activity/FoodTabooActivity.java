/*
 * Lists the drugs that have a food–drug taboo with the food given in the "foodName" extra,
 * filtered by a keyword the user types. A FoodTabooSearchTask runs on the first setup, on each
 * text change and on each tap of the search label. It calls AppCommonApi.drugFoodSearch with the
 * food name and the keyword, shows the progress bar while it runs, and maps the reply with Gson to
 * DrugFoodDao. The resulting list replaces the adapter and is kept in tabooList. An item click
 * then opens FoodTabooDetailActivity with that entry's id and records an analytics event. An empty
 * or failed reply closes the screen.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.DrugFoodDao;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.util.CommonUtil;

import app.adapter.TabooAdapter;
import analytics.AnalyticsTracker;
import app.http2.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FoodTabooActivity extends BaseActivity {

   public ListView foodTabooListView;
   public TabooAdapter adapter;
   public ProgressBar progressBar;
   /**
    * Filled from the "foodName" extra that FoodTabooSelectActivity.openFoodTaboo sends; it is the
    * fixed first argument of every search.
    */
   public String foodName;
   public TextView foodNameText;
   public EditText keywordEditText;
   public TextView searchText;
   public FoodTabooSearchTask searchTask;

   /**
    * Kept as a field so that the item click listener can map a list position to its taboo id; each
    * completed search replaces it.
    */
   public List<DrugFoodDao.DataBean.DrugFoodTabooListBean> tabooList;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.new_home_activity);
      //设置白色状态栏
     CommonUtil.setWindowStatusBarColor(this, com.ky.medical.reference.R.color.white);
      initViews();
   }

   private void initViews() {
      setHeaderTitle("药食禁忌");
      setHeaderLeftButton();

      foodName = getIntent().getStringExtra("foodName");

      foodTabooListView = (ListView) findViewById(R.id.food_taboo_list_view);
      progressBar = (ProgressBar) findViewById(R.id.progress);
      foodNameText = findViewById(R.id.food_name);
      // String concatenation turns a missing extra into the literal text "null" in this heading.
      foodNameText.setText("与“" + foodName + "”有药食禁忌的药品");
      keywordEditText = findViewById(R.id.et_keyword);
      searchText = findViewById(R.id.text_search);
      keywordEditText.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {

         }

         @Override
         public void afterTextChanged(Editable s) {
            // Fires on every edit, including deletions, so clearing the field searches again with
            // an empty keyword.
            searchTask = new FoodTabooSearchTask();
            searchTask.execute(s.toString());
         }
      });
      searchText.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            searchTask = new FoodTabooSearchTask();
            searchTask.execute(keywordEditText.getText().toString());
         }
      });
      searchTask = new FoodTabooSearchTask();
      // The initial search uses the field's current text, so the list loads before anything is
      // typed.
      searchTask.execute(keywordEditText.getText().toString());
   }

   public class FoodTabooSearchTask extends AsyncTask<String, Integer, String> {
      @Override
      public String doInBackground(String... strings) {
         String result = null;
         try {
            // strings[0] is the keyword passed to execute; an exception is printed and results in
            // a null result.
            result = AppCommonApi.drugFoodSearch(foodName, strings[0]);
         } catch (Exception e) {
            e.printStackTrace();
         }
         return result;
      }

      @Override
      public void onPreExecute() {
         progressBar.setVisibility(View.VISIBLE);
      }

      @Override
      public void onPostExecute(String result) {

         // A null or empty result closes the activity; finish only schedules the close, so hiding
         // the progress bar afterwards still takes effect.
         if (!StringUtils.isNotEmpty(result)) {
            finish();
            progressBar.setVisibility(View.GONE);
            return;
         }
         try {
            // Parsing into a JSONObject first makes malformed text raise the JSONException caught
            // below, before Gson maps the same text.
            JSONObject object = new JSONObject(result);
            DrugFoodDao dao = new Gson().fromJson(object.toString(), DrugFoodDao.class);
            tabooList = dao.getData().getDrugFoodTabooList();
            adapter = new TabooAdapter(context, tabooList);
            foodTabooListView.setAdapter(adapter);
            foodTabooListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               @Override
               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                  //进入药食禁忌详情页面
                  Intent intent = new Intent(context, FoodTabooDetailActivity.class);
                  Bundle bundle = new Bundle();
                  // The position indexes tabooList, which is the same list given to the adapter
                  // from the same reply.
                  bundle.putString("id", tabooList.get(position).getDrugFoodTabooId());
                  intent.putExtras(bundle);
                  startActivity(intent);
                  //埋点事件
                  AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drug_examination_Taboo_search_click", "审查-药食禁忌搜索点击");
               }
            });

         } catch (JSONException e) {
            e.printStackTrace();
         }

         // Reached after both a successful parse and a JSONException, so the progress bar is
         // hidden in both cases.
         progressBar.setVisibility(View.GONE);
      }
   }
}
