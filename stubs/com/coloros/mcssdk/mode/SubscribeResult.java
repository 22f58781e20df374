// Stand-in for the OPPO push SDK subscribe result (alias/tag/account entry).
package com.coloros.mcssdk.mode;

public class SubscribeResult {
    private String subscribeId, content;

    public String getSubscribeId() {
        return subscribeId;
    }

    public String getContent() {
        return content;
    }
}
