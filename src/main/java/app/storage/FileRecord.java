/*
 * Tracks a server file and its local download state. The JSON constructor fills the server-side
 * fields, while toContentValues writes only downloadFlag and downloadTime.
 */
package app.storage;

import android.content.ContentValues;

import org.json.JSONObject;

public class FileRecord implements FileColumns {
    public int id;
    public String dbKey;
    public String localPath;
    public String serverPath;
    public String displayName;
    public String downloadFlag;
    public long downloadTime;
    public long updateTimeSql;
    public long updateTime;
    public int flag;

    /**
     * For missing keys, org.json's opt methods give 0 or an empty string. A null object leaves
     * every field at its default.
     */
    public FileRecord(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.id = jsonObject.optInt("id");
            this.dbKey = jsonObject.optString("db_key");
            this.serverPath = jsonObject.optString("server_path");
            this.displayName = jsonObject.optString("display_name");
            this.updateTime = jsonObject.optLong("update_time");
            this.flag = jsonObject.optInt("flag");

        }
    }

    public FileRecord() {
    }


    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(COLUMN_DOWNLOAD_FLAG, this.downloadFlag);
        values.put(COLUMN_DOWNLOAD_TIME, this.downloadTime);
        return values;
    }

    public boolean isDownloaded() {
        return this.downloadFlag != null && "y".equals(this.downloadFlag);
    }

    /**
     * True when the server copy changed after the download. Example: updateTime 2000 and
     * downloadTime 1500 give 500, which is above 0, so the file is outdated.
     */
    public boolean isOutdated() {
        return this.updateTime - this.downloadTime > 0;
    }

    public boolean isCustom() {
        return this.dbKey != null && this.dbKey.startsWith("c_");
    }

    /**
     * The flag is stored as "y" or "n", and isDownloaded accepts only "y".
     */
    public void setDownloadFlag(boolean downloaded) {
        this.downloadFlag = downloaded ? "y" : "n";
    }
}
