/*
 * Callback the comment tasks invoke on the UI thread after a reply that parsed without err_msg.
 */
package com.ky.medical.reference.common.task;

public interface OnTaskSuccessListener {

    public void onTaskSuccessListener();
}
