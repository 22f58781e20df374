/*
 * Loads one compatibility detail from four intent extras and shows it through
 * IncompatibilityListDetailFragment. DetailLoadTask fetches the detail in the background, wraps
 * the whole response in an Incompatibility, and puts the fragment into layout_fragment.
 */
package com.ky.medical.reference.activity;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.Incompatibility;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.fragment.IncompatibilityListDetailFragment;

import org.json.JSONObject;

public class IncompatibilityDetailMoreActivity extends BaseActivity {

    public String type;
    public String patibilityId;
    public String solution;
    public String patibility;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incompatibility_detail_more);
        Bundle bundle = getIntent().getExtras();
        patibilityId = bundle.getString("patibilityId");
        solution = bundle.getString("solution");
        patibility = bundle.getString("patibility");
        type = bundle.getString("type");
        setStatusBarLightMode();
        setHeaderTitle("配伍禁忌");
        setHeaderLeftButton();
        new DetailLoadTask().execute();
    }

    public class DetailLoadTask extends AsyncTask<Void, Void, JSONObject> {
        @Override
        public JSONObject doInBackground(Void... params) {
            // The arguments go in this order: id, solution, type, then patibility.
            return AppCommonApi.getIncompatibilityDetailMore(patibilityId, solution, type, patibility);
        }

        @Override
        public void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            // A null response leaves the fragment container empty.
            if (jsonObject != null) {
                // The whole response is passed to the constructor, with no "detail" sub-object
                // taken out first.
                Incompatibility incompatibility = new Incompatibility(jsonObject);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace leaves only this fragment in the container. The value 2 is passed to
                // newInstance unchanged.
                fragmentTransaction.replace(R.id.layout_fragment, IncompatibilityListDetailFragment.newInstance(incompatibility, 2));
                fragmentTransaction.commit();
            }
        }
    }
}
