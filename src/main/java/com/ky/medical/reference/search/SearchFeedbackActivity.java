/*
 * Collects feedback about drug search in one of two modes and posts it in the background. The
 * first mode reports a missing package insert through trade, generic and manufacturer fields; the
 * second takes free text. Selecting a mode swaps the visible layout and sets selectedType, which
 * both updateSubmitState and FeedbackTask read to decide validity and to build the payload. Typing
 * in any drug field starts a DrugSearchTask, whose decrypted JSON result fills a shared dropdown
 * anchored under that field. Choosing an item writes it back and sets suggestionPicked, so the
 * resulting text change does not search again.
 */
package com.ky.medical.reference.search;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.api.DorvebexDrugApi;
import com.ky.medical.reference.common.util.CommonUtil;
import com.ky.medical.reference.common.util.UserUtils;

import app.adapter.SelectorAdapter;

import app.util.CryptoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.http2.DebugLog;

import app.http2.DeviceIdUtil;

/**
 * 搜索反馈界面
 */
public class SearchFeedbackActivity extends BaseActivity {

    private LinearLayout noDrugLayout;
    private LinearLayout otherLayout;
    private TextView manualTextView;
    private TextView otherTextView;
    private EditText feedbackEditText;

    /**
     * Mirrors the free-text field, kept current by its watcher so validation and submission never
     * reread that view.
     */
    private String otherContent = "";

    private EditText tradeEditText;
    private EditText genericEditText;
    private EditText corporationEditText;

    /**
     * Holds one of two literal labels and is also sent to the server as the feedback type, so the
     * literals must match those compared in updateSubmitState and FeedbackTask.
     */
    private String selectedType = "";

    private Button submitButton;
    private boolean submitEnabled;

    /**
     * One popup, view and adapter serve all three drug fields; they are built lazily on the first
     * non-empty result and re-anchored to whichever field asked.
     */
    private PopupWindow popupWindow;
    private View popupView;
    private RecyclerView recyclerView;
    private SelectorAdapter suggestionAdapter;

