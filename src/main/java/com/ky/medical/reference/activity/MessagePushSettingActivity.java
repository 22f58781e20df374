/*
 * Shows the user's message push switches and the system notification state, and sends each switch
 * change to the server. onCreate builds the views and starts FetchSwitchListTask, whose result
 * fills pushList and installs a listener on MessagePushAdapter. Each toggle then starts an
 * OpenSwitchTask for that row. pushList is shared by the adapter and both tasks, and rows are
 * addressed by their list position. onResume re-reads whether the app may post notifications and
 * updates the label and whether the switches can be edited.
 */
package com.ky.medical.reference.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.MessagePush;
import com.ky.medical.reference.common.api.DorvebexDrugApi;
import com.ky.medical.reference.common.widget.account.SettingsUtil;

import app.adapter.MessagePushAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import androidx.core.app.NotificationManagerCompat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessagePushSettingActivity extends BaseActivity {
    private TextView openPushView; // 点击跳转到系统通知栏设置
    private ListView pushListView;
    private ArrayList<MessagePush> pushList = new ArrayList<MessagePush>();
    private MessagePushAdapter pushAdapter;
    /**
     * Result of the last notification permission check, taken again in every onResume.
     */
    private boolean pushEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_push_setting);

        initViews();
        bindOpenPushToggle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, not only at creation, so coming back from the system settings
        // screen opened by the label shows the new state at once.
        pushEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (pushEnabled) {
            openPushView.setText("已开启");
        } else {
            openPushView.setText("去开启");
        }

        if (pushAdapter != null) {
            // Switches can only be toggled while the app is allowed to post notifications.
            pushAdapter.setEditable(pushEnabled);
        }
    }

    private void initViews() {
        setStatusBarLightMode();
        setHeaderTitle("消息推送设置");
        setHeaderLeftButton();

        openPushView = (TextView) findViewById(R.id.open_push);
        pushListView = (ListView) findViewById(R.id.lv_push_list);

        // The adapter is built over the same pushList instance that both tasks fill and edit, so
        // changes show up after a notify or setItems call.
        pushAdapter = new MessagePushAdapter(context, pushList);
        // The list is fetched once per activity creation; it is not reloaded on resume.
        FetchSwitchListTask fetchSwitchListTask = new FetchSwitchListTask();
        fetchSwitchListTask.execute();
    }

    /**
     * Shared by all three failure paths of OpenSwitchTask: a redraw plus a short toast.
     */
    private void showSwitchFailed() {
        pushAdapter.notifyDataSetChanged();
        Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
    }

    private void bindOpenPushToggle() {
        openPushView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings screen opens first; the event and status values below are picked
                // from the permission state at click time, the open variant when notifications are
                // off and the close variant when they are on.
                SettingsUtil.openSettingsNotice(context);
                Map<String, Object> params = new HashMap<>();

                JSONObject oPropertys = new JSONObject();
                if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    params.put("event", "开启推 送消息");
                    params.put("status", "去开启");
                    try {
                        oPropertys.put("event", "开启推送消息");
                        oPropertys.put("status", "去开启");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    params.put("event", "关闭推送消息");
                    params.put("status", "去关闭");
                    try {
                        oPropertys.put("event", "关闭推送消息");
                        oPropertys.put("status", "去关闭");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Loads the switch list off the main thread and turns it into one MessagePush per entry.
     */
    public class FetchSwitchListTask extends AsyncTask<Object, Integer, String> {
        private Exception error;

        @Override
        public String doInBackground(Object... params) {
            String result = null;

            try {
                result = DorvebexDrugApi.getSwitchList();
            } catch (Exception e) {
                // On any exception result stays null, so onPostExecute returns and the list stays
                // empty.
                error = e;
            }

            return result;
        }

        @Override
        public void onPostExecute(String result) {
            // A failed request or unparseable reply shows nothing and installs no listener.
            if (result == null) {
                return;
            }

            JSONObject jSO = null;

            try {
                jSO = new JSONObject(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jSO == null) {
                return;
            }

            JSONObject data = jSO.optJSONObject("data");

            if (data != null) {
                // The single initial value from data is copied onto every row.
                String initial = data.optString("initial");
                // data_list is read from the top-level object; each of its keys names a switch
                // type and maps to an array of switch entries.
                JSONObject dataList = jSO.optJSONObject("data_list");

                if (dataList != null) {
                    Iterator<?> keys = dataList.keys();

                    while (keys.hasNext()) {
                        // For example, keys a and b with two and three entries give five rows,
                        // each tagged with its key as switchType, in the order dataList.keys()
                        // returns them.
                        String switchType = keys.next().toString();

                        JSONArray switchs = dataList.optJSONArray(switchType);

                        for (int i = 0; i < switchs.length(); i++) {
                            JSONObject mpJSO = switchs.optJSONObject(i);

                            MessagePush push = new MessagePush(mpJSO);
                            push.switchType = switchType;
                            push.initial = initial;

                            pushList.add(push);
                        }
                    }
                }

                // The listener is installed only when data is present; position indexes pushList
                // directly, so adapter rows must stay in pushList order.
                pushAdapter.setListener(new MessagePushAdapter.OnSwitchChangedListener() {
                    @Override
                    public void onSwitchChanged(int position, boolean whichChecked) {
                        // Example: turning on the row at position 2 starts OpenSwitchTask with
                        // that row's switchKey, value 1 and position 2; turning it off sends 0.
                        MessagePush push = pushList.get(position);
                        // 触发修改开关的接口
                        OpenSwitchTask swithcTask = new OpenSwitchTask(push.switchKey, whichChecked ? 1 : 0, position);
                        swithcTask.execute();
                    }
                });
                // setItems and setAdapter run after every row is added, so the ListView first
                // appears with the full list.
                pushAdapter.setItems(pushList);
                pushListView.setAdapter(pushAdapter);
            }
        }
    }

    /**
     * Sends one switch change for one row and, on a success code, stores the new value in that
     * row.
     */
    public class OpenSwitchTask extends AsyncTask<Object, Integer, String> {
        private String switchKey;
        private int switchValue;
        private int position;
        private Exception error;

        /**
         * position is captured at toggle time and used again on completion, so pushList must keep
         * the same order while the request runs.
         */
        public OpenSwitchTask(String k, int v, int position) {
            switchKey = k;
            switchValue = v;
            this.position = position;
        }

        @Override
        public String doInBackground(Object... params) {
            String result = null;

            try {
                result = DorvebexDrugApi.openSwitch(switchKey, switchValue);
            } catch (Exception e) {
                error = e;
            }

            return result;
        }

        @Override
        public void onPostExecute(String result) {
            // If the network fails or the JSON is bad, the stored switchFlg keeps its previous
            // value and the list is redrawn from it.
            if (result == null) {
                showSwitchFailed();
                return;
            }

            JSONObject jSO = null;

            try {
                jSO = new JSONObject(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jSO == null) {
                showSwitchFailed();
                return;
            }
            // A missing result_code fails the comparison below and is handled like any code other
            // than 00000.
            String rc = jSO.optString("result_code");

            if (rc.equals("00000")) {

                MessagePush push = pushList.get(position);

                // The stored flag takes the value that the server accepted.
                push.switchFlg = switchValue;

                pushList.set(position, push);
                // The adapter gets the list again and redraws, so the switch shows the stored
                // flag.
                pushAdapter.setItems(pushList);
                pushAdapter.notifyDataSetChanged();
            } else {
                showSwitchFailed();
            }
        }
    }

}
