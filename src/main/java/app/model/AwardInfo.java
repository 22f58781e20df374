/*
 * Holds an award or a deduction: its kind, which matches TYPE_CREDITS or TYPE_DEDUCT, the amount
 * and a package display flag.
 */
package app.model;

import java.io.Serializable;

public class AwardInfo implements Serializable {

    /**
     * 登录用户得到奖励或抵消奖励"积分"
     */
    public final static int TYPE_CREDITS = 1;
    /**
     * 登录用户得到奖励或抵消奖励"麦粒"
     */
    public final static int TYPE_DEDUCT = 2;

    //奖励或抵消奖励类型
    public int creditType;
    // 奖励或抵消的积分或者麦粒的数量
    public int credits;
    // 是否显示打包
    public int listPackageFlag;
}
