package com.mobile.auth.b;

import android.text.TextUtils;

import com.mobile.auth.gatewayauth.ExceptionProcessor;

import java.util.Locale;

/**
 * SHA-1 摘要及 HmacSHA1 计算
 */
public class c_2 {
    /**
     * Tag passed along with the getHmacSHA1 messages below.
     */
    private static final String a = "c";
    /**
     * Standard SHA-1 initial values. They are copied into c before every hash, so one instance can
     * hash repeatedly.
     */
    private final int[] b = {1732584193, -271733879, -1732584194, 271733878, -1009589776};
    /**
     * Running five-word state, read out as the digest. It and d are instance fields, so an
     * instance must not be shared across threads.
     */
    private int[] c;
    /**
     * The 80-word message schedule. Words 0 to 15 are loaded per block and 16 to 79 are expanded
     * in a().
     */
    private int[] d;

    public c_2() {
        this.c = new int[5];
        this.d = new int[80];
    }

    // 循环左移
    private int a(int value, int n) {
        // Callers use only shifts of 1, 5 and 30.
        return (value << n) | (value >>> (32 - n));
    }

    /**
     * Parity function, used in rounds 20 to 39 and 60 to 79.
     */
    private int b(int x, int y, int z) {
        return (x ^ y) ^ z;
    }

    /**
     * Majority function, used in rounds 40 to 59.
     */
    private int c(int x, int y, int z) {
        return (x & y) | ((x & z) | (y & z));
    }

    /**
     * Choose function: bits of y where x is 1 and of z where x is 0. Used in rounds 0 to 19.
     */
    private int a(int x, int y, int z) {
        return (x & y) | ((~x) & z);
    }

