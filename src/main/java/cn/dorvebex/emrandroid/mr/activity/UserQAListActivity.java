/*
 * Shows a paged question-and-answer thread for the Doctor passed in the launching intent, and lets
 * the user post a reply to it. onCreate reads the intent extras and prefs, builds the views and
 * adapter, then starts a QaLoadTask. That task fetches a page from ApiClient off the UI thread,
 * then parses the JSON on the UI thread, prepends the items to the shared list and scrolls the
 * ListView. A reply goes through QaSubmitTask, which starts a fresh first load on success. Both
 * tasks read and change activity fields such as list, page, token and the views, and onDestroy
 * cancels both.
 */
package cn.dorvebex.emrandroid.mr.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.util.AppPrefs;
import app.util.DeviceUtils;
import app.util.SnackbarUtils;

import api.ApiClient;

import com.ky.medical.reference.common.constant.ErrorType;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.base.BaseCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.mr.adapter.QaListAdapter2;

import app.model2.Doctor;
import app.model2.QaItem;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserQAListActivity extends BaseCompatActivity {

	public LinearLayout footerView;
	public LinearLayout loadMoreLayout;
	public TextView loadMoreText;
	public EditText editText;
	public TextView replyButton;

	public boolean editing = false;

	public QaLoadTask firstTask;
	public QaSubmitTask dataTask;

	public ListView listView = null;

	/**
	 * Stays null until the first successful load creates it; the adapter receives it again through
	 * setList after every load.
	 */
	public ArrayList<QaItem> list;
	/**
	 * Count of pages loaded so far; a load requests page + 1.
	 */
	public int page = 0;
	public Doctor mrData;

	public String token;
	public long msgId;
	public Context context;
	public QaListAdapter2 adapter;
	public InputMethodManager inputMethodManager;
	public View progressView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.mr_user_qa_list);

		// The intent must carry a Doctor under "mr", because initViews reads mrData.managerName
		// and a missing extra throws NullPointerException there.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			mrData = (Doctor) bundle.getSerializable("mr");
			msgId = bundle.getLong("msgid");
		}

		context = this;
		token = AppPrefs.userPrefs.getString("user_token", "");
		// Falls back to "0" when no user id is stored; a non-numeric stored value makes parseLong
		// throw.
		long uid = Long.parseLong(AppPrefs.userPrefs.getString("user_id", "0"));

		initViews();
		bindClickListeners();

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		adapter = new QaListAdapter2(context, list, uid);
		adapter.setImageLoader(ImageLoader.getInstance());
		adapter.setDoctor(mrData);

		// The load-more row goes in as a header, not a footer, because older pages are prepended
		// above the newer ones.
		listView.addHeaderView(footerView);
		listView.setAdapter(adapter);

		firstTask = new QaLoadTask("load_first",
				mrData.userInfo.userId);
		firstTask.execute();
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
        // cancel(true) stops onPostExecute from running, so no finished task touches views after
        // destroy.
        if(firstTask != null) {
        	firstTask.cancel(true);
        	firstTask = null;
        }

        if(dataTask != null) {
        	dataTask.cancel(true);
        	dataTask = null;
        }
    };

	private void initViews() {
		setLightStatusBar(true);
		setHeaderTitle(mrData.managerName);
        setupBackButton();

        progressView = findViewById(R.id.progress);
		listView = (ListView) findViewById(R.id.lv_data_list);
		// Inflating against listView with attachToRoot false gives the row layout params without
		// attaching it; it stays hidden until a full page arrives.
		footerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.list_footer, listView, false);
    	loadMoreLayout = (LinearLayout) footerView.findViewById(R.id.layout_loading_more);
    	loadMoreText = (TextView) footerView.findViewById(R.id.tv_load_more);
    	footerView.setVisibility(View.GONE);

		editText = (EditText) findViewById(R.id.et_content);
		replyButton = (TextView) findViewById(R.id.btn_reply);
    }

	private void bindClickListeners() {
		footerView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

			}
		});

		replyButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String content = editText.getText().toString().trim();
				// After trimming, input made only of whitespace counts as empty and sends nothing.
				if (!TextUtils.isEmpty(content)) {
					hideKeyboard(inputMethodManager);

					QaItem qa = new QaItem();
					qa.id = msgId;
					qa.qaContent = content;
					qa.replier = mrData.userInfo;

					// Cancelling stops the old task's result handling but cannot recall a request
					// already sent.
					if(dataTask != null) {
						dataTask.cancel(true);
					}
					dataTask = new QaSubmitTask();
					dataTask.execute(qa);

					SensorsDataAPI.sharedInstance(context).track("emr_user_letter_click", null);
				}
			}
		});

		// 监听editText按下
		editText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The editing flag makes this restyle run only on the first touch; returning false
				// lets the EditText still take focus and place the cursor.
				if(!editing){
					editText.setHint("");
					editText.setBackgroundResource(R.drawable.shape_edit_white_bg);
					editText.setCompoundDrawables(null,null,null,null);
					replyButton.setVisibility(View.VISIBLE);
					editing = true;
				}
				return false;
			}

		});
    }

	/**
	 * loadType is "load_first", "load_more" or "load_pull_refresh" and decides which spinner
	 * shows, whether page resets and whether the list is replaced.
	 */
	public class QaLoadTask extends AsyncTask<Object, Integer, String> {
		public Exception error;
		public boolean connected = false;
		public String loadType;
		public long mrId;
		public QaLoadTask(String type, long mrId) {
			this.loadType = type;
			this.mrId = mrId;
		}

		@Override
		public void onPreExecute() {
			if("load_first".equals(loadType)) {
				// 首次加载数据显示filpper
				progressView.setVisibility(View.VISIBLE);
				page = 0;
			} else if("load_more".equals(loadType)) {
				// 加载更多图标显示
				loadMoreText.setVisibility(View.GONE);
				loadMoreLayout.setVisibility(View.VISIBLE);
			}

			// A network type of 0 counts as offline; the request still runs in the background, but
			// onPostExecute then only hides the spinner and shows a snackbar.
			connected = (DeviceUtils.getNetworkType(context) != 0);

			if(connected) {
				if("load_first".equals(loadType)) {
					// 首次加载数据显示filpper
					progressView.setVisibility(View.VISIBLE);
					page = 0;
				} else if("load_pull_refresh".equals(loadType)) {
					progressView.setVisibility(View.GONE);
					page = 0;
				}
			}

		}

		@Override
		public String doInBackground(Object... params) {
			String data = null;

			try {
				// Requests 10 items per page; for example, after the first load page is 1, so a
				// "load_more" asks for page 2.
				data = ApiClient.getQaList(token, mrId, page+1, 10);
			} catch (Exception e) {
				error = e;
			}

			return data;
		}

		@Override
		public void onPostExecute(String result) {
			if(!connected) {
				progressView.setVisibility(View.GONE);
				SnackbarUtils.showSnackbarLevel(UserQAListActivity.this, "网络连接不可用，请稍后再试", ErrorType.NET);
		    	return;
			}

			if("load_first".equals(loadType)) {
				// 隐藏首页loading
				progressView.setVisibility(View.GONE);
			} else if("load_more".equals(loadType)) {
				// 隐藏加载更多loading
				loadMoreLayout.setVisibility(View.GONE);
				loadMoreText.setVisibility(View.VISIBLE);
			}

			if (error != null) {
				// 显示网络异常提示框
		    	SnackbarUtils.showSnackbarLevel(UserQAListActivity.this, error.getMessage(), ErrorType.NET);
			} else if(!TextUtils.isEmpty(result)) {
				ArrayList<QaItem> data_list = null;
				try {
					JSONObject json = new JSONObject(result);
					boolean success = json.optBoolean("success");
					if(!success) {
						String msg = json.optString("msg");
						if(!TextUtils.isEmpty(msg)) {
							SnackbarUtils.showInfo(UserQAListActivity.this, msg);
						}
						return;
					}
					// close_qa_flag defaults to 1 and hide_qa_flag to 0; a closed (0) or hidden
					// (1) thread disables the reply button, and tapping the input then only hides
					// the keyboard.
					int qaFlag = json.optInt("close_qa_flag", 1);
					int hideQaFlag = json.optInt("hide_qa_flag", 0);
					if(qaFlag == 0 || hideQaFlag == 1) {
						String hideMsg = json.optString("hide_qa_msg");
						if(TextUtils.isEmpty(hideMsg)) {
							hideMsg = getString(R.string.mr_qa_holiday_tip);
						}
						replyButton.setEnabled(false);
						editText.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								hideKeyboard(inputMethodManager);
							}
						});
					}

					data_list = new ArrayList<QaItem>();
					// datalist is an object whose values are arrays; all of them are flattened
					// into one list in key iteration order. Any failure other than a JSONException
					// is swallowed, and the items parsed so far are kept.
					JSONObject data_json = json.optJSONObject("datalist");
	    			if(data_json != null) {
	    				for (Iterator<?> iter = data_json.keys(); iter.hasNext();) {
	    				    String key = iter.next().toString();
	    				    JSONArray ja = data_json.optJSONArray(key);
	    				    for (int i = 0; i < ja.length(); i++) {
	    				    	JSONObject itemJson = ja.optJSONObject(i);
	    				    	data_list.add(new QaItem(itemJson));
	    				    }
	    				}
	    			}
				} catch (JSONException e) {
					// 提示数据异常
					SnackbarUtils.showInfo(UserQAListActivity.this, e.getMessage());
					return;
				} catch (Exception e) {
				}

		    	// First loads and pull refreshes replace the list contents; "load_more" keeps them
		    	// and adds to them.
		    	if("load_first".equals(loadType)
		    			|| "load_pull_refresh".equals(loadType)) {
					if(list == null) {
						list = new ArrayList<>();
					} else {
						list.clear();
					}
				}

				if(data_list != null && data_list.size() > 0) {
					// A short page means there is no older data; for example, 7 items remove the
					// load-more row, while exactly 10 keep it visible.
					if(data_list.size() < 10) {
		    			// 最后一页，隐藏加载更多显示
		    			footerView.setVisibility(View.GONE);
		    			listView.removeHeaderView(footerView);
		    		} else {
		    			footerView.setVisibility(View.VISIBLE);
		    		}

					// Older pages go to the front, and page only advances when items actually
					// arrived.
					list.addAll(0, data_list);
		    		page++;
				} else {
					// 如果没有数据
					listView.removeHeaderView(footerView);
				}

		    	// On a first load the position equals the item count, so with the header at
		    	// position 0 and 10 items, position 10 is the last, newest item; "load_more"
		    	// selects position 1, the first prepended item.
		    	int selection = 0;
		    	if("load_first".equals(loadType)) {
		    		if(list != null) {
		    			selection = list.size();
		    		}
		    	} else if("load_more".equals(loadType)) {
		    		selection = 1;
		    	}
		    	final int finalSelection = selection;
		    	if(selection > 0) {
					// Posting defers the jump until the ListView has laid out the data set changed
					// below.
					listView.post(new Runnable() {
						@Override
						public void run() {
							listView.setSelection(finalSelection);
						}
					});
				}
		    	adapter.setList(list);
		    	adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * params[0] must be the QaItem built by the reply button's click handler.
	 */
	public class QaSubmitTask extends AsyncTask<Object, Integer, String> {
		public Exception error;

		@Override
		public void onPreExecute() {
			replyButton.setEnabled(false);
		}

		@Override
		public String doInBackground(Object... params) {
			String data = null;

			try {
				data = ApiClient.submitQa(token, (QaItem)params[0]);
			} catch (Exception e) {
				error = e;
			}

			return data;
		}

		// onPostExecute显示结果
		@Override
		public void onPostExecute(String result) {
			// The button is re-enabled before the result is checked, so the user can retry after
			// any outcome.
			replyButton.setEnabled(true);

			if (error != null) {
				// 显示网络异常提示框
		    	SnackbarUtils.showSnackbarLevel(UserQAListActivity.this, error.getMessage(), ErrorType.NET);
			} else {
				try {
					JSONObject json = new JSONObject(result);
					boolean success = json.optBoolean("success");
					if(!success) {
						String msg = json.optString("msg");
						if(!TextUtils.isEmpty(msg)) {
							SnackbarUtils.showInfo(UserQAListActivity.this, msg);
						}
						return;
					}

					editText.setText(null);
					editText.clearFocus();

					// 显示提交成功
					SnackbarUtils.showInfo(UserQAListActivity.this, "提交成功");

					// 重新加载数据
					firstTask = new QaLoadTask("load_first",
							mrData.userInfo.userId);
					// Reloading as "load_first" resets page to 0 and scrolls to the bottom, so the
					// posted reply comes into view.
					firstTask.execute();
				} catch (Exception e) {
					SnackbarUtils.showInfo(UserQAListActivity.this, e.getMessage());
				}
			}
		}
	}
}
