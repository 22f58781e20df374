/*
 * Plain bean for a user's name, display name and id. It has no JSON constructor, so it is filled
 * only through its setters or public fields.
 */
package app.model;

public class EmrUser {

    public String userName;//用户名
    public String managerName;//名称
    public long userId;//用户ID

    public EmrUser() {

    }


    public String getUserName() {
        return userName;
    }

    public String getManagerName() {
        return managerName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}
