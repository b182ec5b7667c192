/*
 * Posts params to url on a background thread, then on the main thread reports the reply to the
 * callback as success data or as a failure code and message. url, params and callback must be set
 * before execute, and the execute arguments are not read.
 */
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
            // Only the raw body crosses threads. It is null when no connection was opened, which
            // onPostExecute reports as a network failure.
            body = SmsHttpClient.postJson(url,params).body;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }

    @Override
    public final void onPostExecute(String body) {
        super.onPostExecute(body);
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject json = new JSONObject(body);
                // A body without a boolean "success", such as a plain-text error page, throws here
                // and leads to onFailure with code 0.
                if (json.getBoolean("success")) {
                    if (callback != null) {
                        callback.onSuccess(json.getJSONObject("data"));
                        return;
                    }
                    return;
                } else if (callback != null) {
                    // Reads "message", as SmsResponse does and the network fallback carries.
                    callback.onFailure(json.getInt("code"), json.getString("message"));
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
            // Uses the same code and message as the fallback built in SmsHttpClient.readResponse.
            callback.onFailure(-10008, "\u8bf7\u68c0\u67e5\u7f51\u7edc");
        }
    }

}
