/*
 * Mirrors a returned footprint page: a success flag plus a DataBean that holds count, num, page
 * and a list of ItemsBean records. Each level has only getters and setters, with no logic or
 * validation, so any value never set keeps its Java default (null, 0 or false). getData and
 * getItems return the stored objects themselves, and each ItemsBean carries an id, a business id
 * and type, a title, a URL, a user id and a creation time.
 */
package com.ky.medical.reference.bean;

import java.util.List;

/**
 * 返回的json解析数据包
 */

public class FootPrintGetBean {

    /**
     * getData returns null until setData is called, whatever success holds.
     */
    private DataBean data;
    private boolean success;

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

    public static class DataBean {

        /**
         * No code here ties count, num or page to each other or to the size of items.
         */
        private int count;
        private int num;
        private int page;
        private List<ItemsBean> items;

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
         * One footprint record. The ids and the creation time are ints, while the business type
         * and user id are Strings.
         */
        public static class ItemsBean {

            private int muvlBizId;
            private String muvlBizType;
            /**
             * An int, so any value stored here is limited to 2147483647.
             */
            private int muvlCreateTime;
            private int muvlId;
            private String muvlTitle;
            private String muvlUrl;
            private String muvlUserId;

            public int getMuvlBizId() {
                return muvlBizId;
            }

            public String getMuvlBizType() {
                return muvlBizType;
            }

            public int getMuvlCreateTime() {
                return muvlCreateTime;
            }

            public int getMuvlId() {
                return muvlId;
            }

            public String getMuvlTitle() {
                return muvlTitle;
            }

            public String getMuvlUrl() {
                return muvlUrl;
            }

            public String getMuvlUserId() {
                return muvlUserId;
            }

            public void setMuvlBizId(int muvlBizId) {
                this.muvlBizId = muvlBizId;
            }

            public void setMuvlBizType(String muvlBizType) {
                this.muvlBizType = muvlBizType;
            }

            public void setMuvlCreateTime(int muvlCreateTime) {
                this.muvlCreateTime = muvlCreateTime;
            }

            public void setMuvlId(int muvlId) {
                this.muvlId = muvlId;
            }

            public void setMuvlTitle(String muvlTitle) {
                this.muvlTitle = muvlTitle;
            }

            public void setMuvlUrl(String muvlUrl) {
                this.muvlUrl = muvlUrl;
            }

            public void setMuvlUserId(String muvlUserId) {
                this.muvlUserId = muvlUserId;
            }
        }
    }
}
