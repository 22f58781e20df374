/*
 * Answer of the wiki list by initial letter: err_code and err_msg, and data as letter groups of
 * entries, each entry with nested sub-entries. No class here has setters or constructors, so their
 * fields are filled from outside this code.
 */
package com.ky.medical.reference.knowledge.bean;

import java.util.List;

/** Wiki entries grouped by initial letter (POST app/wikilist). */
public class KnowledgeLetterBean {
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

    /**
     * One letter group: its name and its entries.
     */
    public static class DataBean {
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One entry with its id, name and initials; special_wiki_list holds its sub-entries.
         */
        public static class ListBean {
            private int id;
            private String wiki_name;
            private String initials;
            private List<SonListBean> special_wiki_list;

            public int getId() {
                return id;
            }

            public String getWiki_name() {
                return wiki_name;
            }

            public String getInitials() {
                return initials;
            }

            public List<SonListBean> getSpecial_wiki_list() {
                return special_wiki_list;
            }

            /**
             * A sub-entry: only an id and a name.
             */
            public static class SonListBean {
                private int id;
                private String wiki_name;

                public int getId() {
                    return id;
                }

                public String getWiki_name() {
                    return wiki_name;
                }
            }
        }
    }
}
