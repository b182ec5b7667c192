/*
 * Computes SHA-1 digests and HmacSHA1 values in plain Java, and formats bytes as uppercase hex.
 * a(byte[]) resets state from initialState and has pad() extend the message to whole 64-byte
 * blocks. It then loads each block into words with big-endian readInt(), runs compressBlock() on
 * it, and writes the five state words out with writeInt(). The static a(String, String) builds the
 * HMAC inner and outer pads and calls a(byte[]) twice on one instance, which works because of that
 * reset. Each method except the constructor and the four bit helpers catches Throwable, passes it
 * to ExceptionProcessor.processException (again if that call throws) and returns null, -1 or
 * nothing.
 */
package com.mobile.auth.b;

import android.text.TextUtils;

import com.mobile.auth.gatewayauth.ExceptionProcessor;

import java.util.Locale;

/**
 * SHA-1 摘要及 HmacSHA1 计算
 */
public class c_2 {
    /**
     * Tag passed to a_2.a when a(String, String) reports an empty key or a failure.
     */
    private static final String TAG = "c";
    /**
     * Standard SHA-1 initial values. They are copied into state before every hash, so one instance
     * can hash repeatedly.
     */
    private final int[] initialState = {1732584193, -271733879, -1732584194, 271733878, -1009589776};
    /**
     * Running five-word state, read out as the digest. It and words are instance fields, so an
     * instance must not be shared across threads.
     */
    private int[] state;
    /**
     * The 80-word message schedule. Words 0 to 15 are loaded per block and 16 to 79 are expanded
     * in compressBlock().
     */
    private int[] words;

    /**
     * Allocates the state and schedule buffers once; hashMessage() refills their contents for each
     * hash, so one instance can hash several messages in sequence.
     */
    public c_2() {
        this.state = new int[5];
        this.words = new int[80];
    }

    // 循环左移
    private int rotateLeft(int value, int n) {
        // The >>> shifts in zeros, so bits pushed out on the left come back on the right; e.g.
        // rotateLeft(0x80000001, 1) is 0x00000003. It is called only with n of 1, 5 and 30.
        return (value << n) | (value >>> (32 - n));
    }

    /**
     * XOR of all three words, used for rounds 20 to 39 and 60 to 79.
     */
    private int parity(int x, int y, int z) {
        return (x ^ y) ^ z;
    }

    /**
     * Sets each bit that is set in at least two of the three inputs; used for rounds 40 to 59.
     */
    private int majority(int x, int y, int z) {
        return (x & y) | ((x & z) | (y & z));
    }

    /**
     * Takes each bit from y where x has a 1 and from z where x has a 0; e.g. x=1100, y=1010,
     * z=0101 gives 1001. Used for rounds 0 to 19.
     */
    private int choose(int x, int y, int z) {
        return (x & y) | ((~x) & z);
    }

