/*
 * Connects a favorite icon, and an optional label stored in the icon's tag, to the favorites table
 * read through UserDao. The constructor starts a LoadFavoriteTask at once; with flag still null,
 * that task only reads the stored state and sets the icon. Each later click starts a new task,
 * which adds or removes the record and flips flag. onPreExecute makes the views unclickable, and
 * onPostExecute or onCancelled makes them clickable again. A toast appears only after a toggle,
 * because the first query leaves message null.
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

import database.CacheDatabase;

import app.storage.FavoriteRecord;

import cyvovik.UserDao;

/**
 * 收藏气泡
 *
 */
public class UserFavoriteHandler {
    private FavoriteRecord model;
    /**
     * Favorite state shared by every task this handler starts. It is null until the first query
     * finishes, then true or false. A task that sees null only queries; otherwise it flips the
     * value.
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
            // When a gate is set, its viewClick result decides whether this click toggles. Without
            // a gate, every click toggles.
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

    public UserFavoriteHandler(Context context, ImageView drug_collect_iv, FavoriteRecord record) {
        this.mContext = context;
        this.model = record;
        this.drug_collect_iv = drug_collect_iv;
        // The companion label is found through the icon's tag. Any other tag leaves tv null, and
        // only the icon is wired.
        if (this.drug_collect_iv != null && this.drug_collect_iv.getTag() instanceof TextView)
            this.tv = (TextView) this.drug_collect_iv.getTag();

        userDao = CacheDatabase.getUserDao(mContext);
        // This first task sees flag still null, so it reads the stored state without changing it.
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
     * 异步任务
     */
    public class LoadFavoriteTask extends AsyncTask<Object, Integer, String> {

        @Override
        public String doInBackground(Object... params) {
            // Stays null for the initial query so onPostExecute shows no toast. It becomes empty
            // only after an add or remove.
            String message = null;
            if (flag == null) {
                // 查询收藏状态
                flag = userDao.isFavorite(model.fid, model.getType());
            } else {
                if (flag) {
                    // 移除收藏状态
                    userDao.removeFavorite(model.fid, model.getType());
                    // 更改收藏状态为未收藏
                    flag = false;
                } else {
                    // 添加收藏状态
                    userDao.addFavorite(model);
                    // 更改收藏状态为已收藏
                    flag = true;
                }
                message = "";
            }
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

            // Unboxes the shared flag. For example, if the query returned false and the user then
            // clicks, the next task adds the record, sets flag to true and returns an empty
            // message, so the selected icon and the success toast appear.
            if (flag) {
                // 收藏
                if (drug_collect_iv != null)
                    drug_collect_iv.setImageResource(R.drawable.ic_collect_sel);
                if (message != null) {
                    Toast toast = Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } else {
                // 取消收藏
                if (drug_collect_iv != null)
                    drug_collect_iv.setImageResource(R.drawable.ic_collect_unsel);
                // Only the unfavorited branch touches the label text. The favorited branch leaves
                // it unchanged.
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
                // Turning clicks off until onPostExecute or onCancelled runs stops a second toggle
                // from starting while one is still running.
                drug_collect_iv.setClickable(false);
            }

            if (tv != null) {
                tv.setClickable(false);
            }
        }
    }

    /**
     * Optional gate installed through setOnViewClickListener. Returning false from viewClick skips
     * the toggle for that click.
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
