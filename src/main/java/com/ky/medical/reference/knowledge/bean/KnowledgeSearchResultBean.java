/*
 * Answer of the wiki search: err_code and err_msg, and data as groups of results, one group per
 * kind. A result carries its id, matched name and category, its detail sections in DataBean, and
 * associated entries. These reuse the same DataBean, so they carry the same sections. Values are
 * only read here, never set.
 */
package com.ky.medical.reference.knowledge.bean;

import java.util.List;

/** Wiki search results by kind (POST app/wiki-search). */
public class KnowledgeSearchResultBean {
    private int err_code;
    private String err_msg;
    private List<DataBeanX> data;

    public int getErr_code() {
        return err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    /**
     * One kind of result; type names the kind and list holds its matches.
     */
    public static class DataBeanX {
        private String type;
        private List<ListBean> list;

        public String getType() {
            return type;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One match. wiki_category is kept as the raw number the answer gives.
         */
        public static class ListBean {
            private int wiki_id;
            private String match_wiki_name;
            private int wiki_category;
            private DataBean data;
            private List<AssociateWikiBean> associate_wiki;

            public int getWiki_id() {
                return wiki_id;
            }

            public String getMatch_wiki_name() {
                return match_wiki_name;
            }

            public int getWiki_category() {
                return wiki_category;
            }

            public DataBean getData() {
                return data;
            }

            public List<AssociateWikiBean> getAssociate_wiki() {
                return associate_wiki;
            }

            /**
             * Detail sections: intro and editor_recommend hold one text each, while diagnosis and
             * treatment hold lists of texts.
             */
            public static class DataBean {
                private IntroBean intro;
                private IntroBean editor_recommend;
                private List<IntroBean> diagnosis;
                private List<IntroBean> treatment;

                public IntroBean getIntro() {
                    return intro;
                }

                public IntroBean getEditor_recommend() {
                    return editor_recommend;
                }

                public List<IntroBean> getDiagnosis() {
                    return diagnosis;
                }

                public List<IntroBean> getTreatment() {
                    return treatment;
                }

                /**
                 * One text block; content is its only field.
                 */
                public static class IntroBean {
                    private String content;

                    public String getContent() {
                        return content;
                    }
                }
            }


            /**
             * An entry linked to a match, with its own id, name, category and details in the same
             * DataBean shape.
             */
            public static class AssociateWikiBean {
                private int wiki_id;
                private String wiki_name;
                private int wiki_category;
                private DataBean associate_wiki_detail;

                public int getWiki_id() {
                    return wiki_id;
                }

                public String getWiki_name() {
                    return wiki_name;
                }

                public int getWiki_category() {
                    return wiki_category;
                }

                public DataBean getAssociate_wiki_detail() {
                    return associate_wiki_detail;
                }
            }
        }
    }
}
