// Stand-in for the vivo push notification message (only the getter the receiver reads).
package com.vivo.push.model;

public class UPSNotificationMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
