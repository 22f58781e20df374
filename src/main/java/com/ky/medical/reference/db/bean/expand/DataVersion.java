/*
 * Holds the metadata of a server-side database package: version, timestamps, compressed size, MD5
 * and download URL. It is built from a JSON object, and two instances are compared by creation
 * time.
 */
package com.ky.medical.reference.db.bean.expand;

import org.json.JSONObject;

public class DataVersion
{
    public int dvId;
    public int dvVersion;//数据库版本
    public long dvUpdateTime;//服务端数据库最终修改时间
    public long dvCreateTime;//服务端数据库首次生成时间
    public long dvFileSize;//服务端数据库压缩包文件大小
    public String dvVersionStr;//服务端数据库版本号
    public String dvMd5;//服务端数据库压缩包MD5值
    public String dvRemark;//服务端数据库备注
    public String dvUrl;

    public DataVersion()
    {
    }

    /**
     * Missing keys fall back to the opt defaults. dvId is never read here and stays 0.
     */
    public DataVersion(JSONObject json)
    {
        dvVersion = json.optInt("dvVersion");
        dvUpdateTime = json.optLong("dvUpdateTime");
        dvCreateTime = json.optLong("dvCreateTime");
        dvFileSize = json.optLong("dvFileSize");
        dvVersionStr = json.optString("dvVersionStr");
        dvMd5 = json.optString("dvMd5");
        dvRemark = json.optString("dvRemark");
        dvUrl = json.optString("dvUrl");
    }

    /**
     * A null argument always counts as older. Only dvCreateTime is compared, so equal creation
     * times return false.
     */
    public boolean isNewThan(DataVersion dv)
    {
        if (dv == null) return true;
        return dvCreateTime > dv.dvCreateTime;
    }
}
