package codec;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

/**
 * The SMS protocol's body encoding: the JSON text travels as Base64 of its UTF-8 bytes.
 */
public final class PayloadCodec {
    private PayloadCodec() {
    }

    /** Null stays null, so the caller can reject it. */
    public static String encode(String json) {
        if (json == null) {
            return null;
        }
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Throws IllegalArgumentException when the text is not Base64. */
    public static String decode(String body) {
        return new String(Base64.decode(body, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static void log(String body) {
        Log.d("UMSMS", String.valueOf(body));
    }
}
