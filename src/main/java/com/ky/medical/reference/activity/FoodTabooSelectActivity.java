/*
 * Loads the food categories from AppCommonApi.getFoodList into a vertical RecyclerView and opens
 * FoodTabooActivity for the name the user taps. initViews binds the list and the progress bar and
 * starts a single FoodCategoryTask. That task fetches in the background, shows the progress bar
 * while it runs, and passes the reply's "data" array to a JsonStringAdapter. The adapter's click
 * callback delivers a name, which openFoodTaboo sends on as the "foodName" extra. An empty or
 * failed reply closes the screen.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.AppCommonApi;

import app.adapter.JsonStringAdapter;
import app.http2.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 药食禁忌的食物分类选择页面
 *
 */
public class FoodTabooSelectActivity extends BaseActivity {


    public ProgressBar progressBar;
    public RecyclerView categoryList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_taboo_select);
        setStatusBarLightMode();
        setHeaderTitle("药食禁忌");
        setHeaderLeftButton();

        initViews();
    }


    private void initViews() {
        categoryList = (RecyclerView) findViewById(R.id.cat_list_view);
        progressBar = (ProgressBar) findViewById(R.id.progress);

        //异步加载食物分类列表
        new FoodCategoryTask().execute();

    }

    /**
     * 异步请求作为选择的分类结果集
     */
    public class FoodCategoryTask extends AsyncTask<Object, Integer, String> {


        @Override
        public String doInBackground(Object... params) {
            String result = null;
            try {
                // An exception is printed and leaves result null, which onPostExecute treats like
                // an empty reply.
                result = AppCommonApi.getFoodList();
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
            if (!StringUtils.isNotEmpty(result)) {
                finish();
                progressBar.setVisibility(View.GONE);
                return;
            }
            try {
                JSONObject object = new JSONObject(result);
                // optJSONArray gives null when "data" is missing or is not an array, and that null
                // is passed to the adapter as it is.
                JSONArray array = object.optJSONArray("data");

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                categoryList.setLayoutManager(linearLayoutManager);
                JsonStringAdapter adapter = new JsonStringAdapter(context, array);
                // Each tap starts a new FoodTabooActivity, so repeated taps stack several copies.
                adapter.setClickListener(name -> {
                    openFoodTaboo(name);
                });
                categoryList.setAdapter(adapter);


            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Reached after both success and a JSONException, so the progress bar is hidden in
            // both cases.
            progressBar.setVisibility(View.GONE);
        }

        public final void openFoodTaboo(String name) {
            Intent intent = new Intent(context, FoodTabooActivity.class);
            // The "foodName" key must match the key that FoodTabooActivity reads in initViews.
            intent.putExtra("foodName", name);
            startActivity(intent);
        }
    }
}
