/*
 * Models a guideline response: a result_code with err_msg or success_msg, an untyped data field,
 * and data_list holding DataListBean entries. The class has only plain getters and setters with no
 * checks, and getData_list returns the stored list itself.
 */
package com.ky.medical.reference.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 指南的javabean
 */
public class GuidelineBean implements Serializable {

    private String err_msg;//错误讯息
    private String result_code;//讯息代码
    private String success_msg;
    /**
     * Declared as Object rather than DataBean, and has no getter or setter, so no method in this
     * class reads or writes it.
     */
    private Object data;
    private List<DataListBean> data_list;


    public List<DataListBean> getData_list() {
        return data_list;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public String getResult_code() {
        return result_code;
    }

    public String getSuccess_msg() {
        return success_msg;
    }

    public void setData_list(List<DataListBean> data_list) {
        this.data_list = data_list;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public void setSuccess_msg(String success_msg) {
        this.success_msg = success_msg;
    }

    /**
     * total_row and search_id are private Strings with no accessors, so code outside this class
     * cannot reach them through methods.
     */
    public static class DataBean implements Serializable {

        private String total_row;
        private String search_id;
    }

    /**
     * One guideline entry. The flag fields and pay_money are Strings, not booleans or numbers, so
     * their values stay as text.
     */
    public static class DataListBean implements Serializable {

        private String publish_date;//发布日期
        private String author;//作者
        private int sub_type;
        private int branch_id;//分支id
        /**
         * id, branch_id, category, sub_type and download_count are ints that default to 0 when
         * never set.
         */
        private int id;//主键id
        private int category;//种类
        private String title;//标题

        private String download_flg;//是否可下载
        private String pay_money;//费用
        private int download_count;//下载次数
        private String relate_cms_flg;//是否有相关指南
        private String has_txt_flg;//是否有指南文本
        private String cn_file_flg;//是否有中文全文
        private String content;//文本
        /**
         * menus and menus_index are wildcard lists with no accessors in this class.
         */
        private List<?> menus;//目录
        private List<?> menus_index;//目录id

        public String getAuthor() {
            return author;
        }

        public int getBranch_id() {
            return branch_id;
        }

        public int getCategory() {
            return category;
        }

        public String getCn_file_flg() {
            return cn_file_flg;
        }

        public String getContent() {
            return content;
        }

        public int getDownload_count() {
            return download_count;
        }

        public String getDownload_flg() {
            return download_flg;
        }

        public String getHas_txt_flg() {
            return has_txt_flg;
        }

        public int getId() {
            return id;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getPublish_date() {
            return publish_date;
        }

        public String getRelate_cms_flg() {
            return relate_cms_flg;
        }

        public int getSub_type() {
            return sub_type;
        }

        public String getTitle() {
            return title;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBranch_id(int branch_id) {
            this.branch_id = branch_id;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setCn_file_flg(String cn_file_flg) {
            this.cn_file_flg = cn_file_flg;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDownload_count(int download_count) {
            this.download_count = download_count;
        }

        public void setDownload_flg(String download_flg) {
            this.download_flg = download_flg;
        }

        public void setHas_txt_flg(String has_txt_flg) {
            this.has_txt_flg = has_txt_flg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public void setPublish_date(String publish_date) {
            this.publish_date = publish_date;
        }

        public void setRelate_cms_flg(String relate_cms_flg) {
            this.relate_cms_flg = relate_cms_flg;
        }

        public void setSub_type(int sub_type) {
            this.sub_type = sub_type;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
