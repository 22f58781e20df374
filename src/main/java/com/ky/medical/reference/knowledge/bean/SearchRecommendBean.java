/*
 * Holds the typing-suggestion answer: an error code and message plus a list of matches, each
 * pairing a wiki entry's id and name with its department's name. Field names follow the answer's
 * keys, and the values are read-only through getters.
 */
package com.ky.medical.reference.knowledge.bean;

import java.util.List;

/** Wiki suggestions while typing (GET app/input-search). */
public class SearchRecommendBean {
    private int err_code;
    private String err_msg;
    private List<DataBean> data;

    public int getErr_code() {
        return err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String wiki_name;
        private String dept_name;

        public int getId() {
            return id;
        }

        public String getWiki_name() {
            return wiki_name;
        }

        public String getDept_name() {
            return dept_name;
        }
    }
}
