/*
 * Plain mutable holder of four timeout values in milliseconds and one float factor. The
 * constructor fills them with defaults, and callers read or replace them through public fields or
 * getter and setter pairs. The setters store any value without checks, negatives included.
 */
package app.settings;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.concurrent.TimeUnit;

/**
 * TargetApi only silences lint's newer-API warnings inside this class and has no effect at run
 * time.
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class TimeoutConfig {
    public long connectTimeoutMillis;
    public float speedFactor;
    public long requestTimeoutMillis;
    public long responseTimeoutMillis;
    public long idleMillis;

    /**
     * TimeUnit converts the defaults to milliseconds: connect 10 s gives 10000, request 60000,
     * response 30000, and idle 0 minutes gives 0; speedFactor starts at 0.
     */
    public TimeoutConfig(){
        connectTimeoutMillis = TimeUnit.SECONDS.toMillis(10);
        requestTimeoutMillis = TimeUnit.SECONDS.toMillis(60);
        responseTimeoutMillis = TimeUnit.SECONDS.toMillis(30);
        idleMillis = TimeUnit.MINUTES.toMillis(0);
        speedFactor = 0;
    }

    public long getIdleMillis() {
        return idleMillis;
    }

    public void setSpeedFactor(float speedFactor) {
        this.speedFactor = speedFactor;
    }

    public void setIdleMillis(long idleMillis) {
        this.idleMillis = idleMillis;
    }

    public long getRequestTimeoutMillis() {
        return requestTimeoutMillis;
    }

    public void setRequestTimeoutMillis(long requestTimeoutMillis) {
        this.requestTimeoutMillis = requestTimeoutMillis;
    }

    public long getResponseTimeoutMillis() {
        return responseTimeoutMillis;
    }

    public void setResponseTimeoutMillis(long responseTimeoutMillis) {
        this.responseTimeoutMillis = responseTimeoutMillis;
    }

    public long getConnectTimeoutMillis() {
        return connectTimeoutMillis;
    }

    public void setConnectTimeoutMillis(long connectTimeoutMillis) {
        this.connectTimeoutMillis = connectTimeoutMillis;
    }

    public float getSpeedFactor() {
        return speedFactor;
    }
}
