package callback;

import org.json.JSONObject;

/** Result of a medical-rep action task (support, follow, certify check); the object may be null. */
public interface ResultCallback {
    void onResult(JSONObject result);
}
