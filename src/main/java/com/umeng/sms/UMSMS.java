/*
 * Drives a phone verification-code flow: it asks the server to send an SMS code to a number, and
 * it submits a received code back for checking. Both public entry points validate input and use
 * the static inProgress flag to turn away overlapping calls. When a key pair is already held they
 * start an SmsTask thread at once; otherwise they first run initSdk, which fetches the pair from
 * the server and starts the same task from its success callback. All configuration (secret, app
 * key, context, key pair, token) lives in static fields shared by every caller. postSignedRequest
 * encodes the body, adds an MD5 header, signs the request with HMAC-SHA256 using the held secret
 * and posts it over HTTPS.
 */
package com.umeng.sms;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.sms.SmsTask;

import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.sms.listener.UMSMSCheckListener;
import com.umeng.sms.listener.UMSMSCodeListener;

import callback.ResultCallback;

import codec.PayloadCodec;

import sms.HostHeaderVerifier;
import sms.SmsHttpClient;
import sms.SmsResponse;
import sms.SmsSendTask;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 务必在umeng common component初始化成功之后调用
 */
public class UMSMS {

    /**
     * Secret supplied by the app through setSMSSDKInfo or initSdk; buildInitBody sends it as the
     * "key" field of the init request.
     */
    public static String appSecret;
    /**
     * App key read reflectively from UMUtils during initSdk; it stays null until that lookup
     * succeeds.
     */
    public static String appKey;
    //AK，作为X-Ca-Key请求头发送
    public static String accessKey;
    //SK，用于计算请求签名，不参与实际传输
    public static String hmacSecret;
    /**
     * Sent as the "token" field of the check body; when it is null, JSONObject.put drops the field
     * instead of sending null.
     */
    public static String token;
    /**
     * Application context stored by initSdk; the body builders read it, so initSdk must have
     * stored it before they run.
     */
    public static Context appContext;
    /**
     * Shared list handed to the string-to-sign builder; postSignedRequest clears it before each
     * signature, so it is empty whenever a signature is computed.
     */
    public static final List<String> signedHeaders = new ArrayList<>();

    //标记请求进行中，防止重复调用
    public static boolean inProgress = false;


