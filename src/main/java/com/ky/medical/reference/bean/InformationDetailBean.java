/*
 * A plain data holder with no logic; id is a boxed Integer that can be null, and the other numbers
 * default to 0.
 */
package com.ky.medical.reference.bean;

public class InformationDetailBean {
    public Integer id;
    public String title;
    public int commentCount;
    public long inputtime;
    public long contentid;
    public String thumb;
    public String copyfrom;
    public long regdate;
    public String username;
    public String content;
    public String type;
}
