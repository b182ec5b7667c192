/*
 * Sends JSON requests over HTTPS and turns the replies into SmsResponse objects, and also holds
 * helpers for building and signing gateway requests. postJson encodes the JSON with PayloadCodec
 * and writes it. It then passes the connection to readResponse even when setup or the write threw,
 * so failures show up only inside the returned SmsResponse. buildUrl and buildStringToSign lay out
 * the same path and parameters: the first URL-encodes them in map order, the second keeps them raw
 * and sorted. The hashing, device-id and splitting helpers stand alone.
 */
package sms;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

import codec.PayloadCodec;

public final class SmsHttpClient {
    /**
     * Uses 5 second connect and read timeouts, and prints and swallows every exception in setup or
     * writing.
     */
    public static SmsResponse postJson(String url, JSONObject json) throws IOException {
        HttpsURLConnection connection = null;
        try {
            connection = (HttpsURLConnection) new URL(url).openConnection();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key and trust managers make init fall back to the default ones, so only a fresh
            // socket factory is installed.
            sslContext.init(null, null, new SecureRandom());
            connection.setSSLSocketFactory(sslContext.getSocketFactory());
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(5000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("Content-Type", "application/json");
            // Hostname checks follow the "Host" request property when set, else the URL host.
            connection.setHostnameVerifier(new HostHeaderVerifier(connection, 1));
            connection.connect();
            // The bytes written are the codec's text form of the JSON, not the JSON itself, and
            // getBytes uses the platform default charset.
            String encoded = PayloadCodec.encode(json.toString());
            try (OutputStream outputStream = connection.getOutputStream()) {
                outputStream.write(encoded.getBytes());
                outputStream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after any exception above; if the URL could not even be opened, connection is null
        // and an empty SmsResponse comes back.
        return readResponse(connection);
    }

    /**
     * Picks the input stream on HTTP 200 and the error stream otherwise, reads it fully, then
     * fills a new SmsResponse. Any exception, including getResponseCode failing to connect,
     * replaces that with a fallback reply whose success is false and code is -10008. The
     * connection is disconnected in finally, so a connection can be read only once.
     */
    public static SmsResponse readResponse(HttpsURLConnection connection) throws IOException {
        SmsResponse smsResponse = new SmsResponse();
        if (connection != null) {
            StringBuffer stringBuffer;
            int read;
            String body;
            try {
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStreamReader inputStreamReader = new InputStreamReader(connection.getInputStream());
                    stringBuffer = new StringBuffer();
                    // Reads one char at a time, with the default charset, until the reader reports
                    // -1 at end of stream.
                    while (true) {
                        read = inputStreamReader.read();
                        if (read == -1) {
                            break;
                        }
                        stringBuffer.append((char) read);
                    }
                    body = stringBuffer.toString();
                    // A body that is not plain JSON is decoded first
                    try {
                        // Only tests whether the body parses as a JSON object; the object is
                        // discarded, and a body that parses is used unchanged.
                        new JSONObject(body);
                    } catch (Exception e) {
                        body = PayloadCodec.decode(body);
                    }
                    smsResponse.parseBody(body);
                    PayloadCodec.log(smsResponse.body);
                } else {
                    // Unlike the 200 branch, the error body is never passed through the codec. A
                    // null error stream makes the reader constructor throw, which leads to the
                    // fallback below.
                    InputStreamReader errorStreamReader = new InputStreamReader(connection.getErrorStream());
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
                    // The fallback carries the same keys parseBody reads, so callers see success
                    // false, code -10008 and the fixed message in body as well as in the fields.
                    JSONObject fallback = new JSONObject();
                    fallback.put("success", false);
                    fallback.put("code", -10008);
                    fallback.put("message", "\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    smsResponse.parseBody(fallback.toString());
                } catch (Exception jsonError) {
                    jsonError.printStackTrace();
                }
                Log.e("UMSMS", e.toString());
            } finally {
                connection.disconnect();
            }
        }
        return smsResponse;
    }

    /**
     * Calls UMConfigure's non-public static getTestDeviceInfo by reflection and returns the first
     * element of the String array it gives. A null context returns "", but a missing method, a
     * thrown error, a non-array result or an empty array all return null.
     */
    public static String getTestDeviceId(Context context) {
        String deviceId = null;
        if (context == null) {
            return "";
        }
        try {
            Method declaredMethod = UMConfigure.class.getDeclaredMethod("getTestDeviceInfo", new Class[]{Context.class});
            if (declaredMethod != null) {
                declaredMethod.setAccessible(true);
                // For a static method the receiver argument is ignored, so passing the class
                // object is harmless.
                Object result = declaredMethod.invoke(UMConfigure.class, context);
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
     * Returns the lowercase hex digest of the signature bytes, two characters per byte, or
     * "error!" when the algorithm name is not supported.
     */
    public static String getSignatureHash(Signature signature, String algorithm) {
        byte[] bytes = signature.toByteArray();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            if (messageDigest != null) {
                byte[] digest = messageDigest.digest(bytes);
                StringBuilder stringBuilder = new StringBuilder();
                for (byte b : digest) {
                    // OR-ing with 256 forces three hex digits, and substring keeps the last two,
                    // giving a leading zero, e.g. byte 0x0A becomes 0x10A, then "10a", then "0a".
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
     * Returns the 32-character lowercase hex MD5 of the string's default-charset bytes, or "" for
     * null, empty input or an unavailable MD5.
     */
    public static String md5Hex(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            String hex = "";
            for (byte b : messageDigest.digest(str.getBytes())) {
                String byteHex = Integer.toHexString(b & 255);
                // Single-digit bytes are padded, e.g. 0x05 gives "5" and is appended as "05".
                if (byteHex.length() == 1) {
                    byteHex = hex + "0" + byteHex;
                } else {
                    byteHex = hex + byteHex;
                }
                hex = byteHex;
            }
            return hex;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Appends the path and query to the fixed base host. An empty key adds its raw value without
     * encoding, and an empty value leaves the key bare. The map's order makes parameter order
     * unspecified.
     */
    public static String buildUrl(String path, Map<String, String> params) throws UnsupportedEncodingException {
        // The path is appended exactly as given, with no separator added between host and path.
        StringBuilder url = new StringBuilder("https://message1.market.alicloudapi.com");
        if (!TextUtils.isEmpty(path)) {
            url.append(path);
        }
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append("&");
            }
            // Traced cases: key "a" with value "x y" gives "a=x+y", since URLEncoder turns a space
            // into "+"; an empty key with value "raw" gives "raw"; an entry with both empty adds
            // only the "&" when it is not the first.
            if (TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                query.append(entry.getValue());
            }
            if (!TextUtils.isEmpty(entry.getKey())) {
                query.append(entry.getKey());
                if (!TextUtils.isEmpty(entry.getValue())) {
                    query.append("=");
                    query.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            }
        }
        // No "?" is added when the loop produced nothing.
        if (query.length() > 0) {
            url.append("?");
            url.append(query);
        }
        return url.toString();
    }

    // Builds the canonical request string: method, standard headers, signed headers, then path and sorted query
    public static String buildStringToSign(String path, Map<String, String> headers, Map<String, String> params, List<String> signedHeaderNames) {
        // Five fixed lines come first (method, Accept, Content-MD5, Content-Type, Date), each
        // ended by "\n" and left empty when the header is missing, so the line count never
        // changes.
        StringBuilder stringToSign = new StringBuilder();
        stringToSign.append("POST");
        stringToSign.append("\n");
        if (headers.get("Accept") != null) {
            stringToSign.append(headers.get("Accept"));
        }
        stringToSign.append("\n");
        if (headers.get("Content-MD5") != null) {
            stringToSign.append(headers.get("Content-MD5"));
        }
        stringToSign.append("\n");
        if (headers.get("Content-Type") != null) {
            stringToSign.append(headers.get("Content-Type"));
        }
        stringToSign.append("\n");
        if (headers.get("Date") != null) {
            stringToSign.append(headers.get("Date"));
        }
        stringToSign.append("\n");
        StringBuilder signedBlock = new StringBuilder();
        if (signedHeaderNames != null) {
            // This edits the caller's list in place. The removals are exact-case, while the
            // matching below ignores case.
            signedHeaderNames.remove("X-Ca-Signature");
            signedHeaderNames.remove("Accept");
            signedHeaderNames.remove("Content-MD5");
            signedHeaderNames.remove("Content-Type");
            signedHeaderNames.remove("Date");
            Collections.sort(signedHeaderNames);
            // Output order comes from this case-sensitive key sort of the headers, not from the
            // sorted list, e.g. "X-Ca-Key" is written before "X-Ca-Timestamp".
            TreeMap<String, String> sortedHeaders = new TreeMap<>();
            sortedHeaders.putAll(headers);
            StringBuilder signedNames = new StringBuilder();
            for (Map.Entry<String, String> entry : sortedHeaders.entrySet()) {
                String key = entry.getKey();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                // Only "X-Ca-" headers and headers named in the list are signed
                if (!key.startsWith("X-Ca-")) {
                    boolean listed = false;
                    Iterator<String> iterator = signedHeaderNames.iterator();
                    while (iterator.hasNext()) {
                        if (key.equalsIgnoreCase(iterator.next())) {
                            listed = true;
                            break;
                        }
                    }
                    if (!listed) {
                        continue;
                    }
                }
                // Each signed header adds "Name:value\n", or "Name:\n" for an empty value, and its
                // name joins the comma-separated list.
                signedBlock.append(entry.getKey());
                signedBlock.append(":");
                if (!TextUtils.isEmpty(entry.getValue())) {
                    signedBlock.append(entry.getValue());
                }
                signedBlock.append("\n");
                if (signedNames.length() > 0) {
                    signedNames.append(",");
                }
                signedNames.append(entry.getKey());
            }
            // Only written when the list is non-null. It is put after the TreeMap copy, so this
            // header is not part of the current signature.
            headers.put("X-Ca-Signature-Headers", signedNames.toString());
        }
        // With a null list this block is empty, and the headers contribute only the five fixed
        // lines.
        stringToSign.append(signedBlock.toString());
        StringBuilder pathAndQuery = new StringBuilder();
        if (!TextUtils.isEmpty(path)) {
            pathAndQuery.append(path);
        }
        // Empty keys are dropped here, whereas buildUrl appends their raw value. Values stay
        // unencoded, e.g. params {"b":"2","a":""} give "?a&b=2".
        TreeMap<String, String> sortedParams = new TreeMap<>();
        for (Map.Entry<String, String> paramEntry : params.entrySet()) {
            if (!TextUtils.isEmpty(paramEntry.getKey())) {
                sortedParams.put(paramEntry.getKey(), paramEntry.getValue());
            }
        }
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> sortedEntry : sortedParams.entrySet()) {
            if (!TextUtils.isEmpty(sortedEntry.getKey())) {
                if (query.length() > 0) {
                    query.append("&");
                }
                query.append(sortedEntry.getKey());
                if (!TextUtils.isEmpty(sortedEntry.getValue())) {
                    query.append("=");
                    query.append(sortedEntry.getValue());
                }
            }
        }
        if (query.length() > 0) {
            pathAndQuery.append("?");
            pathAndQuery.append(query);
        }
        stringToSign.append(pathAndQuery.toString());
        // The string is also written to standard error on every call.
        System.err.println(stringToSign);
        return stringToSign.toString();
    }

    /**
     * Each signature is MD5-hashed. An unknown package or any failure gives an empty list.
     */
    public static ArrayList<String> getAppSignatures(Context context, String packageName) {
        ArrayList<String> hashes = new ArrayList<>();
        try {
            Signature[] signatures;
            int length;
            try {
                // GET_SIGNATURES fills PackageInfo.signatures with the package's signing
                // certificates.
                signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                signatures = null;
            }
            // For an unknown package signatures is null here, so reading its length throws and the
            // outer catch returns the list as it stands, which is empty.
            length = signatures.length;
            for (int i = 0; i < length; i++) {
                hashes.add(getSignatureHash(signatures[i], "MD5"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashes;
    }

    // Splits the characters of obscure alternately between the two builders until one reaches
    // shorterLength
    public static void splitInterleaved(boolean keyIsShorter, Integer shorterLength, String obscure, StringBuilder key, StringBuilder secret) {
        char[] chars = obscure.toCharArray();
        // With keyIsShorter, odd indices go to key until its length equals shorterLength, and all
        // else goes to secret. Otherwise this is mirrored with even indices and secret.
        // Lengths include prior content. e.g. true, 2, "abcdef" -> "bd" and "acef".
        for (int i = 0; i < obscure.length(); i++) {
            if (keyIsShorter) {
                // Comparing an int with the Integer unboxes it, so a null shorterLength throws
                // NullPointerException. If key already starts longer than shorterLength, the test
                // never fails and every odd index goes to key.
                if (i % 2 != 0 && key.length() != shorterLength) {
                    key.append(chars[i]);
                } else {
                    secret.append(chars[i]);
                }
            } else if (i % 2 != 1 && secret.length() != shorterLength) {
                secret.append(chars[i]);
            } else {
                key.append(chars[i]);
            }
        }
    }
}
