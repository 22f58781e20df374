/*
 * Shows one server-loaded option list selected by the int "type" extra: 2 for unit regions, 3 and
 * 8 for specialties, 4 for job titles, and 7 for school regions. onCreate takes the user's current
 * id for that type as selectedName. setupList then binds the matching adapter and item listener
 * and starts OptionsLoadTask with selectedName as the request parameter. onPostExecute parses the
 * response into that type's list and hands it to the adapter. level decides whether a manual
 * "other" entry is appended. Result code 101 from a later screen marks the user certified and is
 * passed back up.
 */
package com.ky.medical.reference.certify;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ky.core.util.NetworkUtils;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.api.ApiClient;
import com.ky.medical.reference.certify.adapter.DistrictAdapter;
import com.ky.medical.reference.certify.adapter.JobTitleAdapter;
import com.ky.medical.reference.certify.adapter.RegionAdapter;
import com.ky.medical.reference.certify.adapter.SpecialtyAdapter;
import com.ky.medical.reference.certify.parser.OptionParser;
import com.ky.medical.reference.model.Region;
import com.ky.medical.reference.model.SchoolRegion;
import com.ky.medical.reference.model.UserInfo;

import java.util.ArrayList;

/**
 * 认证或基本信息编辑 - 通用列表选择页（含地区，专业，职称，学校）
 *
 */
public class SelectActivity extends BaseActivity {
    
    /**
     * Compared with the "from" extra. A match starts the list at level 1 with no parent id.
     */
    private final String doctorEditActivityName = "DoctorCertifyUserInfoEditActivity";
    private final String studentEditActivityName = "StudentCertifyUserInfoEditActivity";
    
    private RegionAdapter regionAdapter;
    private DistrictAdapter districtAdapter;
    private SpecialtyAdapter specialtyAdapter;
    private JobTitleAdapter jobTitleAdapter;
    
    /**
     * These lists start as null and are filled only by OptionsLoadTask.onPostExecute.
     */
    ArrayList regionList;
    ArrayList districtList;
    ArrayList specialtyList;
    ArrayList jobTitleList;
    
    private ListView listView;
    
    private OptionsLoadTask loadTask;
    
    int type;
    
    UserInfo user;
    
    private View progressView;
    private LinearLayout noNetLayout;
    
    private String title;
    
    private String from;
    
    private String selectedName;
    
