/*
 * Holds an antibacterial-spectrum response: a success flag, a message and a data block. The data
 * block pairs a list of drug names with a list of groups, one group per bacteria type. Each group
 * holds entries that tie a bacteria name and a drug name to a level, all as strings. The classes
 * have only getters and setters, with no checks or defaults, so any list or string may be null
 * when it was never set.
 */
package com.ky.medical.reference.bean;

import java.io.Serializable;
import java.util.List;

public class AntibacterialSpectrumTableBean implements Serializable {

    private DataBean data;
    private String msg;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The payload of the response, holding the drug-name list and the bacteria-type groups side by
     * side.
     */
    public static class DataBean {
        private List<AntibacterialListBean> antibacterialList;
        /**
         * A flat list of drug names kept separately from the per-entry drug names in the groups
         * below.
         */
        private List<String> drugNameList;

        public List<AntibacterialListBean> getAntibacterialList() {
            return antibacterialList;
        }

        public List<String> getDrugNameList() {
            return drugNameList;
        }

        public void setAntibacterialList(List<AntibacterialListBean> antibacterialList) {
            this.antibacterialList = antibacterialList;
        }

        public void setDrugNameList(List<String> drugNameList) {
            this.drugNameList = drugNameList;
        }

        /**
         * One bacteria type together with all the spectrum entries listed under it.
         */
        public static class AntibacterialListBean {
            private List<AntibacterialSpectrumListBean> antibacterialSpectrumList;
            private String bacteriaType;

            public List<AntibacterialSpectrumListBean> getAntibacterialSpectrumList() {
                return antibacterialSpectrumList;
            }

            public String getBacteriaType() {
                return bacteriaType;
            }

            public void setAntibacterialSpectrumList(List<AntibacterialSpectrumListBean> antibacterialSpectrumList) {
                this.antibacterialSpectrumList = antibacterialSpectrumList;
            }

            public void setBacteriaType(String bacteriaType) {
                this.bacteriaType = bacteriaType;
            }

            /**
             * One cell of the table: the level of one drug against one bacteria, with the level
             * held as a string.
             */
            public static class AntibacterialSpectrumListBean {
                private String masAntibacterialLevel;
                private String masBacteriaName;
                private String masDrugName;

                public String getMasAntibacterialLevel() {
                    return masAntibacterialLevel;
                }

                public String getMasBacteriaName() {
                    return masBacteriaName;
                }

                public String getMasDrugName() {
                    return masDrugName;
                }

                public void setMasAntibacterialLevel(String masAntibacterialLevel) {
                    this.masAntibacterialLevel = masAntibacterialLevel;
                }

                public void setMasBacteriaName(String masBacteriaName) {
                    this.masBacteriaName = masBacteriaName;
                }

                public void setMasDrugName(String masDrugName) {
                    this.masDrugName = masDrugName;
                }
            }
        }
    }
}
