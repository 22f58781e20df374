/*
 * Holds a response made of a success flag and a data block with page, num, count and a list of
 * items carrying only an integer id; values are set by direct field access or setters.
 */
package com.ky.medical.reference.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class DrugNoticeBean implements Serializable {

    /**
     * Null until setData or direct assignment sets it, so callers of getData should check for
     * null.
     */
    public DataBean data;

    public boolean success;

    // The JSON object is not read; fields keep their defaults.
    public DrugNoticeBean(JSONObject jsonObject) {

    }

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Leaves data null and success false, the same state the JSONObject constructor produces.
     */
    public DrugNoticeBean() {

    }

    public static class DataBean {
        public int page;
        public int num;
        public int count;

        /**
         * Stays null until assigned; no empty list is created here.
         */
        public List<ItemsBean> items;

        public int getCount() {
            return count;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public int getNum() {
            return num;
        }

        public int getPage() {
            return page;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPage(int page) {
            this.page = page;
        }

        /**
         * Each item carries only an int id, which is zero until set.
         */
        public static class ItemsBean {
            public int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
