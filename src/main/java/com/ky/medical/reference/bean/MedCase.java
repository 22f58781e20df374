package com.ky.medical.reference.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 病例实体类
 */
public class MedCase implements Serializable {

    public int id;
    public String content_title;// 病例标题
    public String content_desc;// 病例摘要
    public int case_type;// 病例类型
    public String content_publish_time;// 发布时间
    public int is_essence;// 是否精华
    public ArrayList<String> diseases;// 疾病
    public ArrayList<String> level_label;// 分类标签
    public ArrayList<CaseDoctor> doctor_list;// 作者
    public ArrayList<CaseImg> img_list;// 图片集合
    public CaseVideo case_video;// 视频
    public int comment_count;// 评论数
    public int view_count;// 观看数
    /**
     * Nested cases of the same type, so one instance can carry a whole page of cases.
     */
    public ArrayList<MedCase> list;

    public class CaseImg implements Serializable {
        public String image_path;// 图片路径
    }

    public class CaseDoctor implements Serializable {
        public String name;// 姓名
        public String image;// 头像路径
        public String company;// 医院
    }

    public class CaseVideo implements Serializable {
        public int id;// 视频ID
        public int case_id;// 案例ID
        public String video_url;// 视频URL
        public String video_image;// 视频缩略图URL
        public int video_duration;// 视频时长
        public String video_vid;// 视频VID
    }

}
