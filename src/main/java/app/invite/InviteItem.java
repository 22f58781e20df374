/*
 * A plain holder for one invite record's ids, dates and remark.
 */
package app.invite;

public class InviteItem {

    public long recordId;
    public long inviterId;
    public long createDate;
    public long updateDate;

    public String remark;
}
