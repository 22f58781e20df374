/*
 * Lets the user pick a hospital from a server list for a CompanyInfo passed in as the "company"
 * extra, then either saves the pick or hands off to a free-text editor. onCreate needs a stored
 * user token; without one it calls login2 and closes. initViews starts HospitalListTask, whose
 * onPostExecute parses the reply, appends a manual-entry row and fills the adapter. A tap copies
 * the row id into company.status, then runs SaveCompanyTask for a real id or opens
 * UserInfoEditActivity for the manual row. onDestroy cancels whichever tasks still exist.
 */
package com.ky.medical.reference.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DorvebexUserApi;
import com.ky.medical.reference.common.constant.SharedManager;

import app.adapter.DrugInfoAdapter;
import app.user.CarclassParser;
import app.user.CompanyInfo;
import app.http2.SystemUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class UserInfoCompany4Activity extends BaseActivity {
	public Context activityContext;
	
	public String token;
	public CompanyInfo company;
	
	public ListView listView;
	public View progressView;
	public LinearLayout noNetLayout;
	
	/**
	 * Null until HospitalListTask.onPostExecute replaces it, then handed to the adapter through
	 * setItems.
	 */
	public ArrayList<CompanyInfo> companies;
	public DrugInfoAdapter adapter;
	
	public HospitalListTask hospitalTask;
	public SaveCompanyTask saveTask;
	
	@Override
	public void onCreate(Bundle savedInstanceState){ 
		 super.onCreate(savedInstanceState);
		setContentView(R.layout.account_user_info_list);
		
		activityContext = this;
		
		this.token = SharedManager.userConfig.getString("user_token", "");
		if(!TextUtils.isEmpty(this.token)){
			
			Intent intent = this.getIntent();
			if(intent != null){
				// This one object is shared by the list query, the save request and the editor
				// screen, so every step reads and writes the same instance.
				company = (CompanyInfo) intent.getExtras().getSerializable("company");
			}
			
	    	initViews();
			bindListeners();
		}
		else{
			login2("", -1);
			finish();
		}
	}
	
	private void bindListeners(){
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long id) {
					
					// The id is copied before branching, so both the save request (company4) and
					// the editor screen receive the chosen value.
					company.status = companies.get(position).id;
					// id -1 marks the entry for typing the hospital by hand
					if(company.status != -1){
						// Cancelling the pending save means a quick second tap replaces the first
						// request instead of running two.
						if(saveTask != null){
							saveTask.cancel(true);
						}
						saveTask = new SaveCompanyTask();
						saveTask.execute();
					}
					else{
						Bundle bundle = new Bundle();
						// 6 is UserInfoEditActivity.TYPE_COMPANY, which makes the editor send the
						// typed text as company_other.
						bundle.putInt("type", 6);
						bundle.putSerializable("company", company);
						Intent intent = new Intent(activityContext, UserInfoEditActivity.class);
						intent.putExtras(bundle);
						startActivity(intent);
						
						// Closing the list here leaves the editor in its place on the back stack.
						finish();
					}
				}
	    	
	    });
	    
		// This layout is only made visible when a load found no network; tapping it retries with
		// the same updatedAt keyword.
		noNetLayout.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View v){
				
				if(hospitalTask != null){
					hospitalTask.cancel(true);
				}
				
				hospitalTask = new HospitalListTask(String.valueOf(company.updatedAt));
				hospitalTask.execute();
			}
			
		});
	}
	
	private void initViews(){
		
		setHeaderTitle("选择医院");
		setHeaderLeftButton();
		setStatusBarLightMode();
		
		listView = (ListView) this.findViewById(R.id.us_list);
		adapter = new DrugInfoAdapter(this.activityContext, this.companies);
		listView.setAdapter(adapter);
		
		progressView = this.findViewById(R.id.progress);
		noNetLayout = (LinearLayout) this.findViewById(R.id.layout_no_net);
		
		// The first load starts once the views exist, because onPreExecute and onPostExecute both
		// touch progressView and noNetLayout.
		hospitalTask = new HospitalListTask(String.valueOf(company.updatedAt));
		hospitalTask.execute();
	}
	
	public class HospitalListTask extends AsyncTask<Object, Integer, String> {
		
		/**
		 * Set on the UI thread in onPreExecute; when false, doInBackground makes no request and
		 * returns null.
		 */
		public boolean connected = false;
		
		public String keyword;
		public Exception error;

		public HospitalListTask(String keyword){
			this.keyword = keyword;
		}

		@Override
		public String doInBackground(Object... params) {
			
			String result = null;
			try{
				if(this.connected){
					result = DorvebexUserApi.getHospitalList(this.keyword);
				}
			}catch(Exception e){
				this.error = e;
			}
			
			// A blank reply with no exception is turned into a busy-server error, so the user gets
			// a toast instead of nothing.
			if(this.connected && this.error == null && TextUtils.isEmpty(result)){
				this.error = new Exception("服务器繁忙，请稍后再试");
			}
			return result;
		}

		@Override
		public void onPostExecute(String result) {
			progressView.setVisibility(View.GONE);
			
			// Checks run in order: offline shows the retry layout, an error shows a toast, and
			// only a non-empty reply reaches parsing.
			if(!this.connected){
				noNetLayout.setVisibility(View.VISIBLE);
				return;
			}
			else if(this.error != null){
				showToast(error.getMessage());
				return;
			}
			else if(TextUtils.isEmpty(result)){
				return;
			}
			
			try{
				companies = CarclassParser.parseCompanyList(result);
				if(companies == null){
					companies = new ArrayList<>();
			    }
			}catch(Exception e){
				e.printStackTrace();
				companies = new ArrayList<>();
				showToast("服务器繁忙，请稍后再试");
			}
				
			// The manual-entry row (id -1) is always added last. If the parser returns null or
			// fails, it is the only row.
			CompanyInfo company = new CompanyInfo();
			company.id = -1L;
			company.name = "其他（手动填写）";
			companies.add(company);

			adapter.setItems(companies);
			adapter.notifyDataSetChanged();
		}

		@Override
		public void onPreExecute() {
			// A network type of 0 counts as offline.
			this.connected = SystemUtil.getNetworkType(activityContext) != 0;
			if(this.connected){
				progressView.setVisibility(View.VISIBLE);
				noNetLayout.setVisibility(View.GONE);
			}
		}
	}

	public class SaveCompanyTask extends AsyncTask<String, Integer, String> {
		
		public boolean connected = false;
		
		public Exception error;

		public SaveCompanyTask(){
			
		}

		@Override
		public String doInBackground(String... params) {
			
			String result = null;
			try{
				if(this.connected){
					HashMap<String, Object> extraParams = new HashMap<>();
					// company1 to company3 come from sortOrder, createdAt and updatedAt; company4
					// is the hospital id picked in the list.
					extraParams.put("token", token);
					extraParams.put("company1", company.sortOrder);
					extraParams.put("company2", company.createdAt);
					extraParams.put("company3", company.updatedAt);
					extraParams.put("company4", company.status);
					
					result = DorvebexUserApi.saveUserInfoDetail(extraParams, null);
				}
			}catch(Exception e){
				this.error = e;
			}
			
			if(this.connected && this.error == null && TextUtils.isEmpty(result)){
				this.error = new Exception("服务器繁忙，请稍后再试");
			}
			 
			return result;
		}

		@Override
		public void onPostExecute(String result) {
			// Unlike the list load, an offline save only shows a toast and the list stays open for
			// another tap.
			if(!this.connected){
				showToast("网络连接不可用，请稍后再试");
				return;
			}
			else if(this.error != null){
				showToast(error.getMessage());
				return;
			}
			
			try{
				JSONObject json = new JSONObject(result);
				// A non-empty err_msg means the server refused the change; the screen stays open.
				if(!TextUtils.isEmpty(json.optString("err_msg"))){
					showToast(json.getString("err_msg"));
					return;
				}
				
				showToast("修改成功");
				// RESULT_OK tells the caller the hospital was saved.
				setResult(RESULT_OK);
				finish();
			}catch(Exception e){
				// A reply that is not valid JSON ends up here and shows the parser's message.
				showToast(e.getMessage());
			}
		}

		@Override
		public void onPreExecute() {
			this.connected = SystemUtil.getNetworkType(activityContext) != 0;
		}
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		
		// Cancelled AsyncTasks skip onPostExecute, so no callback touches this finished activity's
		// views.
		if(hospitalTask != null){
			hospitalTask.cancel(true);
			hospitalTask = null;
		}
		
		if(saveTask != null){
			saveTask.cancel(true);
			saveTask = null;
		}
	}
}
