/*
 * Turns a channel code into a hashtag-style label for display; six codes, matched
 * case-sensitively, have fixed labels and every other code yields a bare "#".
 */
package app.helper;

public class ChannelLabels {
    public static String getChannelLabel(String channel) {
        String label;

        if (channel.equals("newdrug")) {
            label = "#最新进展";
        } else if (channel.equals("newdrug_info")) {
            label = "#新药进展";
        } else if (channel.equals("warning")) {
            label = "#临床用药";
        } else if (channel.equals("report")) {
            label = "#实时热点";
        } else if (channel.equals("druginfo")) {
            label = "#热门资讯";
        } else if (channel.equals("blfy")) {
            label = "#药物警戒";
        } else {
            label = "#";
        }

        return label;
    }
}
