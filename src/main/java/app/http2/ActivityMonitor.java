/*
 * Counts started activities and reports transitions to its listener: true when the count goes from
 * 0 to 1, false when it returns to 0. Each start must be matched by a stop for the count to stay
 * correct.
 */
package app.http2;

/**
 * 统计已启动（可见）的 activity 数，判断程序在前台还是后台，状态改变时通知监听者
 */
public class ActivityMonitor {

    public interface ActivityMonitorListener {
        void onStateChanged(boolean state);
    }

    private static final ActivityMonitor INSTANCE = new ActivityMonitor();
    private int startedCount;
    private ActivityMonitorListener listener;

    public static ActivityMonitor getInstance() {
        return INSTANCE;
    }

    public void setListener(ActivityMonitorListener listener) {
        this.listener = listener;
    }

    public void activityStarted(String activityName) {
        if (startedCount++ == 0 && listener != null) {
            listener.onStateChanged(true);
        }
    }

    public void activityStopped() {
        // The startedCount > 0 guard ignores an unmatched stop, so the count never goes negative.
        if (startedCount > 0 && --startedCount == 0 && listener != null) {
            listener.onStateChanged(false);
        }
    }
}
