/*
 * Collects a user's report that a drug's package insert is outdated or has wrong content, and
 * sends it to the server. onCreate reads the drug id, name and optional prefilled feedback from
 * the extras and builds the year and month lists. initViews then wires the two report tabs, the
 * year and month pickers and the submit button to onClick. The errorType string, shared by these
 * methods, picks submit's branch: the outdated tab sends the chosen year and month, and the
 * wrong-content tab sends typed text. DrugFeedbackTask posts the message off the main thread and
 * closes the screen on success.
 */
package com.ky.medical.reference.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.util.UserUtils;

import app.adapter.SelectorAdapter2;
import app.feedback.ToastUtils;
import app.http2.DeviceIdUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class SubmitDrugErrorActivity extends BaseActivity implements View.OnClickListener {
    public TextView drugNameView;
    public TextView newInstructionView;
    public TextView errorInstructionView;
    public EditText feedbackEdit;
    public LinearLayout newInstructionLayout;
    public TextView submitView;
    public RelativeLayout yearLayout;
    public TextView yearView;
    public RelativeLayout monthLayout;
    public TextView monthView;
    public ImageView backView;
    public TextView selectView;
    public PopupWindow popupWindow;
    public RecyclerView recyclerView;
    public SelectorAdapter2 adapter;
    public List<String> yearList;
    public List<String> monthList;
    public String drugId;
    public String feedback;
    public String drugName;
    public View popupView;
    /**
     * Holds one of the two report labels; initViews and the tab clicks set it, and submit compares
     * it against the wrong-content label to choose what to send.
     */
    public String errorType = "";
    public InputMethodManager inputMethodManager;

    /**
     * Packs the three values under the keys onCreate reads back; a non-empty feedback opens the
     * screen directly on the wrong-content tab with that text prefilled.
     */
    public static Intent createIntent(Context host, String drugId, String drugName, String feedback) {
        Intent intent = new Intent(host, SubmitDrugErrorActivity.class);
        Bundle args = new Bundle();
        args.putString("drugId", drugId);
        args.putString("drugName", drugName);
        args.putString("feedback", feedback);
        intent.putExtras(args);
        return intent;
    }

    // 初始化view
    private void initViews() {
        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        drugNameView = findViewById(R.id.text_drug_name);
        newInstructionView = findViewById(R.id.text_new_instruction);
        errorInstructionView = findViewById(R.id.text_instruction_error);
        feedbackEdit = findViewById(R.id.feedback_et_content);
        newInstructionLayout = findViewById(R.id.ll_new_instruction);
        submitView = findViewById(R.id.submit);
        yearLayout = findViewById(R.id.rl_year);
        yearView = findViewById(R.id.text_year);
        monthView = findViewById(R.id.text_month);
        selectView = findViewById(R.id.text_select);
        monthLayout = findViewById(R.id.rl_month);
        backView = findViewById(R.id.img_back);

        newInstructionView.setOnClickListener(this);
        errorInstructionView.setOnClickListener(this);
        backView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        yearLayout.setOnClickListener(this);
        monthLayout.setOnClickListener(this);
        drugNameView.setText(drugName);
        // 先设置“有更新版本说明书”为选择中
        if (TextUtils.isEmpty(feedback)) {
            errorType = "有更新版本的说明书";
            newInstructionView.setSelected(true);
        } else { // 如果feedback不为空，设置“说明书内容有误”为选择中
            // The year/month row is hidden and the text box shown so only the wrong-content form
            // is visible; the keyboard is requested after requestFocus so it targets this field.
            newInstructionLayout.setVisibility(View.GONE);
            errorInstructionView.setSelected(true);
            feedbackEdit.setVisibility(View.VISIBLE);
            errorType = "说明书内容有误";
            feedbackEdit.setText(feedback);
            feedbackEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(feedbackEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        updateTabColors();
    }

    /**
     * Selected tab text turns white and the other gray. The select hint is hidden once the month
     * view has text, and nothing here shows it again.
     */
    private void updateTabColors() {
        newInstructionView.setTextColor(newInstructionView.isSelected() ? this.getResources().getColor(R.color.white) : this.getResources().getColor(R.color.black_gray));
        errorInstructionView.setTextColor(errorInstructionView.isSelected() ? this.getResources().getColor(R.color.white) : this.getResources().getColor(R.color.black_gray));
        if (monthView.getText().length() > 0) {
            selectView.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.text_new_instruction) {
            // Tapping the already selected tab only recolors; switching flips both selected flags,
            // swaps the year/month row for the text box, and rewrites errorType.
            if (!newInstructionView.isSelected()) {
                newInstructionView.setSelected(true);
                newInstructionLayout.setVisibility(View.VISIBLE);
                errorInstructionView.setSelected(false);
                feedbackEdit.setVisibility(View.GONE);
                errorType = "有更新版本的说明书";
            }
            updateTabColors();
        } else if (id == R.id.text_instruction_error) {
            if (!errorInstructionView.isSelected()) {
                newInstructionView.setSelected(false);
                newInstructionLayout.setVisibility(View.GONE);
                errorInstructionView.setSelected(true);
                feedbackEdit.setVisibility(View.VISIBLE);
                errorType = "说明书内容有误";
            }
            updateTabColors();
        }
        if (id == R.id.submit) {
            submit();
        }
        // Year and month share one popup: the list passed decides the choices, and the TextView
        // decides where the pick is written.
        if (id == R.id.rl_year) {
            showSelectPopup(yearLayout, yearView, yearList);
        }
        if (id == R.id.rl_month) {
            showSelectPopup(monthLayout, monthView, monthList);
        }
        if (id == R.id.img_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_drug_error);
        setStatusBarLightMode();
        Bundle args = getIntent().getExtras();
        drugId = args.getString("drugId");
        drugName = args.getString("drugName");
        feedback = args.getString("feedback");
        // Lists are built before views are wired so a picker tap finds them filled, and feedback
        // is read first because initViews branches on it.
        initDateLists();
        initViews();
    }

    // 初始化年份和月份数据
    public final void initDateLists() {
        yearList = new ArrayList<>();
        monthList = new ArrayList<>();

        // Fourteen years counting down from the current calendar year, each suffixed with 年; if
        // the current year is Y the list runs Y年, (Y-1)年 … (Y-13)年.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < 14; i++) {
            yearList.add((currentYear - i) + "年");
        }

        int tmp = 0;
        String[] ss = this.getResources().getStringArray(R.array.month_date);
        while (tmp < ss.length) {
            monthList.add(ss[tmp]);
            tmp++;
        }
    }

    public final void showSelectPopup(View view, TextView textView, List<String> data) {
        // The popup and its RecyclerView are created once and reused for both pickers, so the
        // width comes from whichever layout is tapped first; the background drawable plus
        // focusable lets a tap outside dismiss it.
        if (popupWindow == null) {
            popupView = LayoutInflater.from(context).inflate(R.layout.selected_pop_layout, null);
            recyclerView = popupView.findViewById(R.id.recycler);
            //条目宽度与按钮宽度一样，显示在按钮正下方
            popupWindow = new PopupWindow(popupView, view.getMeasuredWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
            // 点击空白处时，隐藏掉pop窗口
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setFocusable(true);
        }
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new SelectorAdapter2(this);
            recyclerView.setAdapter(adapter);
        }
        // An empty list closes any open popup and shows nothing.
        if (data.size() == 0) { // 数据为空直接return;
            popupWindow.dismiss();
            return;
        }

        adapter.setItems(data);
        // The listener is replaced on each call, so a pick goes to the TextView of the most
        // recently opened picker; colors are then refreshed so the select hint can hide once a
        // month is chosen.
        adapter.setListener(new SelectorAdapter2.SelectorClickListener() {
            @Override
            public void onItemSelected(String body) {
                textView.setText(body);
                popupWindow.dismiss();
                updateTabColors();
            }
        });
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.showAsDropDown(view, 0, 0);
    }

    @SuppressLint("AutoDispose")
    public final void submit() {
        String msg;
        // Wrong-content reports need non-empty text and send "drugName-text"; outdated reports
        // send "drugName-year-month" from whatever the two views show, so with nothing picked the
        // message ends in "--".
        if (errorType.equals("说明书内容有误")) {
            if (feedbackEdit.getText().toString().length() <= 0) {
                ToastUtils.showShortToast("反馈内容不能为空！");
                return;
            }
            msg = drugName + "-" + feedbackEdit.getText().toString();
        } else {
            String res = drugName + "-" + yearView.getText().toString() + "-" + monthView.getText().toString();
            msg = res;
        }
        new DrugFeedbackTask(msg).execute();
    }

    /**
     * 说明书纠错
     */
    public class DrugFeedbackTask extends AsyncTask<Object, Integer, JSONObject> {
        public String msg;

        public DrugFeedbackTask(String msg) {
            this.msg = msg;
        }

        @Override
        public JSONObject doInBackground(Object... params) {
            // Without a logged-in user id the device id is sent instead.
            String userId = UserUtils.getUserId();
            if (userId == null) {
                userId = DeviceIdUtil.INSTANCE.getDeviceId();
            }
            return AppCommonApi.drugFeedback(userId, "说明书纠错", msg, context);
        }

        @Override
        public void onPostExecute(JSONObject jsonObject) {
            try {
                // Success means err_msg is absent, JSON null or empty; the keyboard is then hidden
                // and the screen closes, while any other err_msg is shown and the form stays open.
                if (jsonObject.isNull("err_msg") || TextUtils.isEmpty(jsonObject.getString("err_msg"))) {
                    showToast("反馈成功");
                    hideKeyboard((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE));
                    finish();
                } else {
                    showToast(jsonObject.getString("err_msg"));
                }
            } catch (Exception e) {
                // Any exception while reading the result, including a NullPointerException on a
                // null result, is shown as a toast with its message.
                showToast(e.getMessage());
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }
}
