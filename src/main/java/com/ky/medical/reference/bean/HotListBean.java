/*
 * Mirrors a keyword-list response: a string result code, error and success messages, and a
 * data_list object that splits keyword entries into hot and no_hot lists. The classes hold no
 * logic and do no parsing or checking, so every field stays null or 0 until a setter or other code
 * fills it.
 */
package com.ky.medical.reference.bean;

import java.util.List;

public class HotListBean {

    /**
     * The result code is held as a String, so any test of its value must compare strings, not
     * numbers.
     */
    private String result_code;
    private String err_msg;
    private String success_msg;
    private DataListBean data_list;

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public String getSuccess_msg() {
        return success_msg;
    }

    public void setSuccess_msg(String success_msg) {
        this.success_msg = success_msg;
    }

    public DataListBean getData_list() {
        return data_list;
    }

    public void setData_list(DataListBean data_list) {
        this.data_list = data_list;
    }

    /**
     * Both lists start null and stay null unless they are set, so callers must check them before
     * iterating.
     */
    public static class DataListBean {
        private List<HotBean> hot;
        private List<HotBean> no_hot;

        public List<HotBean> getHot() {
            return hot;
        }

        public void setHot(List<HotBean> hot) {
            this.hot = hot;
        }

        public List<HotBean> getNo_hot() {
            return no_hot;
        }

        public void setNo_hot(List<HotBean> no_hot) {
            this.no_hot = no_hot;
        }

        /**
         * One keyword entry. id and sort are primitive ints that default to 0 when absent, and
         * is_hot is kept as a string rather than a boolean, so callers compare its text.
         */
        public static class HotBean {

            private int id;
            private String keyword;
            private String app_type;
            private String is_hot;
            private int sort;
            private String redirect;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public String getApp_type() {
                return app_type;
            }

            public void setApp_type(String app_type) {
                this.app_type = app_type;
            }

            public String getIs_hot() {
                return is_hot;
            }

            public void setIs_hot(String is_hot) {
                this.is_hot = is_hot;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getRedirect() {
                return redirect;
            }

            public void setRedirect(String redirect) {
                this.redirect = redirect;
            }
        }
    }
}