    // 转为大写十六进制字符串，空输入返回 null
    public static String b(byte[] data) {
        try {
            StringBuilder s = new StringBuilder("");
            if (data == null || data.length <= 0) {
                return null;
            }
            for (int i = 0; i < data.length; i++) {
                int v = data[i] & 255;
                // A fixed locale keeps the output independent of the device locale. For example,
                // bytes 0A FF give "0AFF".
                String hv = Integer.toHexString(v).toUpperCase(Locale.CHINA);
                // Pads single digits so every byte takes exactly two characters.
                if (hv.length() < 2) {
                    s.append(0);
                }
                s.append(hv);
            }
            return s.toString();
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
                return null;
            } catch (Throwable th) {
                ExceptionProcessor.processException(th);
                return null;
            }
        }
    }

    // 按 64 字节分块处理整条消息
    private int c(byte[] message) {
        try {
            int[] initial = this.b;
            // Resets the state so a previous hash does not carry into this one.
            System.arraycopy(initial, 0, this.c, 0, initial.length);
            byte[] paddedMessage = d(message);
            // The padded length is always a multiple of 64, so no bytes are left over.
            int blockCount = paddedMessage.length / 64;
            for (int blockNick = 0; blockNick < blockCount; blockNick++) {
                for (int wordNick = 0; wordNick < 16; wordNick++) {
                    this.d[wordNick] = a(paddedMessage, (blockNick * 64) + (wordNick * 4));
                }
                a();
            }
            // 20 is the digest length and -1 means failure. a(byte[]) ignores this value.
            return 20;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
                return -1;
            } catch (Throwable th) {
                ExceptionProcessor.processException(th);
                return -1;
            }
        }
    }

    // 按大端序读取 4 字节
    private int a(byte[] buffer, int offset) {
        try {
            // Example: bytes 01 02 03 04 give 0x01020304.
            return (buffer[offset + 3] & 255) | ((buffer[offset] & 255) << 24) | ((buffer[offset + 1] & 255) << 16) | ((buffer[offset + 2] & 255) << 8);
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
                return -1;
            } catch (Throwable th) {
                ExceptionProcessor.processException(th);
                return -1;
            }
        }
    }

    // 单个分块的 80 轮压缩
    private void a() {
        try {
            for (int i = 16; i <= 79; i++) {
                int[] words = this.d;
                // Schedule expansion with a rotate left by 1.
                words[i] = a(words[i - 3] ^ words[i - 8] ^ words[i - 14] ^ words[i - 16], 1);
            }
            int[] tempState = new int[5];
            for (int i2 = 0; i2 < 5; i2++) {
                tempState[i2] = this.c[i2];
            }
            for (int i3 = 0; i3 <= 19; i3++) {
                // Standard SHA-1 round constant for rounds 0 to 19. The int sums wrap modulo 2^32
                // as SHA-1 requires.
                int temp = a(tempState[0], 5) + a(tempState[1], tempState[2], tempState[3]) + tempState[4] + this.d[i3] + 1518500249;
                tempState[4] = tempState[3];
                tempState[3] = tempState[2];
                tempState[2] = a(tempState[1], 30);
                tempState[1] = tempState[0];
                tempState[0] = temp;
            }
            for (int i4 = 20; i4 <= 39; i4++) {
                int temp2 = a(tempState[0], 5) + b(tempState[1], tempState[2], tempState[3]) + tempState[4] + this.d[i4] + 1859775393;
                tempState[4] = tempState[3];
                tempState[3] = tempState[2];
                tempState[2] = a(tempState[1], 30);
                tempState[1] = tempState[0];
                tempState[0] = temp2;
            }
            for (int i5 = 40; i5 <= 59; i5++) {
                int temp3 = a(tempState[0], 5) + c(tempState[1], tempState[2], tempState[3]) + tempState[4] + this.d[i5] + -1894007588;
                tempState[4] = tempState[3];
                tempState[3] = tempState[2];
                tempState[2] = a(tempState[1], 30);
                tempState[1] = tempState[0];
                tempState[0] = temp3;
            }
            for (int i6 = 60; i6 <= 79; i6++) {
                int temp4 = a(tempState[0], 5) + b(tempState[1], tempState[2], tempState[3]) + tempState[4] + this.d[i6] + -899497514;
                tempState[4] = tempState[3];
                tempState[3] = tempState[2];
                tempState[2] = a(tempState[1], 30);
                tempState[1] = tempState[0];
                tempState[0] = temp4;
            }
            for (int i7 = 0; i7 < 5; i7++) {
                int[] state = this.c;
                // Adds this block's result into the running state, wrapping modulo 2^32.
                state[i7] = state[i7] + tempState[i7];
            }
            for (int i8 = 0; i8 < this.d.length; i8++) {
                // Clears the schedule before the next block is loaded.
                this.d[i8] = 0;
            }
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable th) {
                ExceptionProcessor.processException(th);
            }
        }
    }

    // 按大端序写入 4 字节
    private void a(int wd, byte[] buffer, int offset) {
        try {
            buffer[offset] = (byte) (wd >>> 24);
            buffer[offset + 1] = (byte) (wd >>> 16);
            buffer[offset + 2] = (byte) (wd >>> 8);
            buffer[offset + 3] = (byte) wd;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable th) {
                ExceptionProcessor.processException(th);
            }
        }
    }

    // HmacSHA1，key 为空或出错时返回 null
    public static byte[] a(String value, String key) {
        try {
            // A null or empty key returns null before any hashing.
            if (TextUtils.isEmpty(key)) {
                com.mobile.auth.a.a_2.a(a, "when getHmacSHA1,the key is null");
                return null;
            }
            try {
                byte[] reserve = new byte[64];
                byte[] opad = new byte[64];
                byte[] ptmp = new byte[64];
                int offset = e_2.b(key).length;
                // One instance serves three hashes. c(byte[]) resets the state each time.
                c_2 hashAlgo = new c_2();
                // Keys longer than 64 bytes are replaced by their 20-byte digest, as HMAC
                // requires.
                if (offset > 64) {
                    byte[] temp = hashAlgo.a(e_2.b(key));
                    for (int i = 0; i < temp.length; i++) {
                        ptmp[i] = temp[i];
                    }
                    offset = temp.length;
                } else {
                    byte[] b = e_2.b(key);
                    for (int j = 0; j < b.length; j++) {
                        ptmp[j] = b[j];
                    }
                }
                for (int j2 = offset; j2 < 64; j2++) {
                    ptmp[j2] = 0;
                }
                for (int i2 = 0; i2 < 64; i2++) {
                    // 0x36 and 0x5C are the HMAC inner and outer pad bytes.
                    reserve[i2] = (byte) (ptmp[i2] ^ 54);
                    opad[i2] = (byte) (ptmp[i2] ^ 92);
                }
                // HMAC is computed as H(opad || H(ipad || message)), which yields 20 bytes.
                return hashAlgo.a(a(opad, hashAlgo.a(a(reserve, e_2.b(value)))));
            } catch (Throwable e) {
                com.mobile.auth.a.a_2.a(a, "getHmacSHA1 error", e);
                return null;
            }
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
                return null;
            } catch (Throwable th) {
                ExceptionProcessor.processException(th);
                return null;
            }
        }
    }

    // 计算 20 字节的 SHA-1 摘要
    public byte[] a(byte[] message) {
        try {
            c(message);
            // Five state words, each written big-endian, give 5 × 4 = 20 bytes.
            byte[] hashOutput = new byte[20];
            for (int wordNick = 0; wordNick < this.c.length; wordNick++) {
                a(this.c[wordNick], hashOutput, wordNick * 4);
            }
            return hashOutput;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
                return null;
            } catch (Throwable th) {
                ExceptionProcessor.processException(th);
                return null;
            }
        }
    }

    // 拼接两个字节数组
    private static byte[] a(byte[] first, byte[] second) {
        try {
            // A null array throws here and the catch returns null.
            byte[] concatB = new byte[first.length + second.length];
            for (int i = 0; i < first.length; i++) {
                concatB[i] = first[i];
            }
            for (int i2 = 0; i2 < second.length; i2++) {
                concatB[first.length + i2] = second[i2];
            }
            return concatB;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
                return null;
            } catch (Throwable th) {
                ExceptionProcessor.processException(th);
                return null;
            }
        }
    }

    // 填充：追加 0x80、补零，末尾写入 64 位消息位长
    private byte[] d(byte[] message) {
        try {
            int trailerLength;
            int length = message.length;
            int r = length % 64;
            int newLength;
            // Examples: length 3 gives r 3, trailer 52 and total 64 (3+1+52+8). Length 56 gives
            // total 128 (56+1+63+8). Length 60 gives trailer 59 and total 128 (60+1+59+8).
            if (r < 56) {
                trailerLength = 55 - r;
                newLength = length - r + 64;
            } else if (r == 56) {
                trailerLength = 63;
                newLength = length + 72;
            } else {
                trailerLength = 119 - r;
                newLength = length + 64 - r + 64;
            }
            byte[] appended = new byte[newLength];
            System.arraycopy(message, 0, appended, 0, length);
            int wPNick = length;
            int trailerLengthNick = trailerLength;
            int wPNick2 = wPNick + 1;
            // The 0x80 marker byte goes directly after the message.
            appended[wPNick] = Byte.MIN_VALUE;
            int wPNick3 = wPNick2;
            for (int i = 0; i < trailerLengthNick; i++) {
                appended[wPNick3] = 0;
                wPNick3++;
            }
            // A long keeps the bit count from overflowing for messages of 256 MiB or more.
            long bitLength = ((long) length) * 8;
            // The bit length fills the last 8 bytes, big-endian.
            appended[wPNick3] = (byte) ((int) (bitLength >> 56));
            appended[wPNick3 + 1] = (byte) ((int) (255 & (bitLength >> 48)));
            appended[wPNick3 + 2] = (byte) ((int) (255 & (bitLength >> 40)));
            appended[wPNick3 + 3] = (byte) ((int) (255 & (bitLength >> 32)));
            appended[wPNick3 + 4] = (byte) ((int) (255 & (bitLength >> 24)));
            int wPNick4 = wPNick3 + 6;
            appended[wPNick3 + 5] = (byte) ((int) (255 & (bitLength >> 16)));
            int wPNick5 = wPNick4 + 1;
            appended[wPNick4] = (byte) ((int) (255 & (bitLength >> 8)));
            appended[wPNick5] = (byte) ((int) (bitLength & 255));
            return appended;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
                return null;
            } catch (Throwable th) {
                ExceptionProcessor.processException(th);
                return null;
            }
        }
    }
}
