package base;

/**
 * A screen that a presenter reports to; each view interface adds its own result callbacks.
 */
public interface BaseView {
    /** The request failed; message says why. */
    void onLoadError(String message);
}
