/*
 * Manages downloadable formulary databases. It lists their records, downloads or updates the
 * database file for a tapped record, opens downloaded ones, deletes them on long press, and syncs
 * the record list with the server. Records come from the UserDao through ListLoadTask and back the
 * adapter's items list. DownloadTask writes a file into the databases directory and marks the
 * record downloaded, and ServerSyncTask applies server changes to the stored records. Each of
 * these paths can end by starting a fresh ListLoadTask so the list reflects the stored state, and
 * onDestroy cancels all three task fields.
 */
package com.ky.medical.reference.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.SwipeBackActivity;
import com.ky.medical.reference.common.api.DorvebexUserCountSyncApi;

import app.adapter.FormularyStateAdapter;
import database.CacheDatabase;
import app.http2.DialogHelper;
import app.http2.FileUtils;
import app.http2.HttpHelper;
import app.http2.SystemUtil;
import app.storage.FileRecord;
import cyvovik.DrugDao;
import cyvovik.UserDao;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 医院处方集
 */
public class HospitalDataManagerActivity extends SwipeBackActivity {

    public ListView listView;
    public FormularyStateAdapter adapter;
    public List<FileRecord> items;
    public ListLoadTask listTask;
    public DownloadTask downloadTask;
    public UserDao dataStore;
    /**
     * Read from the intent and passed to getFormularies whenever the list is loaded.
     */
    public boolean downloadFlag = false; // 已下载标志
    public ServerSyncTask syncTask;

    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hospital_data_manager);
        setStatusBarLightMode();

        dataStore = CacheDatabase.getUserDao(DrugrefApplication.Instance);

        if (getIntent().hasExtra("downloadFlag")) {
            downloadFlag = getIntent().getBooleanExtra("downloadFlag", false);
        }
        if (getIntent().hasExtra("name")) {
            setTopTitle(getIntent().getStringExtra("name"));
        }else {
            setTopTitle("药品手册");
        }

        items = new ArrayList<FileRecord>();
        adapter = new FormularyStateAdapter(items, this);
        adapter.setListener(new FormularyStateAdapter.OnFormularyActionListener() {

            @Override
            public void onActionClick(int position, View button) {
                handleItemClick(position, button);
            }
        });
        listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);

        // The sync version is the stored formulary update time as a string; the task is created
        // here but executed only at the end of onCreate, after the first list load has started.
        syncTask = new ServerSyncTask(dataStore.getFormularyUpdateTime() + "");
        listTask = new ListLoadTask();
        listTask.execute();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                handleItemClick(position, view);
            }
        });

        //设置长按删除
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position, long id) {

                final FileRecord fileRecord = items.get(position);

                // Only downloaded records can be deleted; returning false leaves the long press
                // unconsumed.
                if (!fileRecord.isDownloaded()) {
                    return false;
                }

                dialog = DialogHelper.showDialog(getContext(),
                        "确认删除",
                        "确定要删除收藏记录？",
                        "取消",
                        "删除",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //点击取消
                                dialog.dismiss();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Deleting the file, clearing the flag and zeroing downloadTime
                                // together make the record count as not downloaded, so the next
                                // tap downloads it again.
                                File file = databaseFile(fileRecord.dbKey);
                                if (file != null) {
                                    FileUtils.deleteRecursively(file);
                                }

                                fileRecord.setDownloadFlag(false);
                                fileRecord.downloadTime = 0;

                                dataStore.updateFormulary(fileRecord);

                                // 在UI线程中触发异步任务加载药品数据
                                if (listTask != null) {
                                    // The running list load is cancelled so its older result
                                    // cannot overwrite the reloaded list.
                                    listTask.cancel(true);
                                }
                                listTask = new ListLoadTask();
                                listTask.execute();

                                dialog.dismiss();
                            }
                        });
                dialog.show();
                return true;
            }
        });

        syncTask.execute();// 异步执行更新数据
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling all three tasks keeps their onPostExecute from running after the activity is
        // destroyed.
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
        if (listTask != null) {
            listTask.cancel(true);
        }
        if (syncTask != null) {
            syncTask.cancel(true);
        }
    }

    /**
     * Builds a database file path from its key and returns it only when its canonical path lies
     * inside the databases directory. A key such as ../other resolves outside, so null is
     * returned, as it is when canonicalisation throws; callers treat null as an invalid key.
     */
    private static File databaseFile(String dbKey) {
        String baseDir = FileUtils.getDatabasesDir();
        File file = new File(baseDir + dbKey + ".db");
        try {
            String base = new File(baseDir).getCanonicalPath();
            if (file.getCanonicalPath().startsWith(base + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Chooses the action from the record state. An outdated record is downloaded again, with the
     * update button showing progress, and stays on this screen. A downloaded record whose file is
     * gone is fetched again and then opened. An existing file is opened. Anything not downloaded
     * is fetched, with the download button showing progress.
     */
    public final void handleItemClick(int position, View button) {
        FileRecord record = items.get(position);

        if (record.isDownloaded()) {
            if (record.isOutdated()) {
                // download latest version
                startDownload(record, button, false, 1);
            } else if (!DrugDao.databaseExists(record.dbKey)) {
                // should re-download
                startDownload(record, button, true, 0);
            } else {
                openItem(record);
            }
        } else {
            // no local file, download from server
            startDownload(record, button, false, 0);
        }
    }

    public final void startDownload(FileRecord record, View button, boolean openOnSuccess, int buttonType) {
        // Any task not yet FINISHED, whether pending or running, blocks a new one, so a second tap
        // during a download is ignored.
        if (downloadTask != null && downloadTask.getStatus() != AsyncTask.Status.FINISHED) {
            // only start one task at a time
            Log.i("xxx", "downloadDataTask.execute");
            return;
        }

        downloadTask = new DownloadTask(openOnSuccess);
        ProgressHandler handler = new ProgressHandler(button, buttonType);

        // create a new task and execute
        downloadTask.execute(record, handler);
    }

    public final void openItem(FileRecord record) {
        // Custom records open a flat title list; others open the tree screen, with an extra flag
        // only for the bjxhyp key.
        if (record.isCustom()) {
            Intent intent = new Intent(HospitalDataManagerActivity.this, HospitalDataListActivity.class);
            intent.putExtra("key", record.dbKey);
            intent.putExtra("displayName", record.displayName);
            startActivity(intent);
        } else {
            Intent intent = new Intent(HospitalDataManagerActivity.this, HospitalDataTreeActivity.class);
            intent.putExtra("displayName", record.displayName);
            intent.putExtra("key", record.dbKey);
            if ("bjxhyp".equals(record.dbKey)) {
                intent.putExtra("bjxhyp_flag", 1);
            }
            startActivity(intent);
        }
    }

    /**
     * Receives download progress as msg.what and writes it as a percentage on the update button
     * when buttonType is 1, or on the download button when it is 0; values of 0 or less are
     * ignored.
     */
    public static class ProgressHandler extends Handler {

        public int buttonType;
        public View itemView;

        public ProgressHandler(View itemView, int buttonType) {
            this.itemView = itemView;
            this.buttonType = buttonType;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what > 0) {
                int percent = msg.what;
                if (itemView == null) {
                    return;
                }
                if (buttonType == 1) {
                    // findViewById also matches the view itself, so itemView may be either the row
                    // or the button; a missing button is skipped rather than cast.
                    if (itemView.findViewById(R.id.update_btn) == null) {
                        return;
                    }
                    Button btn = (Button) itemView.findViewById(R.id.update_btn);
                    btn.setText(percent + "%");
                } else if (buttonType == 0) {
                    if (itemView.findViewById(R.id.download_btn) == null) {
                        return;
                    }
                    Button btn = (Button) itemView.findViewById(R.id.download_btn);
                    btn.setText(percent + "%");
                }
            }
        }
    }

    public class ListLoadTask extends AsyncTask<Object, Integer, List<FileRecord>> {

        @Override
        public List<FileRecord> doInBackground(Object... params) {
            List<FileRecord> records = dataStore.getFormularies(downloadFlag);
            return records;
        }

        @Override
        public void onPostExecute(List<FileRecord> result) {
            items.clear();
            // An empty or null result shows the placeholder view with id no instead of list
            // contents.
            if (result != null && result.size() > 0) {
                findViewById(R.id.no).setVisibility(View.GONE);
                items.addAll(result);
            } else {
                findViewById(R.id.no).setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public class DownloadTask extends AsyncTask<Object, Object, FileRecord> {

        public boolean openOnSuccess;

        public DownloadTask(boolean openOnSuccess) {
            this.openOnSuccess = openOnSuccess;
        }

        @Override
        public FileRecord doInBackground(Object... params) {
            // execute must pass the record first and the ProgressHandler second, as startDownload
            // does.
            FileRecord record = (FileRecord) params[0];
            ProgressHandler handler = (ProgressHandler) params[1];
            try {
                // The key is checked before any network access so the download target stays inside
                // the databases directory.
                if (databaseFile(record.dbKey) == null) {
                    throw new IOException("Invalid database key: " + record.dbKey);
                }
                // A null return from downloadFile counts as failure; this or any other exception
                // nulls the record, which onPostExecute reports as a failed download.
                if (HttpHelper.downloadFile(null, "http://data.example/download/" + record.serverPath,
                        FileUtils.getDatabasesDir() + record.dbKey + ".db", handler) == null) {
                    throw new IOException("Download failed: " + record.serverPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
                record = null;
            }
            return record;
        }

        @Override
        public void onPostExecute(final FileRecord record) {

            if (record == null) {
                showToast("数据下载失败");
                return;
            }

            File file = databaseFile(record.dbKey);

            // The file is checked again on the UI thread; only an existing file marks the record
            // downloaded and stamps downloadTime with the current time before saving.
            if (file != null && file.exists()) {
                record.setDownloadFlag(true);
                record.downloadTime = System.currentTimeMillis(); // now
                dataStore.updateFormulary(record);

                // open new downloaded file in current view
                if (openOnSuccess) {
                    openItem(record);
                } else {
                    listTask = new ListLoadTask();
                    listTask.execute();
                }
            } else {
                showToast("数据下载失败");
            }
        }
    }

    public class ServerSyncTask extends AsyncTask<Object, Integer, JSONObject> {

        /**
         * connected records whether doInBackground sent the request, so onPostExecute can ignore
         * results taken while offline.
         */
        public boolean connected = false;
        public JSONObject cachedResult = null;
        public String version;

        public ServerSyncTask(String version) {
            this.version = version;
        }

        @Override
        public JSONObject doInBackground(Object... params) {
            // Network type 0 is treated as offline and skips the request; cachedResult is returned
            // instead.
            if (SystemUtil.getNetworkType(HospitalDataManagerActivity.this) == 0) {
                connected = false;
                return cachedResult;
            } else {
                connected = true;
                return DorvebexUserCountSyncApi.hospitalDataList(DrugrefApplication.Instance, version);//处方集列表
            }
        }

        @Override
        public void onPostExecute(JSONObject result) {

            if (!connected) {
                return;
            }
            if (result == null) {
                return;
            }
            // Only a response whose success field is true is applied; a missing field counts as
            // false.
            if (!result.optBoolean("success", false)) {
                return;
            }

            try {
                JSONArray data = result.getJSONArray("data");
                boolean needReload = false;
                // needReload is OR-ed with each DAO call's result, so results false, true, false
                // give true and a single reload after the loop.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject json = data.optJSONObject(i);
                    FileRecord record = new FileRecord(json);
                    // Flag -1 removes the stored record and its file.
                    if (record.flag == -1) {
                        needReload |= dataStore.deleteFormularyState(record);

                        File file = databaseFile(record.dbKey);
                        if (file != null) {
                            FileUtils.deleteRecursively(file);
                        }

                    } else if (record.flag == 0) {
                        // Flag 0 saves or updates the record and deletes any local file, so the
                        // record has to be downloaded again.
                        needReload |= dataStore.saveOrUpdateFormulary(record);

                        File file = databaseFile(record.dbKey);
                        if (file != null) {
                            FileUtils.deleteRecursively(file);
                        }

                    } else if (record.flag == 1) {
                        // Flag 1 only saves the record and leaves any local file in place.
                        needReload |= dataStore.saveFormulary(record);
                    }
                }
                // Only when something changed is the update time stored as now through
                // updateFormularyTime and the list reloaded.
                if (needReload) {
                    // 更新版本号
                    dataStore.updateFormularyTime(System.currentTimeMillis());
                    // 在UI线程刷新界面
                    if (listTask != null) {
                        listTask.cancel(true);
                    }
                    listTask = new ListLoadTask();
                    listTask.execute();
                }
            } catch (JSONException e) {
                // A JSON error stops the remaining entries from being processed; changes already
                // applied stay, and the reload is skipped.
                e.printStackTrace();
            }
        }
    }

}