    private boolean genericPicked = false;
    private boolean corporationPicked = false;
    /**
     * One-shot flag set when a dropdown item is chosen and consumed by the next afterTextChanged
     * of any drug field, so filling a picked value does not launch another search.
     */
    private boolean suggestionPicked = false;
    /**
     * Each launched search is added here so onDestroy can cancel it; entries are never removed
     * while the screen lives.
     */
    private final List<DrugSearchTask> searchTasks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_feedback);
        setStatusBarLightMode();
        CommonUtil.setWindowStatusBarColor(this, R.color.white);
        initViews();
        bindContentWatcher();
        bindSearchWatchers();
    }

    @Override
    protected void onDestroy() {
        // A suggestion search still running would open its list over the closed screen.
        for (DrugSearchTask task : searchTasks) {
            task.cancel(true);
        }
        super.onDestroy();
    }

    private void initViews() {
        manualTextView = findViewById(R.id.text_manual);
        noDrugLayout = findViewById(R.id.ll_no_drug);
        otherLayout = findViewById(R.id.ll_other);
        otherTextView = findViewById(R.id.text_other);
        feedbackEditText = findViewById(R.id.feedback_et_content);
        tradeEditText = findViewById(R.id.trade_et);
        genericEditText = findViewById(R.id.generic_et);
        corporationEditText = findViewById(R.id.corporation_et);
        submitButton = findViewById(R.id.btnSubmit);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchFeedbackActivity.this.finish();
            }
        });
        // Starts in missing-insert mode, and the immediate recompute leaves submit disabled until
        // generic and manufacturer both have text.
        manualTextView.setSelected(true);
        selectedType = "搜不到说明书";
        updateSubmitState();

        manualTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-tapping the already selected mode changes nothing except recomputing the
                // button state.
                if (!manualTextView.isSelected()) {
                    manualTextView.setSelected(true);
                    noDrugLayout.setVisibility(View.VISIBLE);
                    otherTextView.setSelected(false);
                    otherLayout.setVisibility(View.GONE);
                    selectedType = "搜不到说明书";
                }
                updateSubmitState();
            }
        });

        otherTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!otherTextView.isSelected()) {
                    manualTextView.setSelected(false);
                    noDrugLayout.setVisibility(View.GONE);
                    otherTextView.setSelected(true);
                    otherLayout.setVisibility(View.VISIBLE);
                    selectedType = "其他意见";
                }
                updateSubmitState();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any earlier request is cancelled before a new one starts; onPreExecute then
                // disables the button, which normally blocks repeat taps anyway.
                if (feedbackTask != null) {
                    feedbackTask.cancel(true);
                    feedbackTask = null;
                }
                feedbackTask = new FeedbackTask();
                feedbackTask.execute();
            }
        });
    }

    /**
     * Recomputes the mode chip colours and the submit button from scratch on every call.
     * Missing-insert mode needs generic and manufacturer non-empty, while trade name is optional;
     * the other mode needs otherContent non-empty. For example, generic filled but manufacturer
     * empty leaves the button grey and disabled.
     */
    private void updateSubmitState() {
        submitEnabled = false;

        manualTextView.setTextColor(manualTextView.isSelected() ? getResources().getColor(R.color.white)
                : getResources().getColor(R.color.black_gray));
        otherTextView.setTextColor(otherTextView.isSelected() ? getResources().getColor(R.color.white)
                : getResources().getColor(R.color.black_gray));

        if (selectedType.equals("搜不到说明书")) {
            if (genericEditText.getText().toString().length() > 0 && corporationEditText.getText().toString().length() > 0) {
                submitEnabled = true;
            }
        } else {
            if (otherContent.length() > 0) {
                submitEnabled = true;
            }
        }
        submitButton.setTextColor(submitEnabled ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color999));
        submitButton.setEnabled(submitEnabled);
    }

    private void bindContentWatcher() {
        feedbackEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored before recomputing so updateSubmitState sees the new text.
                otherContent = s.toString();
                updateSubmitState();
            }
        });
    }

    /**
     * On its first call it builds the popup using the anchor field's measured width at that
     * moment, and later calls reuse that width for every field. An empty list only dismisses the
     * popup.
     */
    private void showSuggestionList(EditText editText, List<String> dataList, String content, int type) {
        if (popupWindow == null) {
            popupView = LayoutInflater.from(context).inflate(R.layout.selected_pop_layout, null);
            recyclerView = popupView.findViewById(R.id.recycler);
            popupWindow = new PopupWindow(popupView, editText.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            // A non-focusable popup leaves keyboard focus in the field, so the user can keep
            // typing while suggestions are shown.
            popupWindow.setFocusable(false);
        }
        if (suggestionAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            suggestionAdapter = new SelectorAdapter(this);
            recyclerView.setAdapter(suggestionAdapter);
        }
        if (dataList.size() == 0) {
            popupWindow.dismiss();
        } else {
            suggestionAdapter.setData(dataList, content);
            // The listener is replaced on each call so a click writes into the field that
            // requested this list. The setText fires that field's watcher, which sees
            // suggestionPicked and skips the search.
            suggestionAdapter.setListener(new SelectorAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String itemContent) {
                    suggestionPicked = true;
                    editText.setText(itemContent);
                    editText.setSelection(itemContent.length());
                    popupWindow.dismiss();
                    updateSubmitState();
                }
            });
            popupWindow.showAsDropDown(editText, 0, 0);
        }
    }

    private void bindSearchWatchers() {
        tradeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each drug field passes its own numeric search type to the task along with itself
                // as the dropdown anchor.
                updateSubmitState();

                String content = s.toString();
                if (content.length() > 0) {
                    if (!suggestionPicked) {
                        DrugSearchTask task = new DrugSearchTask(s.toString(), 2, tradeEditText);
                        searchTasks.add(task);
                        task.execute();
                    } else {
                        suggestionPicked = false;
                    }
                } else {
                    // Clearing the field closes any open suggestions without searching.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            }
        });

        genericEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (content.length() > 0) {
                    // genericPicked records whether the current text came from the dropdown; any
                    // typed change resets it to false.
                    if (!suggestionPicked) {
                        DrugSearchTask task = new DrugSearchTask(s.toString(), 1, genericEditText);
                        searchTasks.add(task);
                        task.execute();
                        genericPicked = false;
                    } else {
                        genericPicked = true;
                        suggestionPicked = false;
                    }
                    updateSubmitState();
                } else {
                    genericPicked = false;
                    updateSubmitState();
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            }
        });

        corporationEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (content.length() > 0) {
                    if (!suggestionPicked) {
                        DrugSearchTask task = new DrugSearchTask(s.toString(), 3, corporationEditText);
                        searchTasks.add(task);
                        task.execute();
                        corporationPicked = false;
                    } else {
                        corporationPicked = true;
                        suggestionPicked = false;
                    }
                    updateSubmitState();
                } else {
                    corporationPicked = false;
                    updateSubmitState();
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 点击非EditText区域时，隐藏键盘并清除焦点
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so each gesture is evaluated once.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View v = getCurrentFocus();
            // 如果不是落在EditText区域，则需要关闭输入法
            if (v instanceof EditText && !isTouchView((EditText) v, ev)) {
                // Dropping focusability clears focus from the field, and
                // setFocusableInTouchMode(true) makes it focusable again so a later tap can
                // re-enter it.
                v.setFocusable(false);
                v.setFocusableInTouchMode(true);
                hideSoftInput(v.getWindowToken());
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }
        // The event is always passed on, so the touched view still receives its click.
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouchView(EditText et, MotionEvent ev) {
        Rect rect = new Rect();
        et.getGlobalVisibleRect(rect);
        // Compares the raw touch point with the field's global visible rectangle; a touch outside
        // it counts as outside the field.
        if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            return false;
        }
        return true;
    }

    private void hideSoftInput(IBinder token) {
        InputMethodManager manager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(token, 0);
    }

    /**
     * Runs one name lookup per keystroke and shows matching names in the shared dropdown under the
     * field that started it.
     */
    private class DrugSearchTask extends AsyncTask<Object, Integer, String> {

        private String keyword;
        private int searchType;
        private Exception error;
        private EditText targetEditText;

        public DrugSearchTask(final String keyword, final int searchType, final EditText editText) {
            this.keyword = keyword;
            this.searchType = searchType;
            this.targetEditText = editText;
        }

        @Override
        protected String doInBackground(Object... params) {
            String responseResult = null;
            try {
                // An empty response skips decryption and leaves the result null, so onPostExecute
                // does nothing.
                String encryptResult = DorvebexDrugApi.getDrugDetailByName(keyword, searchType);
                if (!TextUtils.isEmpty(encryptResult)) {
                    responseResult = CryptoUtils.decrypt(encryptResult, "bnpxN3EwRmg0N09kcFhzRQ");
                }
            } catch (Exception e) {
                // Any network or decryption failure is logged and also yields null.
                DebugLog.logInfo(tag, e);
            }
            return responseResult;
        }

        @Override
        protected void onPostExecute(String result) {
            // A null result, unparsable JSON or a missing items array each return silently,
            // leaving any open list unchanged.
            if (result == null) {
                return;
            }
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonObject == null) {
                return;
            }
            JSONArray jsonArray = jsonObject.optJSONArray("items");
            List<String> dataList = new ArrayList<>();
            if (jsonArray == null) {
                return;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each entry's name field is collected; an entry without one contributes an empty
                // string through optString.
                dataList.add(jsonArray.optJSONObject(i).optString("name"));
            }
            // A search that finds nothing closes the dropdown instead of showing an empty list.
            if (dataList.size() > 0) {
                showSuggestionList(targetEditText, dataList, keyword, searchType);
            } else {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        }
    }

    /**
     * Holds the most recent submission so a later tap can cancel it.
     */
    private FeedbackTask feedbackTask;

    private class FeedbackTask extends AsyncTask<Object, Integer, JSONObject> {

        public FeedbackTask() {
            super();
        }

        @Override
        protected JSONObject doInBackground(Object... params) {
            // Without a logged-in user, the device id identifies the sender instead.
            String userId = UserUtils.getUserId();
            if (userId == null) {
                userId = DeviceIdUtil.INSTANCE.getDeviceId();
            }

            String feedback;
            if (selectedType.equals("搜不到说明书")) {
                // Fields are joined with hyphens in trade, generic, manufacturer order; an empty
                // trade name with generic "A" and manufacturer "B" gives "-A-B".
                feedback = tradeEditText.getText().toString() + "-" + genericEditText.getText().toString() + "-" + corporationEditText.getText().toString();
            } else {
                feedback = otherContent;
            }

            JSONObject jsonObject = AppCommonApi.drugFeedback(userId, selectedType, feedback, context);
            return jsonObject;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            // The button is re-enabled before the response is examined, so an error leaves the
            // form usable for another try.
            submitButton.setEnabled(true);
            try {
                // Success means err_msg is absent, null or empty; the screen then returns
                // RESULT_OK and closes. Otherwise the server message, or the exception message, is
                // shown and the screen stays open.
                if (result.isNull("err_msg") || TextUtils.isEmpty(result.getString("err_msg"))) {
                    showToast("提交成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(result.getString("err_msg"));
                }
            } catch (Exception e) {
                showToast(e.getMessage());
            }
        }

        @Override
        protected void onPreExecute() {
            // Disabling the button for the request's duration prevents duplicate submissions.
            submitButton.setEnabled(false);
            super.onPreExecute();
        }

        @Override
        protected void onCancelled() {
            // A cancelled submission re-enables the button, since onPostExecute will not run to do
            // so.
            submitButton.setEnabled(true);
            super.onCancelled();
        }
    }
}