    /**
     * 提交验证码
     */
    public static void commitVerificationCode(final String phoneNumber, final String code, final UMSMSCheckListener listener) {
        // A second call while one is running returns silently, and its listener is never notified.
        if (inProgress) {
            //请求进行中，请忽略重复调用
            return;
        }
        // Every early exit below must reset the flag, or all later calls would be ignored; once a
        // task thread starts, this method leaves the flag set.
        UMSMS.setInProgress(true);
        //检查phoneNumber
        if (TextUtils.isEmpty(phoneNumber)
                || !phoneNumber.matches("^(\\d{11})$")) {
            // The pattern accepts exactly eleven ASCII digits: "12345678901" passes, while
            // "+8612345678901" or a ten-digit number fails with -10001.
            if (null != listener) {
                listener.checkCodeFailed(-10001, "please enter a valid mobile phone number");
            } else {
                Log.e("UMSMS", "please enter a valid mobile phone number");
            }
            UMSMS.setInProgress(false);
            return;
        }
        //检查验证码
        if (TextUtils.isEmpty(code)) {
            if (null != listener) {
                listener.checkCodeFailed(-10003, "code should not be null");
            } else {
                Log.e("UMSMS", "code should not be null");
            }
            UMSMS.setInProgress(false);
            return;
        }
        //已获取AK/SK，直接发起请求
        if (UMSMS.isConfigured()) {
            // Mode 1 marks a check request, with the code as the first argument, the same
            // arguments requestCheck uses.
            new Thread(new SmsTask(code, phoneNumber, 1, listener)).start();
        } else {
            //尚未初始化
            if (TextUtils.isEmpty(appSecret)) {
                //appSecret未通过setSMSSDKInfo传入
                if (null != listener) {
                    listener.checkCodeFailed(-10005, "please configure SMS : UMSMS.setSMSSDKInfo(Context context, String appSecret)");
                } else {
                    Log.e("UMSMS", "please configure SMS : UMSMS.setSMSSDKInfo(Context context, String appSecret)");
                }
                UMSMS.setInProgress(false);
                return;
            }
            // initSdk sends the init request, and the check is started only from its success
            // callback, after the key pair has been stored.
            UMSMS.initSdk(UMSMS.appContext, UMSMS.appSecret, new ResultCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) throws JSONException {
                    UMSMS.requestCheck(phoneNumber, code, listener);
                }

                @Override
                public void onFailure(int code, String message) {
                    // Setup failures from initSdk (-10004, -10006, -10007, or 0 for an exception)
                    // reach the listener here, and the flag is cleared even when no listener was
                    // given.
                    if (null != listener) {
                        listener.checkCodeFailed(code, message);
                    }
                    UMSMS.setInProgress(false);
                }
            });
        }

    }

    /**
     * 获取验证码
     */
    public static void getVerificationCode(final String phoneNumber, final String templateId, final UMSMSCodeListener listener) {
        if (inProgress) {
            //请求进行中，请忽略重复调用
            return;
        }
        UMSMS.setInProgress(true);
        //检查phoneNumber
        if (TextUtils.isEmpty(phoneNumber)
                || !phoneNumber.matches("^(\\d{11})$")) {
            if (null != listener) {
                listener.getCodeFailed(-10001, "please enter a valid mobile phone number");
            } else {
                Log.e("UMSMS", "please enter a valid mobile phone number");
            }
            UMSMS.setInProgress(false);
            return;
        }
        //检查模板id
        if (TextUtils.isEmpty(templateId)) {
            if (null != listener) {
                listener.getCodeFailed(-10002, "tempId should not be null");
            } else {
                Log.e("UMSMS", "tempId should not be null");
            }
            UMSMS.setInProgress(false);
            return;
        }
        //已获取AK/SK，直接发起请求
        if (UMSMS.isConfigured()) {
            // Mode 0 requests a new code, with the template id as the first argument, as
            // requestCode does.
            new Thread(new SmsTask(templateId, phoneNumber, 0, listener)).start();
        } else {
            //尚未初始化
            if (TextUtils.isEmpty(appSecret)) {
                //appSecret未通过setSMSSDKInfo传入
                if (null != listener) {
                    listener.getCodeFailed(-10005, "please configure SMS : UMSMS.setSMSSDKInfo(Context context, String appSecret)");
                } else {
                    Log.e("UMSMS", "please configure SMS : UMSMS.setSMSSDKInfo(Context context, String appSecret)");
                }
                UMSMS.setInProgress(false);
                return;
            }
            // Same deferred start as the check flow: requestCode runs only after the key pair
            // arrives.
            UMSMS.initSdk(UMSMS.appContext, UMSMS.appSecret, new ResultCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) throws JSONException {
                    UMSMS.requestCode(phoneNumber, templateId, listener);
                }

                @Override
                public void onFailure(int code, String message) {
                    if (null != listener) {
                        listener.getCodeFailed(code, message);
                    }
                    UMSMS.setInProgress(false);
                }
            });
        }
    }

    /**
     * 传入appSecret并初始化SDK。本方法不一定需要调用，获取或提交验证码时若尚未初始化，SDK会自动初始化；也可以在app启动时提前调用。
     */
    public static void setSMSSDKInfo(Context context, String appSecret) {
        // With a null callback, failures are only logged; the request methods make the same
        // initSdk call lazily when no key pair is held.
        UMSMS.initSdk(context, appSecret, null);
    }

    /**
     * 初始化，从服务端获取AKSK
     */
    public synchronized static void initSdk(Context context, final String appSecret, final ResultCallback callback) {
        // Returns without touching the callback once a key pair exists, so callers that depend on
        // the callback check isConfigured first, as both request methods do.
        if (UMSMS.isConfigured()) {
            return;
        }
        if (null == context) {
            //context should not be null
            if (null != callback) {
                callback.onFailure(-10006, "context should not be null");
            } else {
                Log.e("UMSMS", "context should not be null");
            }
            UMSMS.setInProgress(false);
            return;
        }
        // Storing the application context rather than the caller's context keeps a short-lived
        // component such as an Activity from being held by a static field.
        appContext = context.getApplicationContext();
        if (TextUtils.isEmpty(appSecret)) {
            //appSecret should not be null
            if (null != callback) {
                callback.onFailure(-10007, "appSecret should not be null");
            } else {
                Log.e("UMSMS", "appSecret should not be null");
            }
            UMSMS.setInProgress(false);
            return;
        }
        // The secret is kept even if the app key lookup below fails, so a later request can retry
        // initialization with it instead of failing with -10005.
        UMSMS.appSecret = appSecret;
        //通过反射从common组件获取appkey
        String appkey;
        if (null == UMSMS.appContext) {
            appkey = "";
        } else {
            appkey = null;
            try {
                // getAppkey is found reflectively and invoked with a Class object as receiver,
                // which Java ignores for static methods; any Throwable or a non-String result
                // leaves appkey null and ends in error -10004.
                Method method = UMUtils.class.getDeclaredMethod("getAppkey", Context.class);
                if (null != method) {
                    method.setAccessible(true);
                    Object o = method.invoke(UMUtils.class, UMSMS.appContext);
                    if (o instanceof String) {
                        appkey = (String) o;
                    }
                }
            } catch (Throwable e) {
                appkey = null;
            }
        }
        if (TextUtils.isEmpty(appkey)) {
            //appKey未通过配置方式传入
            if (null != callback) {
                callback.onFailure(-10004, "please init common : UMConfigure.init(Context context, String appkey, String channel, int UMConfigure.DEVICE_TYPE_PHONE, String null)");
            } else {
                Log.e("UMSMS", "please init common : UMConfigure.init(Context context, String appkey, String channel, int UMConfigure.DEVICE_TYPE_PHONE, String null)");
            }
            UMSMS.setInProgress(false);
            return;
        }
        UMSMS.appKey = appkey;
        try {
            // buildInitBody reads appContext and appSecret, which were stored just above, so this
            // step must come after them.
            JSONObject requestBody = buildInitBody(appkey);
            ResultCallback resultCallback = new ResultCallback() {
                @Override
                public void onSuccess(JSONObject data) throws JSONException {
                    //AK交错存储反解出来
                    int key = data.getInt("key");
                    String obscure = data.getString("obscure");
                    int secret = data.getInt("secret");
                    Map<String, String> keySecret = new HashMap<>();
                    try {
                        StringBuilder keyPart = new StringBuilder();
                        StringBuilder secretPart = new StringBuilder();
                        // The response packs both credentials into the one obscure string; the
                        // smaller of the integers key and secret is passed to splitInterleaved,
                        // with a flag telling which field it came from, and a tie takes the secret
                        // branch.
                        if (key < secret) {
                            SmsHttpClient.splitInterleaved(true, key, obscure, keyPart, secretPart);
                        } else {
                            SmsHttpClient.splitInterleaved(false, secret, obscure, keyPart, secretPart);
                        }
                        keySecret.put("key", keyPart.toString());
                        keySecret.put("secret", secretPart.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If splitting threw, the map stays empty and any pair stored earlier is left
                    // as it was; the callback below runs in either case.
                    if (keySecret.containsKey("key")
                            && keySecret.containsKey("secret")) {
                        UMSMS.accessKey = keySecret.get("key");
                        UMSMS.hmacSecret = keySecret.get("secret");
                    }
                    if (null != callback) {
                        callback.onSuccess(data);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (null != callback) {
                        callback.onFailure(code, message);
                    }
                }
            };
            SmsSendTask task = new SmsSendTask();
            task.url = "https://ai.login.umeng.com/api/sms/init/v2";
            task.params = requestBody;
            task.callback = resultCallback;
            task.execute();
        } catch (Exception e) {
            // Any exception while building or sending, such as an empty signature list making
            // sigs.get(0) throw, is reported with code 0 and the exception text.
            e.printStackTrace();
            if (null != callback) {
                callback.onFailure(0, e.toString());
            }
            UMSMS.setInProgress(false);
        }
    }

    /**
     * 构建获取验证码请求参数
     */
    public static String buildTemplateRequest(String templateId, String phoneNumber) {
        // Returns an empty string rather than null when building fails.
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("templateId", templateId);
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("deviceInfo", UMSMS.buildDeviceInfo(UMSMS.appContext));
            result = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //构建设备信息，umid及设备ID类型通过反射从友盟公共库获取
    public static JSONObject buildDeviceInfo(Context context) {
        JSONObject result = new JSONObject();
        String idType = "";
        String umid;
        if (null == context) {
            umid = "";
        } else {
            umid = null;
            try {
                Method method = UMUtils.class.getDeclaredMethod("getUMId", Context.class);
                if (null != method) {
                    method.setAccessible(true);
                    Object o = method.invoke(UMUtils.class, context);
                    if (o instanceof String) {
                        umid = (String) o;
                    }
                }
            } catch (Throwable e) {
                umid = null;
            }
        }
        String deviceId;
        try {
            // If the device id cannot be read, the object is returned empty, without umid, os or
            // zone.
            deviceId = SmsHttpClient.getTestDeviceId(context);
        } catch (Exception e) {
            return result;
        }
        try {
            // getDeviceIdType is static and takes no argument, hence invoke(null); any failure
            // leaves idType as the empty string.
            Method method = DeviceConfig.class.getDeclaredMethod("getDeviceIdType");
            if (null != method) {
                method.setAccessible(true);
                Object o = method.invoke(null);
                if (o instanceof String) {
                    idType = (String) o;
                }
            }
        } catch (Throwable e) {
            // idType保持为空
        }
        try {
            // A null umid, left when the lookup fails, makes JSONObject.put remove the key, so the
            // receiver sees the field missing rather than null.
            result.put("umid", umid);
            result.put("idType", idType);
            result.put("deviceId", deviceId);
            result.put("os", "Android");
            result.put("zone", "86");
        } catch (Exception e) {
            // 忽略
        }
        return result;
    }

    /**
     * 构建初始化请求参数
     */
    public static JSONObject buildInitBody(String appKey) {
        JSONObject result = new JSONObject();
        try {
            result.put("appkey", appKey);
            //appSecret
            result.put("key", UMSMS.appSecret);
            // appContext must already be set; when called from initSdk, a NullPointerException
            // here escapes this JSONException catch and lands in initSdk's outer catch as error 0.
            String pkgName = UMSMS.appContext.getPackageName();
            result.put("packageName", pkgName);
            List<String> sigs = SmsHttpClient.getAppSignatures(UMSMS.appContext, UMSMS.appContext.getPackageName());
            // Only the first signature returned is sent; an empty list throws
            // IndexOutOfBoundsException, which this catch does not handle.
            result.put("signName", sigs.get(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 构建提交验证码请求参数
     */
    public static String buildCheckBody(String code, String phoneNumber) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // Token comes from the shared static field, not from a parameter, so it must be set
            // before the body is built.
            jsonObject.put("token", UMSMS.token);
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("vcode", code);
            jsonObject.put("deviceInfo", UMSMS.buildDeviceInfo(UMSMS.appContext));
            result = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Starts the same task as getVerificationCode but skips its validation and the inProgress
     * guard, so the inputs are used as given.
     */
    public static void requestCode(String phoneNumber, String templateId, UMSMSCodeListener listener) {
        new Thread(new SmsTask(templateId, phoneNumber, 0, listener)).start();
    }

    /**
     * Check counterpart of requestCode, also without input checks or the busy flag.
     */
    public static void requestCheck(String phoneNumber, String code, UMSMSCheckListener listener) {
        new Thread(new SmsTask(code, phoneNumber, 1, listener)).start();
    }

    /**
     * Returns the value just written, so a caller can set and test the flag in one expression.
     */
    public static boolean setInProgress(boolean value) {
        inProgress = value;
        return inProgress;
    }

    /**
     * Either half of the key pair being non-empty counts as configured; for example, accessKey set
     * with hmacSecret null returns true.
     */
    public static boolean isConfigured() {
        return !TextUtils.isEmpty(UMSMS.accessKey)
                || !TextUtils.isEmpty(UMSMS.hmacSecret);
    }

    public static String getVersion() {
        return "1.1.0";
    }

    /**
     * 发送经AK/SK签名的POST请求
     */
    public static SmsResponse postSignedRequest(String appkey, String path, String bodyString, String verifyId) throws Exception{
        // The encoded body, not bodyString, is what gets hashed, signed and sent; a null result
        // from PayloadCodec.encode aborts with IllegalArgumentException.
        String encodedBody = PayloadCodec.encode(bodyString);
        Map<String, String> reqHeaders = new HashMap<String, String>(10);
        reqHeaders.put("Accept", "application/json");
        byte[] bodyBytes;
        if (null == encodedBody) {
            throw new IllegalArgumentException("inStr can not be null");
        } else {
            try {
                bodyBytes = encodedBody.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e1) {
                throw new RuntimeException(e1.getMessage(), e1);
            }
        }
        if (null == bodyBytes) {
            throw new IllegalArgumentException("bytes can not be null");
        } else {
            String contentMD5;
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.reset();
                md.update(bodyBytes);
                byte[] bytes = md.digest();
                // The 16-byte MD5 digest is Base64-encoded before it becomes the header value.
                contentMD5 = Base64.encodeToString(bytes, Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalArgumentException("unknown algorithm MD5");
            }
            // A 16-byte digest always becomes a 24-character Base64 value, and NO_WRAP keeps a
            // trailing newline out of the header.
            reqHeaders.put("Content-MD5", contentMD5);
        }
        reqHeaders.put("Content-Type", "application/text; charset=UTF-8");
        String ak = UMSMS.accessKey;
        String sk = UMSMS.hmacSecret;
        String stage = "RELEASE";
        // Milliseconds since the epoch as text; the nonce and the timestamp below come from
        // separate clock reads and can differ.
        String nonce = System.currentTimeMillis() + "";
        //添加非签名参数,防止重放攻击
        reqHeaders.put("X-Ca-Nonce", nonce);
        //AK
        reqHeaders.put("X-Ca-Key", ak);
        //正式环境
        reqHeaders.put("X-Ca-Stage", stage);
        //参与签名的header
        List<String> signHeaders = UMSMS.signedHeaders;
        // Emptied before each signature so that entries from a previous call never carry into this
        // one.
        signHeaders.clear();
        //Query 参数
        Map<String, String> requestParams = new HashMap<String, String>(2);
        // These two query parameters feed both the string to sign and the URL built by buildUrl,
        // so both must see the same values.
        requestParams.put("appkey", appkey);
        requestParams.put("verifyId", verifyId);
        // Every header the signature covers must be in reqHeaders before the signing step below;
        // X-Ca-Signature is added only afterwards and so is not part of its own input.
        reqHeaders.put("X-Ca-Timestamp", String.valueOf(System.currentTimeMillis()));
        reqHeaders.put("X-Ca-Key", ak);
        String signature;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // The secret's UTF-8 bytes form the HMAC key; a null hmacSecret throws
            // NullPointerException here, which is rethrown as a RuntimeException.
            byte[] bytes = sk.getBytes("UTF-8");
            SecretKeySpec spec = new SecretKeySpec(bytes, 0, bytes.length, "HmacSHA256");
            mac.init(spec);

            byte[] stringToSign = SmsHttpClient.buildStringToSign(path, reqHeaders, requestParams, signHeaders).getBytes("UTF-8");
            byte[] doFinalBytes = mac.doFinal(stringToSign);
            // The 32-byte HMAC-SHA256 result is Base64-encoded.
            signature = Base64.encodeToString(doFinalBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // A 32-byte MAC yields a 44-character Base64 signature.
        reqHeaders.put("X-Ca-Signature", signature);
        HttpsURLConnection httpConn = null;
        try {
            String address = SmsHttpClient.buildUrl(path, requestParams);
            URL aURL = new URL(address);
            httpConn = (HttpsURLConnection) aURL.openConnection();
            SSLContext sslcontext = SSLContext.getInstance("TLS");
            // Null key and trust managers make the TLS context use the platform defaults.
            sslcontext.init(null, null, new SecureRandom());
            SSLSocketFactory sslFactory = sslcontext.getSocketFactory();
            httpConn.setSSLSocketFactory(sslFactory);
            httpConn.setHostnameVerifier(new HostHeaderVerifier(httpConn, 0));
            httpConn.setRequestMethod("POST");
            // Connect and read each time out after 5000 ms, that is, five seconds.
            httpConn.setConnectTimeout(5000);
            httpConn.setDoOutput(true);
            httpConn.setDoInput(true);
            httpConn.setReadTimeout(5000);
            // All eight headers built above, the signature included, are set before
            // getOutputStream, because request properties can no longer change once the connection
            // is open.
            Set<String> set = reqHeaders.keySet();
            for (String string : set) {
                String value = reqHeaders.get(string);
                httpConn.setRequestProperty(string, value);
            }
            //fire post http body
            try (OutputStream os = httpConn.getOutputStream()) {
                os.write(encodedBody.getBytes());
                os.flush();
            }
        } catch (Exception e) {
            // Errors while connecting or writing are only printed; readResponse then gets
            // httpConn, which is still null if the failure happened before openConnection
            // returned.
            e.printStackTrace();
        }

        //response
        return SmsHttpClient.readResponse(httpConn);
    }
}
