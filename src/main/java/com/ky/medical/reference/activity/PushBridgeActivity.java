/*
 * Turns a push-notification launch into the right screen and then closes itself. Fields from the
 * data Uri, or from the extras when there is no Uri, are packed into a JSON string for
 * PushUtil.getDetailIntent. A null result or a JSON error falls back to MainTabsActivity, and a
 * non-empty task_id also starts a TaskStatusTask.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.util.PushUtil;

import app.task2.TaskStatusTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息的中转Activity：从Uri或extras中解析出type、id、task_id和url，
 * 再转入相应的Activity处理；无法解析时进入首页。
 */

public class PushBridgeActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        if(null==intent){
            Intent activityIntent = new Intent(this, MainTabsActivity.class);
            startActivity(activityIntent);
            return;
        }
        String id = null,type = null,task_id = null, url = null;
        Uri uri = intent.getData();
        // Uri query parameters take precedence; the extras are read only when the intent carries
        // no data Uri.
        if(uri!=null){
            id = uri.getQueryParameter("id");
            type = uri.getQueryParameter("type");
            task_id = uri.getQueryParameter("task_id");
            url = uri.getQueryParameter("url");
        }else {
            Bundle bundle = intent.getExtras();
            if(bundle!=null){
                type = bundle.getString("type");
                task_id = bundle.getString("task_id");
                id= bundle.getString("id");
                url = bundle.getString("url");
            }
        }
        JSONObject data = new JSONObject();
        Intent activityIntent = null;
        try {
            // JSONObject.put with a null value leaves the key out, so any field that is absent
            // does not appear in the JSON.
            data.put("type",type);
            data.put("id",id);
            data.put("task_id",task_id);
            data.put("url",url);
            activityIntent = PushUtil.getDetailIntent(this, data.toString());
        } catch (JSONException e) {
            Log.e(getClass().getSimpleName(), e.toString());
        }
        if (activityIntent!=null){
            startActivity(activityIntent);
        }else{
            activityIntent= new Intent(this, MainTabsActivity.class);
            startActivity(activityIntent);
        }
        if(!TextUtils.isEmpty(task_id)) {
            new TaskStatusTask(task_id).execute();
        }
        // finish() keeps this bridge off the back stack.
        finish();
    }
}
