/*
 * Connects a favorite icon, and an optional label stored in the icon's tag, to the server-side
 * collection API instead of a local table. The constructor starts a LoadFavoriteTask at once. With
 * flag still null, that task asks the server whether the record is collected; each later click
 * sends an add or delete request. After every request, flag is overwritten with the boolean the
 * API returned. onPreExecute makes the views unclickable, and onPostExecute or onCancelled makes
 * them clickable again. A toast appears only after an add or delete, never after the first query.
 */
package com.ky.medical.reference.common.util;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.api.AppCommonApi;

import database.CacheDatabase;

import org.json.JSONException;

import app.storage.FavoriteRecord;

import cyvovik.UserDao;

/**
 * 收藏气泡
 *
 */
public class UserFavoriteNetHandler {
    private FavoriteRecord model;
    /**
     * Shared by all tasks of this handler. It is null until the first server query completes, and
     * after that it holds the last API result.
     */
    private Boolean flag = null;
    private Context mContext;
    private View view;
    private ImageView drug_collect_iv;
    private UserDao userDao;
    private TextView tv;
    /**
     * 收藏按钮监听
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // When a gate is set, its viewClick result decides whether this click sends a request.
            // Without a gate, every click does.
            if (mClick != null) {
                if (mClick.viewClick()) {
                    new LoadFavoriteTask().execute();
                }
            } else {
                new LoadFavoriteTask().execute();
            }
        }
    };
    private OnViewClick mClick;

    public UserFavoriteNetHandler(Context context, ImageView drug_collect_iv, FavoriteRecord record) {
        this.mContext = context;
        this.model = record;
        this.drug_collect_iv = drug_collect_iv;
        // The label is taken from the icon's tag only when that tag is a TextView.
        if (this.drug_collect_iv != null && this.drug_collect_iv.getTag() instanceof TextView)
            this.tv = (TextView) this.drug_collect_iv.getTag();

        userDao = CacheDatabase.getUserDao(mContext);
        // Runs with flag null, so it sends only the status query.
        LoadFavoriteTask task = new LoadFavoriteTask();
        task.execute();

        if (this.drug_collect_iv != null) {
            this.drug_collect_iv.setVisibility(View.VISIBLE);
            this.drug_collect_iv.setOnClickListener(onClickListener);
            if (this.tv != null) {
                this.tv.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * Maps the record type to the sub-type code sent with add and delete. "drug" gives 1,
     * "drug_notice" gives 2, "news" gives 4, and any other type gives 0. model.type must be
     * non-null, because equals is called on it.
     */
    private int getSubType() {
        if (model.type.equals("drug")) {
            return 1;
        } else if (model.type.equals("drug_notice")) {
            return 2;
        } else if (model.type.equals("news")) {
            return 4;
        } else {
            return 0;
        }
    }

    /**
     * 异步任务
     */
    public class LoadFavoriteTask extends AsyncTask<Object, Integer, String> {

        @Override
        public String doInBackground(Object... params) {
            String message = null;
            // 请求失败时按未收藏处理
            boolean result = false;
            try {
                if (flag == null) {
                    // 查询收藏状态
                    result = AppCommonApi.getCollectInfo(UserUtils.getUserId(), model.fid, model.type);
                } else {
                    // Both requests send category 1 for "news" and 12 for any other type, together
                    // with the getSubType code. An add also sends desc, extra1 and extra2.
                    if (flag) {
                        // 移除收藏状态
                        result = AppCommonApi.delCollect(UserUtils.getUserId(), model.fid, model.type.equals("news") ? 1 : 12, getSubType());
                    } else {
                        // 添加收藏状态
                        result = AppCommonApi.addCollect(UserUtils.getUserId(), model.fid, model.desc, model.extra1, model.extra2, model.type.equals("news") ? 1 : 12, getSubType());
                    }
                    // Set only for add or delete, so onPostExecute shows a toast only after a user
                    // action.
                    message = "";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Every path, including a caught JSONException, overwrites flag with result. So flag
            // holds the value returned by whichever of the three calls ran; it is not flipped
            // locally.
            flag = result;
            return message;
        }

        @Override
        public void onPostExecute(String message) {
            // 设置元素可点击
            if (drug_collect_iv != null) {
                drug_collect_iv.setClickable(true);
            }
            if (tv != null) {
                tv.setClickable(true);
            }

            // For example, if the query call returns true, flag becomes true, the selected icon is
            // shown, and no toast appears because message is still null.
            if (flag) {
                // 收藏
                if (drug_collect_iv != null)
                    drug_collect_iv.setImageResource(R.drawable.ic_collect_yessel);
                if (message != null) {
                    Toast toast = Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } else {
                // 取消收藏
                if (drug_collect_iv != null)
                    drug_collect_iv.setImageResource(R.drawable.ic_collect_unsel);
                if (tv != null)
                    tv.setText("收藏");
                if (message != null) {
                    Toast toast = Toast.makeText(mContext, "取消收藏成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            // 设置元素可点击
            if (drug_collect_iv != null) {
                drug_collect_iv.setClickable(true);
            }
            if (tv != null) {
                tv.setClickable(true);
            }
        }

        @Override
        public void onPreExecute() {
            // 设置元素不可点击
            if (drug_collect_iv != null) {
                // Clicks stay off until the request finishes or the task is cancelled.
                drug_collect_iv.setClickable(false);
            }

            if (tv != null) {
                tv.setClickable(false);
            }
        }
    }

    /**
     * Optional gate installed through setOnViewClickListener. Returning false from viewClick skips
     * the request for that click.
     */
    public interface OnViewClick {
        /**
         * 点击事件
         *
         * @return true 执行操作，false, 不执行操作
         */
        boolean viewClick();
    }

    public void setOnViewClickListener(OnViewClick click) {
        this.mClick = click;
    }


}
