/*
 * Holds the fields of one JSON reply. parseBody stores the raw text and copies success, data, code
 * and message over their defaults (false, null, 0, null) only when each key is present and not
 * JSON null.
 */
package sms;

import org.json.JSONObject;

public final class SmsResponse {
    public boolean success;
    public int code;
    public String message;
    public JSONObject data;
    public String body;

    public final void parseBody(String body) {
        this.body = body;
        try {
            // Text that is not a JSON object stays in body with every other field left at its
            // default. A key of the wrong type stops the reading of the keys after it.
            JSONObject json = new JSONObject(body);
            // JSONObject.NULL equals null, so this skips keys whose value is explicit JSON null.
            if (json.has("success") && !json.get("success").equals(null)) {
                this.success = json.getBoolean("success");
            }
            if (json.has("data") && !json.get("data").equals(null)) {
                this.data = json.getJSONObject("data");
            }
            if (json.has("code") && !json.get("code").equals(null)) {
                this.code = json.getInt("code");
            }
            if (json.has("requestId") && !json.get("requestId").equals(null)) {
                json.getString("requestId");
            }
            if (json.has("message") && !json.get("message").equals(null)) {
                this.message = json.getString("message");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
