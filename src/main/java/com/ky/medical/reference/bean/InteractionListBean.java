/*
 * A plain holder linking two drugs by id and name, plus its own id.
 */
package com.ky.medical.reference.bean;

public class InteractionListBean {
    public int id;
    public int drug1Id;
    public String drug1Name;
    public int drug2Id;
    public String drug2Name;
}