    /**
     * A nesting depth. For type 2 the "other" entry is added only at 4, and for type 7 at any
     * value above 1.
     */
    int level = 1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_certify_mul_select);
        context = this;
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", Integer.MAX_VALUE);
            // selectedName is the current id as text. For example, type 4 with jobTitle.id 12
            // makes selectedName "12", which becomes the request parameter for getJobTitles.
            user = (UserInfo) intent.getExtras().getSerializable("dorvebex_user");
            from = intent.getStringExtra("from");
            
            if(user != null){
                switch (type) {
                    case 2:
                        if(user.unit.regionId != null){
                            selectedName = user.unit.regionId.toString();
                        }
                    break;
                    case 3:
                        if(user.specialty.id != null){
                            selectedName = user.specialty.id.toString(); 
                        }
                    break;
                    case 4:
                        if(user.jobTitle.id != null){
                            selectedName = user.jobTitle.id.toString(); 
                        }
                    break;
                    case 7:
                        if(user.school.regionId != null){
                            selectedName = user.school.regionId.toString(); 
                        }
                    break;
                    case 8:
                        if(user.specialty.id != null){
                            selectedName = user.specialty.id.toString(); 
                        }
                    break;
                }
            } else {
                selectedName  = null;
            }
            
            // Calls from either edit screen always load the top-level list. All other callers pass
            // their own level, which defaults to 1.
            if(doctorEditActivityName.equals(from) || studentEditActivityName.equals(from)){
                level = 1;
                selectedName = null;
            } else {
                level = intent.getIntExtra("level", 1);
            }
        }
        
        /*
         * 资源初始化
         */
        initViews();
        listView = (ListView) findViewById(R.id.listview1);
        
        progressView = findViewById(R.id.progress);
        noNetLayout = (LinearLayout) findViewById(R.id.layout_no_net);
        
        // setupList assigns title, so it has to run before setHeaderTitle(title).
        setupList();
        initHeader();
        setHeaderTitle(title);
        noNetLayout.setOnClickListener(new RetryLoadClickListener(this));
    }

    @Override
    protected final void initHeader() {
        View view = findViewById(R.id.app_header_left);
        if(view != null){
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new SelectBackClickListener(this));
        }
    }

    @Override
    protected void onActivityResult(int resultKey, int resultCode, Intent resultObj) {
        // Branches on resultCode, not on the request code. Every code is forwarded to the caller,
        // but only 101 also closes this page.
        switch (resultCode) {
        case 101:
            // 认证成功
            if (user != null) {
                user.certifyFlag = "Y";
            }
            setResult(resultCode);
            finish();
            
            break;
        default:
            setResult(resultCode);
            break;
        }
    }

    final void setupList() {
        // An unknown type creates no adapter and starts no load, and title stays null.
        switch ( type ) {
            case 2:
                title = "选择地区";
                // The adapter is created while regionList is still null. Data arrives later
                // through setData.
                regionAdapter = new RegionAdapter(context, regionList);
                listView.setAdapter(regionAdapter);
                loadTask = new OptionsLoadTask(selectedName);
                loadTask.execute();
                listView.setOnItemClickListener(new RegionItemClickListener(this));
            break;
            case 3:
                title = "选择专业";
                specialtyAdapter = new SpecialtyAdapter(context, specialtyList);
                listView.setAdapter(specialtyAdapter);
                loadTask = new OptionsLoadTask(selectedName);
                loadTask.execute();
                listView.setOnItemClickListener(new SpecialtyItemClickListener(this));
            break;
            case 4:
                title = "选择职称";
                jobTitleAdapter = new JobTitleAdapter(context, jobTitleList);
                listView.setAdapter(jobTitleAdapter);
                loadTask = new OptionsLoadTask(selectedName);
                loadTask.execute();
                listView.setOnItemClickListener(new JobTitleItemClickListener(this));
            break;
            case 7:
                title = "选择地区";
                districtAdapter = new DistrictAdapter(context, districtList);
                listView.setAdapter(districtAdapter);
                loadTask = new OptionsLoadTask(selectedName);
                loadTask.execute();
                listView.setOnItemClickListener(new SchoolRegionItemClickListener(this));
            break;
            case 8:
                title = "选择专业";
                specialtyAdapter = new SpecialtyAdapter(context, specialtyList);
                listView.setAdapter(specialtyAdapter);
                loadTask = new OptionsLoadTask(selectedName);
                loadTask.execute();
                listView.setOnItemClickListener(new StudentSpecialtyItemClickListener(this));
            break;  
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        // Cancelling means onPostExecute is not called after destruction, so it never touches
        // views of a finished activity.
        if(loadTask != null){
            loadTask.cancel(true);
            loadTask = null;
        }
    }
    
    /*
     * 列表更新
     */
    final class OptionsLoadTask extends AsyncTask<Object, Object, String> {
        
        /**
         * Set on the UI thread in onPreExecute before doInBackground reads it, so both phases
         * agree on whether a request is made.
         */
        private boolean hasNetwork = false;
        private Exception error;
        private String requestParam;
        
        OptionsLoadTask(String param) {
            this.requestParam = param;
        }

        @Override
        protected final void onPreExecute() {
            // A network type of 0 is treated as no connection.
            hasNetwork = NetworkUtils.getNetworkType(context)  !=0 ;
            if ( hasNetwork ) {
                progressView.setVisibility(View.VISIBLE);
                noNetLayout.setVisibility(View.GONE);
            }
        }
        
        @Override
        protected final String doInBackground(Object... params) {
            return fetchOptions();
        }
        
        @Override
        protected final void onPostExecute(String result) {
            progressView.setVisibility(View.GONE);
            
            // Offline takes precedence and shows the retry layout. No request was made in that
            // case.
            if ( !hasNetwork ) {
                noNetLayout.setVisibility(View.VISIBLE);
            } else if ( error != null ) {
                showToast(error.getMessage());
            } else if ( !TextUtils.isEmpty(result) ) {
                switch (type) {
                    case 2:
                        try {
                            // A parse failure is only logged, and regionList keeps its previous
                            // value.
                            regionList = OptionParser.parseRegions(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        
                        // Example: at level 4 with three parsed regions, the adapter shows four
                        // rows, and the last one has id and parentId -1.
                        if(level == 4){
                            if(regionList == null ){
                                regionList = new ArrayList();
                            }
                            Region otherItem = new Region();
                            otherItem.parentId = -1;
                            otherItem.id = -1;
                            otherItem.name = "其他（手动填写）";
                            regionList.add(otherItem);
                        }
                        
                        regionAdapter.setData(regionList);
                        regionAdapter.notifyDataSetChanged();
                    break;
                    case 3:
                        try {
                            specialtyList = OptionParser.parseSpecialties(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        
                        // A null list here opens the doctor edit screen with the user and closes
                        // this page. Case 8 does the same with the student edit screen.
                        if(specialtyList != null){
                            specialtyAdapter.setData(specialtyList);
                            specialtyAdapter.notifyDataSetChanged();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("dorvebex_user", user);
                            Intent intent = new Intent(context,DoctorCertifyUserInfoEditActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    break;
                    case 4:
                        try {
                            jobTitleList = OptionParser.parseJobTitles(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Job titles are the only type that shows a toast when parsing fails.
                            // The adapter still receives whatever jobTitleList holds.
                            showToast("服务器繁忙，请稍后再试");
                        }
                        
                        jobTitleAdapter.setData(jobTitleList);;
                        jobTitleAdapter.notifyDataSetChanged();
                    break;
                    case 7:
                        try {
                            districtList = OptionParser.parseSchoolRegions(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // School regions add the same id -1 "other" entry at every level above 1,
                        // not only at 4.
                        if(level > 1){
                            if(districtList == null ){
                                districtList = new ArrayList();
                            }
                            SchoolRegion promptItem = new SchoolRegion();
                            promptItem.parentId = -1;
                            promptItem.id = -1;
                            promptItem.name = "其他（手动填写）";
                            districtList.add(promptItem);
                        }
                         
                        districtAdapter.setData(districtList);
                        districtAdapter.notifyDataSetChanged();
                    break;
                    case 8:
                        try {
                            specialtyList = OptionParser.parseSpecialties(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        
                        if(specialtyList != null){
                            specialtyAdapter.setData(specialtyList);
                            specialtyAdapter.notifyDataSetChanged();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("dorvebex_user", user);
                            Intent intent = new Intent(context,StudentCertifyUserInfoEditActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    break;
                }
            }
        }
        
        private String fetchOptions() {
            String result = null;
            try {
                // Without a network, no request is made and result stays null.
                if ( hasNetwork ) {
                    switch ( type ) {
                        case 2:
                            result = ApiClient.getRegions(requestParam);
                        break;
                        case 3:
                            result = ApiClient.getSpecialties(requestParam);
                        break;
                        case 4:
                            result = ApiClient.getJobTitles(requestParam);
                        break;
                        case 7:
                            result = ApiClient.getSchoolRegions(requestParam);
                        break;
                        case 8:
                            result = ApiClient.getSpecialties(requestParam);
                        break;
                    }
                }
            } catch (Exception e) {
                error = e;
            }
            // A reply that is empty even though a network was available becomes an error, so
            // onPostExecute shows a toast instead of leaving the list empty without notice.
            if ( hasNetwork && error == null && TextUtils.isEmpty(result) ) {
                error = new Exception("服务器繁忙，请稍后再试");
            }
            return result;
        }
    }
}
