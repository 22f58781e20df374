// Stand-in for the Xiaomi push SDK command result (only the getters the receivers read).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

public class MiPushCommandMessage implements Serializable {
    private String command, reason;
    private List<String> commandArguments;
    private long resultCode = -1;

    public String getCommand() { return command; }

    public List<String> getCommandArguments() { return commandArguments; }

    public String getReason() { return reason; }

    public long getResultCode() { return resultCode; }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", resultCode=" + resultCode + ", reason=" + reason + "}";
    }
}
