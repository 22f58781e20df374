/*
 * Callback for an operation's outcome: success text, error text or transfer progress.
 */
package app.callback;

public interface ResultCallback {

	void onSuccess(String result);

	void onError(String text);

	void onProgress(long total, long current, boolean isUploading);
	
}
