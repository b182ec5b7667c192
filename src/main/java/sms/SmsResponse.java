package sms;

import org.json.JSONObject;

public final class SmsResponse {
    public boolean success;
    public int code;
    public String message;
    public JSONObject data;
    public String body;

    /**
     * Each field is set only when its key is present and not JSON null, so a reused instance keeps
     * earlier values. body is stored even when parsing fails.
     */
    public final void parseBody(String body) {
        this.body = body;
        try {
            JSONObject jSONObject = new JSONObject(body);
            // org.json's NULL equals null, so this skips explicit JSON nulls.
            if (jSONObject.has("success") && !jSONObject.get("success").equals(null)) {
                this.success = jSONObject.getBoolean("success");
            }
            if (jSONObject.has("data") && !jSONObject.get("data").equals(null)) {
                this.data = jSONObject.getJSONObject("data");
            }
            if (jSONObject.has("code") && !jSONObject.get("code").equals(null)) {
                this.code = jSONObject.getInt("code");
            }
            if (jSONObject.has("requestId") && !jSONObject.get("requestId").equals(null)) {
                jSONObject.getString("requestId");
            }
            if (jSONObject.has("message") && !jSONObject.get("message").equals(null)) {
                this.message = jSONObject.getString("message");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
