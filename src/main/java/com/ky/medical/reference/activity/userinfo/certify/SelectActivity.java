/*
 * Lets the user pick a hospital, profession, car class or school by stepping down a hierarchy, one
 * level per screen. onCreate reads the type, the serialized user and the level from the intent,
 * and takes the parent id from the user's current selection for that type. loadList then attaches
 * the matching adapter, starts LoadListTask and installs a click handler. Each click writes the
 * chosen code into the user object. Before the last level it relaunches this activity with the
 * level raised by one and finishes; at the last level it hands the user to an edit screen. The
 * user object travels between screens under the "dorvebex_user" key.
 */
package com.ky.medical.reference.activity.userinfo.certify;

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

import java.util.ArrayList;

import app.adapter.AccountInfoAdapter;
import app.adapter.DrugInfoAdapter;
import app.adapter.OtherAccountInfoAdapter;
import app.adapter.UserInfoAdapter;
import app.user.CarClass;
import app.user.CompanyInfo;
import app.user.ProfessionInfo;
import app.user.SchoolInfo;
import app.user.UserInfo;
import app.user.CarclassParser;
import app.http2.SystemUtil;

public class SelectActivity extends BaseActivity {

	// type: 2 hospital, 3 profession, 4 car class, 7 school, 8 profession (student)
	private int type;
	private ListView listView;
	private UserInfo userInfo;
	private LoadListTask loadTask;
	/**
	 * Parent id sent with the list request, taken from the user's current selection for the type.
	 * A relaunched screen therefore lists the children of the item just picked; null requests the
	 * top level.
	 */
	private String selectedId;
	private String searchText;
	/**
	 * Name of the calling screen. When it matches one of the two edit screen names below, the walk
	 * restarts at level 1 with no parent.
	 */
	private String from;
	private View progressView;
	private LinearLayout noNetLayout;
	private final String doctorActivityName = "DoctorCertifyUserInfoEditActivity";
	private final String studentActivityName = "StudentCertifyUserInfoEditActivity";
	private ArrayList<CompanyInfo> companyList;
	private UserInfoAdapter carclassAdapter;
	private AccountInfoAdapter professionAdapter;
	private DrugInfoAdapter hospitalAdapter;
	private OtherAccountInfoAdapter schoolAdapter;
	private ArrayList<SchoolInfo> schoolList;
	private ArrayList<ProfessionInfo> professionList;
	private ArrayList<CarClass> carClassList;
	/**
	 * Depth of the current screen, starting at 1. The last level is 4 for hospitals, 3 for
	 * professions, and 2 for car classes and schools.
	 */
	private int level = 1;

