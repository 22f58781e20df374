/*
 * Holds a two-option vote result: a percentage and a vote count per option.
 */
package app.model;

import java.io.Serializable;

public class VoteDetail implements Serializable {

    // 投票选项1的百分比
    public int perc1;
    // 投票选项2的百分比
    public int perc2;

    // 投票选项1的票数
    public int vote1;
    // 投票选项2的票数
    public int vote2;

}
