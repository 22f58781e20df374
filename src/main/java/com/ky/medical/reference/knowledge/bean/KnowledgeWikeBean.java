/*
 * Holds the wiki-menu answer: an error code and message plus a list of departments, each with an
 * id, a name, two icon addresses and an is_diseases flag. Field names follow the answer's keys.
 * There are no setters, so apart from the constructors the values are only set by filling the
 * fields directly.
 */
package com.ky.medical.reference.knowledge.bean;

import java.util.List;

/** Departments of the knowledge wiki menu (GET app/wiki/wiki-menu). */
public class KnowledgeWikeBean {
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
        private String name;
        private String icon;
        private String icon_selected;
        private int is_diseases;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getIcon_selected() {
            return icon_selected;
        }

        public int getIs_diseases() {
            return is_diseases;
        }
        public DataBean() {
        }

        /**
         * Builds an entry with only an id and a name; both icons stay null and is_diseases stays
         * 0.
         */
        public DataBean(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
