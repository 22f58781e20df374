// Stand-in for MagicWindow's session statistics: nothing is recorded.
package cn.magicwindow;

public class Session {

    public static void onKillProcess() {
    }
}
