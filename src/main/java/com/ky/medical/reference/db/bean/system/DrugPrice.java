/*
 * Plain data holder for one price record; every field except id and drugid is a string.
 */
package com.ky.medical.reference.db.bean.system;

public class DrugPrice {
    public int id;
    public int drugid;
    public String guige;
    public String wenhao;
    public String ghdw;
    public String gyjg;
    public String lxdh;
    public String baozhuang;
    public String bjrq;
    public String sort;
}
