package sms;

import android.os.AsyncTask;
import android.text.TextUtils;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class SmsSendTask extends AsyncTask<String, String, String> {
    public String url;

    public ResultCallback callback;

    public JSONObject params;

    @Override
    public final String doInBackground(String... args) {
        String body = null;
        try {
            body = SmsHttpClient.postJson(url,params).body;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }

    @Override
    public final void onPostExecute(String str) {
        ResultCallback callback = this.callback;
        super.onPostExecute(str);
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                // A missing "success" or "data" throws and ends in onFailure(0, "null").
                if (jSONObject.getBoolean("success")) {
                    if (callback != null) {
                        callback.onSuccess(jSONObject.getJSONObject("data"));
                        return;
                    }
                    return;
                } else if (callback != null) {
                    // Reads "message", as SmsResponse does and the network fallback carries.
                    callback.onFailure(jSONObject.getInt("code"), jSONObject.getString("message"));
                    return;
                } else {
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onFailure(0, "null");
                    return;
                }
                return;
            }
        } else if (callback != null) {
            callback.onFailure(-10008, "\u8bf7\u68c0\u67e5\u7f51\u7edc");
        }
    }

}
