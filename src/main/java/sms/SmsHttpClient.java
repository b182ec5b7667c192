package sms;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.debug.UMLog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

import codec.PayloadCodec;

public final class SmsHttpClient {
    /**
     * Sends the JSON encoded by PayloadCodec. Failures while opening or writing are only printed,
     * and the response is still read from whatever connection exists. If the URL never opened, the
     * connection is null and an SmsResponse with default fields comes back.
     */
    public static SmsResponse postJson(String url, JSONObject jSONObject) throws IOException {
        HttpsURLConnection httpsURLConnection;
        httpsURLConnection = null;
        try {
            httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();
            SSLContext instance = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context use the platform defaults; only the
            // randomness source is supplied.
            instance.init(null, null, new SecureRandom());
            httpsURLConnection.setSSLSocketFactory(instance.getSocketFactory());
            httpsURLConnection.setRequestMethod("POST");
            // Connect and read timeouts are both 5000 ms.
            httpsURLConnection.setConnectTimeout(5000);
            httpsURLConnection.setDoOutput(true);
            httpsURLConnection.setDoInput(true);
            httpsURLConnection.setReadTimeout(5000);
            httpsURLConnection.setRequestProperty("Content-Type", "application/json");
            httpsURLConnection.setHostnameVerifier(new HostHeaderVerifier(httpsURLConnection, 1));
            httpsURLConnection.connect();
            // The request body is the encoded string, not raw JSON, written with the platform
            // default charset.
            String encoded = PayloadCodec.encode(jSONObject.toString());
            try (OutputStream outputStream = httpsURLConnection.getOutputStream()) {
                outputStream.write(encoded.getBytes());
                outputStream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even after an exception above, so the caller always gets a response object.
        return readResponse(httpsURLConnection);
    }

    /**
     * Reads the body on status 200 and the error stream otherwise; both go through parseBody. Any
     * exception replaces the result with a fixed failure body using code -10008. A null connection
     * gives default fields: success false, code 0, null strings.
     */
    public static SmsResponse readResponse(HttpsURLConnection httpsURLConnection) throws IOException {
        SmsResponse smsResponse = new SmsResponse();
        if (httpsURLConnection != null) {
            StringBuffer stringBuffer;
            int read;
            String body;
            try {
                if (httpsURLConnection.getResponseCode() == 200) {
                    InputStreamReader inputStreamReader = new InputStreamReader(httpsURLConnection.getInputStream());
                    stringBuffer = new StringBuffer();
                    while (true) {
                        // Reads one char at a time with the platform default charset.
                        read = inputStreamReader.read();
                        if (read == -1) {
                            break;
                        }
                        stringBuffer.append((char) read);
                    }
                    body = stringBuffer.toString();
                    // A body that is not plain JSON is decoded first
                    try {
                        new JSONObject(body);
                    } catch (Exception e) {
                        body = PayloadCodec.decode(body);
                    }
                    smsResponse.parseBody(body);
                    PayloadCodec.log(smsResponse.body);
                } else {
                    // A null error stream makes the reader constructor throw, which ends in the
                    // fallback body below.
                    InputStreamReader errorStreamReader = new InputStreamReader(httpsURLConnection.getErrorStream());
                    stringBuffer = new StringBuffer();
                    while (true) {
                        read = errorStreamReader.read();
                        if (read == -1) {
                            break;
                        }
                        stringBuffer.append((char) read);
                    }
                    smsResponse.parseBody(stringBuffer.toString());
                    PayloadCodec.log(stringBuffer.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // The fallback is built as JSON so parseBody fills success, code and message
                    // the same way as for a server reply.
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("success", false);
                    jSONObject.put("code", -10008);
                    jSONObject.put("message", "\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    smsResponse.parseBody(jSONObject.toString());
                } catch (Exception jsonError) {
                    jsonError.printStackTrace();
                }
                Log.e("UMSMS", e.toString());
            } finally {
                httpsURLConnection.disconnect();
            }
        }
        return smsResponse;
    }

    /**
     * Returns the first entry of UMConfigure's test device info, read through reflection. A null
     * context gives "". A failed lookup, a non-array result or an empty array gives null.
     */
    public static String getTestDeviceId(Context context) {
        String deviceId = null;
        if (context == null) {
            return "";
        }
        try {
            UMLog uMLog = UMConfigure.umDebugLog;
            Method declaredMethod = UMConfigure.class.getDeclaredMethod("getTestDeviceInfo", new Class[]{Context.class});
            if (declaredMethod != null) {
                declaredMethod.setAccessible(true);
                Object[] args = new Object[]{context};
                // The method is static, so the receiver argument is ignored.
                Object result = declaredMethod.invoke(UMConfigure.class, args);
                if (result != null && (result instanceof String[])) {
                    String[] deviceInfo = (String[]) result;
                    if (deviceInfo.length > 0) {
                        deviceId = deviceInfo[0];
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return deviceId;
    }

    /**
     * Hex digest of the signature bytes with the named algorithm. An unsupported algorithm gives
     * "error!".
     */
    public static String getSignatureHash(Signature signature, String str) {
        byte[] toByteArray = signature.toByteArray();
        try {
            MessageDigest instance = MessageDigest.getInstance(str);
            if (instance != null) {
                byte[] digest = instance.digest(toByteArray);
                StringBuilder stringBuilder = new StringBuilder();
                for (byte b : digest) {
                    // ORing with 256 forces three hex digits, then the leading "1" is dropped,
                    // e.g. 0x0a -> "10a" -> "0a".
                    stringBuilder.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                }
                return stringBuilder.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "error!";
    }

    /**
     * Lower-case hex MD5 of the default-charset bytes, 32 chars. Null or empty input gives "".
     */
    public static String md5Hex(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            String hex = "";
            for (byte b : instance.digest(str.getBytes())) {
                // Pads single digits, e.g. 0x05 -> "5" -> "05".
                String toHexString = Integer.toHexString(b & 255);
                if (toHexString.length() == 1) {
                    toHexString = hex + "0" + toHexString;
                } else {
                    toHexString = hex + toHexString;
                }
                hex = toHexString;
            }
            return hex;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Appends the path and query to the fixed base host. An empty key adds its raw value without
     * encoding, and an empty value leaves the key bare. HashMap order makes parameter order
     * unspecified.
     */
    public static String buildUrl(String str, HashMap hashMap) throws UnsupportedEncodingException {
        StringBuilder stringBuilder = new StringBuilder("https://message1.market.alicloudapi.com");
        if (!TextUtils.isEmpty(str)) {
            stringBuilder.append(str);
        }
        StringBuilder stringBuilder2 = new StringBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            // The separator is added before checking the entry, so an entry with empty key and
            // value still adds "&".
            if (stringBuilder2.length() > 0) {
                stringBuilder2.append("&");
            }
            if (TextUtils.isEmpty((CharSequence) entry.getKey()) && !TextUtils.isEmpty((CharSequence) entry.getValue())) {
                stringBuilder2.append((String) entry.getValue());
            }
            if (!TextUtils.isEmpty((CharSequence) entry.getKey())) {
                stringBuilder2.append((String) entry.getKey());
                if (!TextUtils.isEmpty((CharSequence) entry.getValue())) {
                    stringBuilder2.append("=");
                    stringBuilder2.append(URLEncoder.encode((String) entry.getValue(), "UTF-8"));
                }
            }
        }
        if (stringBuilder2.length() > 0) {
            stringBuilder.append("?");
            stringBuilder.append(stringBuilder2);
        }
        return stringBuilder.toString();
    }

    // Builds the canonical request string: method, standard headers, signed headers, then path and sorted query
    public static String buildStringToSign(String str, HashMap hashMap, HashMap hashMap2, List list) {
        StringBuilder stringBuilder = new StringBuilder();
        // The five fixed lines always end in "\n" even when a header is absent, leaving an empty
        // line in its place.
        stringBuilder.append("POST".toUpperCase());
        stringBuilder.append("\n");
        if (hashMap.get("Accept") != null) {
            stringBuilder.append((String) hashMap.get("Accept"));
        }
        stringBuilder.append("\n");
        if (hashMap.get("Content-MD5") != null) {
            stringBuilder.append((String) hashMap.get("Content-MD5"));
        }
        stringBuilder.append("\n");
        if (hashMap.get("Content-Type") != null) {
            stringBuilder.append((String) hashMap.get("Content-Type"));
        }
        stringBuilder.append("\n");
        if (hashMap.get("Date") != null) {
            stringBuilder.append((String) hashMap.get("Date"));
        }
        stringBuilder.append("\n");
        StringBuilder stringBuilder2 = new StringBuilder();
        if (list != null) {
            // Mutates the caller's list. Names already covered by the fixed lines, and the
            // signature itself, are never signed twice.
            list.remove("X-Ca-Signature");
            list.remove("Accept");
            list.remove("Content-MD5");
            list.remove("Content-Type");
            list.remove("Date");
            Collections.sort(list);
            // The TreeMap sorts names case-sensitively, so the signed block and
            // X-Ca-Signature-Headers share one order.
            TreeMap treeMap = new TreeMap();
            treeMap.putAll(hashMap);
            StringBuilder stringBuilder3 = new StringBuilder();
            for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
                String key = (String) entry.getKey();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                // Only "X-Ca-" headers and headers named in the list are signed
                if (!key.startsWith("X-Ca-")) {
                    boolean listed = false;
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (key.equalsIgnoreCase((String) iterator.next())) {
                            listed = true;
                            break;
                        }
                    }
                    if (!listed) {
                        continue;
                    }
                }
                stringBuilder2.append((String) entry.getKey());
                stringBuilder2.append(":");
                if (!TextUtils.isEmpty((CharSequence) entry.getValue())) {
                    stringBuilder2.append((String) entry.getValue());
                }
                stringBuilder2.append("\n");
                if (stringBuilder3.length() > 0) {
                    stringBuilder3.append(",");
                }
                stringBuilder3.append((String) entry.getKey());
            }
            // Only written when list is non-null. It is put after the TreeMap copy, so this header
            // is not part of the current signature.
            hashMap.put("X-Ca-Signature-Headers", stringBuilder3.toString());
        }
        stringBuilder.append(stringBuilder2.toString());
        StringBuilder stringBuilder4 = new StringBuilder();
        if (!TextUtils.isEmpty(str)) {
            stringBuilder4.append(str);
        }
        TreeMap treeMap2 = new TreeMap();
        // Empty keys are dropped. Values stay unencoded here, unlike in buildUrl.
        for (Map.Entry paramEntry : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (!TextUtils.isEmpty((CharSequence) paramEntry.getKey())) {
                treeMap2.put(paramEntry.getKey(), paramEntry.getValue());
            }
        }
        StringBuilder stringBuilder5 = new StringBuilder();
        for (Map.Entry sortedEntry : (Set<Map.Entry>) treeMap2.entrySet()) {
            if (!TextUtils.isEmpty((CharSequence) sortedEntry.getKey())) {
                if (stringBuilder5.length() > 0) {
                    stringBuilder5.append("&");
                }
                stringBuilder5.append((String) sortedEntry.getKey());
                if (!TextUtils.isEmpty((CharSequence) sortedEntry.getValue())) {
                    stringBuilder5.append("=");
                    stringBuilder5.append((String) sortedEntry.getValue());
                }
            }
        }
        // e.g. path "/sms" with {b=2, a=1} ends the string with "/sms?a=1&b=2", with no trailing
        // newline.
        if (stringBuilder5.length() > 0) {
            stringBuilder4.append("?");
            stringBuilder4.append(stringBuilder5);
        }
        stringBuilder.append(stringBuilder4.toString());
        // The full string to sign goes to stderr.
        System.err.println(stringBuilder);
        return stringBuilder.toString();
    }

    /**
     * Flag 64 is PackageManager.GET_SIGNATURES. Each signature is MD5-hashed. An unknown package
     * or any failure gives an empty list.
     */
    public static ArrayList getAppSignatures(Context context, String str) {
        ArrayList arrayList = new ArrayList();
        try {
            Signature[] signatureArr;
            int length;
            try {
                signatureArr = context.getPackageManager().getPackageInfo(str, 64).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                signatureArr = null;
            }
            length = signatureArr.length;
            for (int i = 0; i < length; i++) {
                arrayList.add(getSignatureHash(signatureArr[i], "MD5"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    // Splits the characters of str alternately between the two builders until one reaches num
    public static void splitInterleaved(boolean z, Integer num, String str, StringBuilder stringBuilder, StringBuilder stringBuilder2) {
        char[] toCharArray = str.toCharArray();
        // With z true, odd indices go to the first builder until its length equals num, and all
        // else goes to the second. z false mirrors this with even indices and the second builder.
        // Lengths include prior content. e.g. z true, num 2, "abcdef" -> "bd" and "acef".
        for (int i = 0; i < str.length(); i++) {
            if (z) {
                if (i % 2 != 0 && stringBuilder.length() != num.intValue()) {
                    stringBuilder.append(toCharArray[i]);
                } else {
                    stringBuilder2.append(toCharArray[i]);
                }
            } else if (i % 2 != 1 && stringBuilder2.length() != num.intValue()) {
                stringBuilder2.append(toCharArray[i]);
            } else {
                stringBuilder.append(toCharArray[i]);
            }
        }
    }
}
