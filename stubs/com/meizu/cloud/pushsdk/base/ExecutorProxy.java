// Small replacement of the Meizu push SDK's background executor: one worker thread.
package com.meizu.cloud.pushsdk.base;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorProxy {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static Executor get() {
        return EXECUTOR;
    }
}
