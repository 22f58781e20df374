package com.ky.medical.reference.db.bean.expand;

/**
 * Data version database column names.
 */
public interface IDataVersionColumns {

    /**
     * Each constant matches a DataVersion field; keep both in step with the schema.
     */
    String DV_ID = "dv_id";
    String DV_VERSION = "dv_version";//数据库版本
    String DV_UPDATE_TIME = "dv_update_time";//服务端数据库最终修改时间
    String DV_CREATE_TIME = "dv_create_time";//服务端数据库首次生成时间
    String DV_FILE_SIZE = "dv_file_size";//服务端数据库压缩包文件大小
    String DV_VERSION_STR = "dv_version_str";//服务端数据库版本号
    String DV_MD5 = "dv_md5";//服务端数据库压缩包MD5值
    String DV_REMARK = "dv_remark";//服务端数据库备注
    String DV_URL = "dv_url";
}