    // 转为大写十六进制字符串，空输入返回 null
    public static String b(byte[] data) {
        try {
            StringBuilder s = new StringBuilder();
            if (data == null || data.length <= 0) {
                return null;
            }
            for (int i = 0; i < data.length; i++) {
                // Masking with 255 turns the signed byte into 0..255, so byte -1 gives "ff" and
                // not "ffffffff".
                int v = data[i] & 255;
                String hv = Integer.toHexString(v).toUpperCase(Locale.CHINA);
                // toHexString drops the leading zero, so byte 10 gives "a"; the padding makes it
                // "0A" and keeps every byte at two characters.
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
    private int hashMessage(byte[] message) {
        try {
            // Resets the running state to the initial values, so a second call does not continue
            // from the previous digest.
            System.arraycopy(this.initialState, 0, this.state, 0, this.initialState.length);
            byte[] paddedMessage = pad(message);
            // pad() returns a multiple of 64 bytes, so this division leaves no remainder; e.g. a
            // 3-byte message gives 1 block and a 60-byte one gives 2.
            int blockCount = paddedMessage.length / 64;
            for (int block = 0; block < blockCount; block++) {
                for (int word = 0; word < 16; word++) {
                    // Each block fills words 0 to 15 as big-endian ints; word i comes from bytes
                    // block*64 + 4i to block*64 + 4i + 3.
                    this.words[word] = readInt(paddedMessage, (block * 64) + (word * 4));
                }
                compressBlock();
            }
            // 20 is the digest length in bytes; -1 marks a caught failure.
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
    private int readInt(byte[] buffer, int offset) {
        try {
            // Masking each byte with 255 stops sign extension, so bytes 01 02 03 04 give
            // 0x01020304 and a byte 0xFF adds only its 8 bits.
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
    private void compressBlock() {
        try {
            // Expands the schedule: each later word is the XOR of the words 3, 8, 14 and 16 places
            // back, rotated left by 1. This needs words 0 to 15 already loaded by hashMessage().
            for (int i = 16; i <= 79; i++) {
                this.words[i] = rotateLeft(this.words[i - 3] ^ this.words[i - 8] ^ this.words[i - 14] ^ this.words[i - 16], 1);
            }
            // Rounds work on a copy, so the block's starting state is still there for the final
            // addition.
            int[] tempState = new int[5];
            for (int i = 0; i < 5; i++) {
                tempState[i] = this.state[i];
            }
            // The four 20-round stages differ only in the bit function and the added constant;
            // each round shifts the five words down one place and rotates the old second word left
            // by 30.
            for (int i = 0; i <= 19; i++) {
                int temp = rotateLeft(tempState[0], 5) + choose(tempState[1], tempState[2], tempState[3]) + tempState[4] + this.words[i] + 1518500249;
                tempState[4] = tempState[3];
                tempState[3] = tempState[2];
                tempState[2] = rotateLeft(tempState[1], 30);
                tempState[1] = tempState[0];
                tempState[0] = temp;
            }
            for (int i = 20; i <= 39; i++) {
                int temp = rotateLeft(tempState[0], 5) + parity(tempState[1], tempState[2], tempState[3]) + tempState[4] + this.words[i] + 1859775393;
                tempState[4] = tempState[3];
                tempState[3] = tempState[2];
                tempState[2] = rotateLeft(tempState[1], 30);
                tempState[1] = tempState[0];
                tempState[0] = temp;
            }
            for (int i = 40; i <= 59; i++) {
                int temp = rotateLeft(tempState[0], 5) + majority(tempState[1], tempState[2], tempState[3]) + tempState[4] + this.words[i] + -1894007588;
                tempState[4] = tempState[3];
                tempState[3] = tempState[2];
                tempState[2] = rotateLeft(tempState[1], 30);
                tempState[1] = tempState[0];
                tempState[0] = temp;
            }
            for (int i = 60; i <= 79; i++) {
                int temp = rotateLeft(tempState[0], 5) + parity(tempState[1], tempState[2], tempState[3]) + tempState[4] + this.words[i] + -899497514;
                tempState[4] = tempState[3];
                tempState[3] = tempState[2];
                tempState[2] = rotateLeft(tempState[1], 30);
                tempState[1] = tempState[0];
                tempState[0] = temp;
            }
            for (int i = 0; i < 5; i++) {
                // Int addition wraps modulo 2^32, which is the addition the digest needs; the sum
                // becomes the starting state for the next block.
                this.state[i] = this.state[i] + tempState[i];
            }
            // Clears all 80 schedule words; the next block reloads 0 to 15 and recomputes the
            // rest, so results do not depend on this.
            for (int i = 0; i < this.words.length; i++) {
                this.words[i] = 0;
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
    private void writeInt(int word, byte[] buffer, int offset) {
        try {
            // Most significant byte first, so 0x01020304 is written as 01 02 03 04; each byte cast
            // keeps only the low 8 bits of its shift.
            buffer[offset] = (byte) (word >>> 24);
            buffer[offset + 1] = (byte) (word >>> 16);
            buffer[offset + 2] = (byte) (word >>> 8);
            buffer[offset + 3] = (byte) word;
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
            // TextUtils.isEmpty is true for both null and "", so either key stops here before any
            // hashing.
            if (TextUtils.isEmpty(key)) {
                com.mobile.auth.a.a_2.a(TAG, "when getHmacSHA1,the key is null");
                return null;
            }
            try {
                byte[] ipad = new byte[64];
                byte[] opad = new byte[64];
                byte[] ptmp = new byte[64];
                // offset starts as the key's byte count and ends up marking where key bytes stop
                // in ptmp.
                int offset = e_2.b(key).length;
                c_2 hashAlgo = new c_2();
                // Keys longer than 64 bytes are replaced by their 20-byte digest, as HMAC
                // requires.
                if (offset > 64) {
                    byte[] temp = hashAlgo.a(e_2.b(key));
                    for (int i = 0; i < temp.length; i++) {
                        ptmp[i] = temp[i];
                    }
                    // A hashed key fills 20 bytes, so zeroing starts there; a key of exactly 64
                    // bytes is copied unhashed.
                    offset = temp.length;
                } else {
                    byte[] b = e_2.b(key);
                    for (int j = 0; j < b.length; j++) {
                        ptmp[j] = b[j];
                    }
                }
                // Fills the rest of the 64-byte block with zeros; e.g. a 5-byte key leaves bytes 5
                // to 63 zero.
                for (int j2 = offset; j2 < 64; j2++) {
                    ptmp[j2] = 0;
                }
                for (int i2 = 0; i2 < 64; i2++) {
                    // XOR with the HMAC inner (0x36) and outer (0x5c) pad bytes.
                    ipad[i2] = (byte) (ptmp[i2] ^ 54);
                    opad[i2] = (byte) (ptmp[i2] ^ 92);
                }
                // Computes hash(opad || hash(ipad || value)) with hashAlgo for both hashes; each
                // a(byte[]) call resets the state first, so the inner hash does not leak into the
                // outer one. The result is 20 bytes.
                return hashAlgo.a(concat(opad, hashAlgo.a(concat(ipad, e_2.b(value)))));
            } catch (Throwable e) {
                // Failures in the HMAC steps go to a_2.a with TAG and return null; only failures
                // outside this block reach ExceptionProcessor.
                com.mobile.auth.a.a_2.a(TAG, "getHmacSHA1 error", e);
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
            // Leaves the final digest words in state; the loop then writes the five words
            // big-endian into 20 bytes.
            hashMessage(message);
            byte[] hashOutput = new byte[20];
            for (int word = 0; word < this.state.length; word++) {
                writeInt(this.state[word], hashOutput, word * 4);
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
    private static byte[] concat(byte[] first, byte[] second) {
        try {
            // first is followed by second; e.g. lengths 64 and 20 give an 84-byte array. A null
            // argument throws, is caught and gives null.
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
    private byte[] pad(byte[] message) {
        try {
            int trailerLength;
            int length = message.length;
            // r is the length of the last partial block; the 0x80 marker byte plus 8 length bytes
            // need 9 free bytes, so only r below 56 fits in one block.
            int r = length % 64;
            int newLength;
            if (r < 56) {
                // e.g. 3 bytes: r=3 gives 52 zero bytes and a total of 64 = 3 + 1 + 52 + 8.
                trailerLength = 55 - r;
                newLength = length - r + 64;
            } else if (r == 56) {
                // r of 56 or more spills into an extra block; e.g. 60 bytes gives 59 zeros and 128
                // = 60 + 1 + 59 + 8. This r==56 branch gives the same numbers as the general one.
                trailerLength = 63;
                newLength = length + 72;
            } else {
                trailerLength = 119 - r;
                newLength = length + 64 - r + 64;
            }
            byte[] appended = new byte[newLength];
            System.arraycopy(message, 0, appended, 0, length);
            // Byte.MIN_VALUE is the 0x80 byte, a single 1 bit right after the message.
            appended[length] = Byte.MIN_VALUE;
            int position = length + 1;
            for (int i = 0; i < trailerLength; i++) {
                appended[position] = 0;
                position++;
            }
            // Bit length as a long, so messages of 2^28 bytes or more do not overflow int; it
            // fills the last 8 bytes, most significant first.
            long bitLength = ((long) length) * 8;
            appended[position] = (byte) (bitLength >> 56);
            appended[position + 1] = (byte) (255 & (bitLength >> 48));
            appended[position + 2] = (byte) (255 & (bitLength >> 40));
            appended[position + 3] = (byte) (255 & (bitLength >> 32));
            appended[position + 4] = (byte) (255 & (bitLength >> 24));
            appended[position + 5] = (byte) (255 & (bitLength >> 16));
            appended[position + 6] = (byte) (255 & (bitLength >> 8));
            appended[position + 7] = (byte) (bitLength & 255);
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
