// Stand-in for the Xiaomi push SDK message type (only the getters the receivers read).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    /**
     * No setter or parser fills these fields in this stub, so each getter gives null, 0 or an
     * empty map, unlike the Xiaomi SDK, whose messages carry the pushed values.
     */
    private String messageId, content, alias, topic, userAccount, title, description;
    private int notifyId;
    private final Map<String, String> extra = new HashMap<>();

    public String getMessageId() { return messageId; }

    public String getContent() { return content; }

    public String getAlias() { return alias; }

    public String getTopic() { return topic; }

    public String getUserAccount() { return userAccount; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public int getNotifyId() { return notifyId; }

    public Map<String, String> getExtra() { return extra; }

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", content=" + content + ", topic=" + topic + ", alias=" + alias + "}";
    }
}
