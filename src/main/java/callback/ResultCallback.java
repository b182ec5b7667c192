package callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to an SMS init request: its "data" object, or the error code and message.
 */
public interface ResultCallback {
    void onSuccess(JSONObject data) throws JSONException;

    void onFailure(int code, String message);
}