	private void bindListeners() {
		// Tapping the no-network panel retries by rerunning loadList, which rebuilds the adapter,
		// the task and the click handler.
		noNetLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				loadList();
			}
		});
	}

	private void loadList() {

		// Each branch binds an adapter to the type's list field before the task fills it, passes
		// selectedId as the parent, and registers a click handler. A type outside the five handled
		// values loads nothing.
		switch (type) {
			case 2 :
				searchText = "";
				hospitalAdapter = new DrugInfoAdapter(context, companyList);
				listView.setAdapter(hospitalAdapter);
				loadTask = new LoadListTask(selectedId);
				loadTask.execute();

				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
											int position, long arg3) {

						// The id is overwritten at every level, so after a relaunch onCreate reads
						// it back as the parent for the next level.
						userInfo.company.id = companyList.get(position).id;

						// Each level's code goes into its own company field, so the path chosen so
						// far survives the relaunch. Level 4 writes status, which the last-level
						// check below reads.
						switch (level) {
							case 1 :
								userInfo.company.sortOrder = companyList
										.get(position).code;
							break;
							case 2 :
								userInfo.company.createdAt = companyList
										.get(position).code;
							break;
							case 3 :
								userInfo.company.updatedAt = companyList
										.get(position).code;
							break;
							case 4 :
								userInfo.company.status = companyList
										.get(position).code;
							break;
						}

						// level is incremented and passed on, and this instance finishes, so only
						// the relaunched screen continues the walk. For example, a click at level
						// 2 starts a level 3 screen whose parent is the clicked hospital's id.
						if (level < 4) {
							level++;
							Bundle bundle = new Bundle();
							bundle.putSerializable("dorvebex_user", userInfo);
							Intent intent = new Intent(context,
									SelectActivity.class);
							intent.putExtra("type", 2);
							intent.putExtra("level", level);
							intent.putExtras(bundle);
							startActivity(intent);
							finish();
						} else {
							// A status of -1 comes from the extra entry appended at level 4 in
							// onPostExecute. Choosing that entry leads to the manual entry screen
							// instead of storing a name.
							if (userInfo.company.status != -1) {
								Bundle bundle = new Bundle();
								userInfo.company.name = companyList
										.get(position).name;
								bundle.putSerializable("dorvebex_user", userInfo);

								Intent intent = new Intent(context,
										DoctorCertifyUserInfoEditActivity.class);
								intent.putExtras(bundle);
								startActivity(intent);
								finish();
							} else {
								Bundle bundle = new Bundle();
								bundle.putSerializable("dorvebex_user", userInfo);

								Intent intent = new Intent(context,
										NoSelectEditActivity.class);
								intent.putExtras(bundle);
								intent.putExtra("type", type);
								startActivity(intent);
								finish();
							}
						}
					}
				});
			break;
			case 4 :
				searchText = "";
				carclassAdapter = new UserInfoAdapter(context, carClassList);
				listView.setAdapter(carclassAdapter);
				loadTask = new LoadListTask(selectedId);
				loadTask.execute();

				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
											int position, long arg3) {

						// Car classes store the item's code, not its id, as the id that becomes
						// the next parent.
						userInfo.carClassInfo.id = carClassList.get(position).code;

						switch (level) {
							case 1 :
								userInfo.carClassInfo.carClass = carClassList
										.get(position).name;
							break;
							case 2 :
								userInfo.carClassInfo.carClass2 = carClassList
										.get(position).name;
							break;
						}

						// Car classes have two levels: level 1 relaunches, and level 2 records the
						// name and returns to the doctor edit screen.
						if (level < 2) {
							level++;
							Bundle bundle = new Bundle();
							bundle.putSerializable("dorvebex_user", userInfo);
							Intent intent = new Intent(context,
									SelectActivity.class);
							intent.putExtra("type", 4);
							intent.putExtra("level", level);
							intent.putExtras(bundle);
							startActivity(intent);
							finish();
						} else {
							Bundle bundle = new Bundle();
							userInfo.carClassInfo.name = carClassList
									.get(position).name;
							bundle.putSerializable("dorvebex_user", userInfo);

							Intent intent = new Intent(context,
									DoctorCertifyUserInfoEditActivity.class);
							intent.putExtras(bundle);
							startActivity(intent);
							finish();
						}
					}
				});
			break;
			case 3 :
				searchText = "";
				professionAdapter = new AccountInfoAdapter(context, professionList);
				listView.setAdapter(professionAdapter);
				loadTask = new LoadListTask(selectedId);
				loadTask.execute();

				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
											int position, long arg3) {

						// Professions carry the code forward as the id. The name is set at levels
						// 1 and 2 and again at level 3 before leaving, so it ends up as the
						// deepest name chosen.
						userInfo.profession.id = professionList.get(position).code;

						switch (level) {
							case 1 :
								userInfo.profession.level1Id = professionList.get(position).code;
								userInfo.profession.name = professionList.get(position).name;
							break;
							case 2 :
								userInfo.profession.level2Id = professionList.get(position).code;
								userInfo.profession.name = professionList.get(position).name;
							break;
							case 3 :
								userInfo.profession.level3Id = professionList.get(position).code;
							break;
						}

						// Three levels, ending on the doctor edit screen, which is what separates
						// this branch from type 8.
						if (level < 3) {
							level++;
							Bundle bundle = new Bundle();
							bundle.putSerializable("dorvebex_user", userInfo);
							Intent intent = new Intent(context,
									SelectActivity.class);
							intent.putExtra("type", 3);
							intent.putExtra("level", level);
							intent.putExtras(bundle);
							startActivity(intent);
							finish();
						} else {
							Bundle bundle = new Bundle();
							userInfo.profession.name = professionList
									.get(position).name;
							bundle.putSerializable("dorvebex_user", userInfo);

							Intent intent = new Intent(context,
									DoctorCertifyUserInfoEditActivity.class);
							intent.putExtras(bundle);
							startActivity(intent);
							finish();
						}
					}
				});

			break;
			case 7 :
				searchText = "";
				schoolAdapter = new OtherAccountInfoAdapter(context, schoolList);
				listView.setAdapter(schoolAdapter);
				loadTask = new LoadListTask(selectedId);
				loadTask.execute();

				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
											int position, long arg3) {

						// School ids come from the item's id, while parentId and schoolLevel take
						// its code.
						userInfo.school.id = schoolList.get(position).id;

						switch (level) {
							case 1 :
								userInfo.school.parentId = schoolList.get(position).code;
							break;
							case 2 :
								userInfo.school.schoolLevel = schoolList.get(position).code;
							break;
						}

						if (level < 2) {
							level++;
							Bundle bundle = new Bundle();
							bundle.putSerializable("dorvebex_user", userInfo);
							Intent intent = new Intent(context,
									SelectActivity.class);
							intent.putExtra("type", 7);
							intent.putExtra("level", level);
							intent.putExtras(bundle);
							startActivity(intent);
							finish();
						} else {
							// Choosing the -1 entry appended above level 1 sets schoolLevel to -1,
							// and that choice sends the user to the manual entry screen.
							if (userInfo.school.schoolLevel != -1) {
								Bundle bundle = new Bundle();
								userInfo.school.name = schoolList
										.get(position).name;
								bundle.putSerializable("dorvebex_user", userInfo);

								Intent intent = new Intent(context,
										StudentCertifyUserInfoEditActivity.class);
								intent.putExtras(bundle);
								startActivity(intent);
								finish();
							} else {
								Bundle bundle = new Bundle();
								bundle.putSerializable("dorvebex_user", userInfo);

								Intent intent = new Intent(context,
										NoSelectEditActivity.class);
								intent.putExtras(bundle);
								intent.putExtra("type", type);
								startActivity(intent);
								finish();
							}
						}
					}
				});

			break;
			case 8 :
				searchText = "";
				// Same three-level profession walk as type 3, but it finishes on the student edit
				// screen.
				professionAdapter = new AccountInfoAdapter(context, professionList);
				listView.setAdapter(professionAdapter);
				loadTask = new LoadListTask(selectedId);
				loadTask.execute();

				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
											int position, long arg3) {

						userInfo.profession.id = professionList.get(position).code;

						switch (level) {
							case 1 :
								userInfo.profession.level1Id = professionList.get(position).code;
								userInfo.profession.name = professionList.get(position).name;
							break;
							case 2 :
								userInfo.profession.level2Id = professionList.get(position).code;
								userInfo.profession.name = professionList.get(position).name;
							break;
							case 3 :
								userInfo.profession.level3Id = professionList.get(position).code;
							break;
						}

						if (level < 3) {
							level++;
							Bundle bundle = new Bundle();
							bundle.putSerializable("dorvebex_user", userInfo);
							Intent intent = new Intent(context,
									SelectActivity.class);
							intent.putExtra("type", 8);
							intent.putExtra("level", level);
							intent.putExtras(bundle);
							startActivity(intent);
							finish();
						} else {
							Bundle bundle = new Bundle();
							userInfo.profession.name = professionList
									.get(position).name;
							bundle.putSerializable("dorvebex_user", userInfo);

							Intent intent = new Intent(context,
									StudentCertifyUserInfoEditActivity.class);
							intent.putExtras(bundle);
							startActivity(intent);
							finish();
						}
					}
				});

			break;
		}

	}

	private void initViews() {

		setStatusBarLightMode();
		listView = (ListView) findViewById(R.id.listview1);
		progressView = findViewById(R.id.progress);
		noNetLayout = (LinearLayout) findViewById(R.id.layout_no_net);
		// loadList runs before the header title is set, so the title receives the searchText value
		// that loadList assigned.
		loadList();
		setHeaderLeftButton();
		setHeaderTitle(searchText);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Result code 101 clears the certifying flag, passes the result back and closes this
		// screen. Any other code is passed back while the screen stays open.
		if (resultCode == 101) {
			userInfo.isCertifying = "";
			this.setResult(resultCode);
			finish();
		} else {
			this.setResult(resultCode);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_certify_mul_select);
		context = this;

		Intent intent = getIntent();
		if (intent != null) {
			// A missing type defaults to Integer.MAX_VALUE, which matches no case, so no list is
			// loaded.
			type = intent.getIntExtra("type", Integer.MAX_VALUE);
			userInfo = (UserInfo) intent.getExtras()
					.getSerializable("dorvebex_user");
			from = intent.getStringExtra("from");

			if (userInfo != null) {
				// selectedId comes from whichever id the previous level stored, so the request
				// fetches that item's children. Types 3 and 8 share the profession id.
				switch (type) {
					case 2 :
						if (userInfo.company.id != null) {
							selectedId = userInfo.company.id.toString();
						}
					break;
					case 4 :
						if (userInfo.carClassInfo.id != null) {
							selectedId = userInfo.carClassInfo.id.toString();
						}
					break;
					case 3 :
					case 8 :
						if (userInfo.profession.id != null) {
							selectedId = userInfo.profession.id.toString();
						}
					break;
					case 7 :
						if (userInfo.school.id != null) {
							selectedId = userInfo.school.id.toString();
						}
					break;
				}
			} else {
				selectedId = null;
			}

			// Arriving from either edit screen starts a fresh walk at level 1 with no parent, even
			// when the user already has a selection.
			if (doctorActivityName.equals(from)
					|| studentActivityName.equals(from)) {
				level = 1;
				selectedId = null;
			} else {
				level = intent.getIntExtra("level", 1);
			}
		}

		initViews();
		bindListeners();
	}

	@Override
	public void onDestroy() {

		super.onDestroy();

		// Cancelling keeps onPostExecute from touching views after destruction, because a
		// cancelled AsyncTask calls onCancelled instead.
		if (loadTask != null) {
			loadTask.cancel(true);
			loadTask = null;
		}
	}

	@Override
	public void setHeaderLeftButton() {

		View button = this.findViewById(R.id.app_header_left);
		if (button != null) {

			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// The header back button returns the user as it stands to the edit screen for
					// the type: doctor for 2, 3 and 4, student for 7 and 8. Other types ignore the
					// click.
					switch (type) {
						case 2 :
						case 4 :
						case 3 :
							Bundle bundle = new Bundle();
							bundle.putSerializable("dorvebex_user", userInfo);
							Intent intent = new Intent(context,
									DoctorCertifyUserInfoEditActivity.class);
							intent.putExtras(bundle);
							startActivity(intent);
							finish();
						break;
						case 7 :
						case 8 :
							Bundle bundle2 = new Bundle();
							bundle2.putSerializable("dorvebex_user", userInfo);
							Intent intent2 = new Intent(context,
									StudentCertifyUserInfoEditActivity.class);
							intent2.putExtras(bundle2);
							startActivity(intent2);
							finish();
						break;
					}
				}
			});
		}
	}

	/**
	 * Fetches one level of the list off the main thread and fills the adapter that loadList
	 * already attached. It reads the outer type and level, so those must be set before execute.
	 */
	public class LoadListTask extends AsyncTask<Object, Integer, String> {
		/**
		 * Set in onPreExecute from the network type and read by both later steps.
		 */
		private boolean connected = false;
		private Exception error;
		private String parentId;

		public LoadListTask(String parentId) {
			this.parentId = parentId;
		}

		@Override
		public String doInBackground(Object... params) {

			String result = null;
			try {
				// Without a network no request is made, and result stays null.
				if (connected) {
					switch (type) {
						case 2 :
							result = DorvebexUserApi.getHospitalList(parentId);
						break;
						case 4 :
							result = DorvebexUserApi.getCarclassList(parentId);
						break;
						case 3 :
							result = DorvebexUserApi.getProfessionList(parentId);
						break;
						case 7 :
							result = DorvebexUserApi.getSchoolList(parentId);
						break;
						case 8 :
							result = DorvebexUserApi
									.getProfessionList(parentId);
						break;
					}
				}
			} catch (Exception e) {
				error = e;
			}

			// A successful call that returns nothing is turned into an error, so the screen shows
			// a toast instead of an empty list.
			if (connected && error == null) {
				if (TextUtils.isEmpty(result)) {
					error = new Exception("");
				}
			}

			return result;
		}

		@Override
		public void onPostExecute(String result) {

			progressView.setVisibility(View.GONE);
			// There are three outcomes: no network shows the retry panel, an error shows its
			// message, and otherwise the response is parsed for the current type.
			if (!connected) {
				noNetLayout.setVisibility(View.VISIBLE);
			} else {
				if (error != null) {
					showToast(error.getMessage());
				} else {
					if (!TextUtils.isEmpty(result)) {
						switch (type) {
							case 2 :
								try {
									companyList = CarclassParser
											.parseHospitalList(result);
								} catch (Exception e) {
									e.printStackTrace();
								}

								// A parse failure leaves the list null. The method then returns
								// with the old items still shown and the progress view already
								// hidden.
								if (companyList == null) {
									return;
								}

								// At the last hospital level an extra entry with id and code -1 is
								// appended. Picking it sets status to -1 and routes to the manual
								// entry screen.
								if (level == 4) {
									CompanyInfo other = new CompanyInfo();
									other.id = (long) -1;
									other.code = (long) -1;
									other.name = "其他（手动填写）";
									companyList.add(other);
								}

								hospitalAdapter.setItems(companyList);
								hospitalAdapter.notifyDataSetChanged();

							break;
							case 4 :
								try {
									carClassList = CarclassParser
											.parseCarclassList(result);

								} catch (Exception e) {
									e.printStackTrace();
								}

								carclassAdapter.setItems(carClassList);
								carclassAdapter.notifyDataSetChanged();
							break;
							case 3 :
								try {
									professionList = CarclassParser
											.parseProfessionList(result);
								} catch (Exception e) {
									e.printStackTrace();
								}

								// When the profession response can't be parsed into a list, the
								// user is sent straight back to the doctor edit screen with the
								// choices made so far.
								if(professionList != null){
									professionAdapter.setAccounts(professionList);
									professionAdapter.notifyDataSetChanged();
								}else{
									Bundle bundle = new Bundle();
									bundle.putSerializable("dorvebex_user", userInfo);
									Intent intent = new Intent(context, DoctorCertifyUserInfoEditActivity.class);
									intent.putExtras(bundle);
									startActivity(intent);
									finish();
								}
							break;
							case 8 :
								try {
									professionList = CarclassParser
											.parseProfessionList(result);
								} catch (Exception e) {
									e.printStackTrace();
								}

								// As in type 3, a failed parse returns the user to the edit
								// screen, here the student one.
								if(professionList != null){
									professionAdapter.setAccounts(professionList);
									professionAdapter.notifyDataSetChanged();
								}else{
									Bundle bundle = new Bundle();
									bundle.putSerializable("dorvebex_user", userInfo);
									Intent intent = new Intent(context, StudentCertifyUserInfoEditActivity.class);
									intent.putExtras(bundle);
									startActivity(intent);
									finish();
								}
							break;
							case 7 :
								try {
									schoolList = CarclassParser
											.parseSchoolList(result);
								} catch (Exception e) {
									e.printStackTrace();
								}

								// Below the top level the -1 entry is appended, and an empty list
								// is created first if parsing failed. The user therefore has at
								// least one choice.
								if (level > 1) {
									if (schoolList == null) {
										schoolList = new ArrayList<SchoolInfo>();
									}
									SchoolInfo other = new SchoolInfo();
									other.id = (long) -1;
									other.code = (long) -1;
									other.name = "其他（手动填写）";
									schoolList.add(other);
								}

								schoolAdapter.setAccounts(schoolList);
								schoolAdapter.notifyDataSetChanged();
							break;
						}
					}
				}
			}
		}

		@Override
		public void onPreExecute() {

			// Any network type other than 0 counts as connected. Otherwise connected stays false,
			// the views are left as they are, and doInBackground skips the request.
			int netWorkType = SystemUtil.getNetworkType(context);
			if (netWorkType != 0) {
				connected = true;
			}

			if (connected) {
				progressView.setVisibility(View.VISIBLE);
				noNetLayout.setVisibility(View.GONE);
			}
		}
	}
}
