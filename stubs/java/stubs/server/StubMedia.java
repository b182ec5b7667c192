// Stand-in media for the app's API server, which cannot be had: placeholder PNG covers and WAV episodes made in code.
package stubs.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

/** Makes the bytes that /media/... answers with, and parses the Range header those answers honour. */
final class StubMedia {

    static final int SAMPLE_RATE = 8000;
    static final int SECONDS = 3;

    private static final int[] PALETTE = {
        0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC, 0xF06292, 0x7986CB,
        0xAED581, 0xFF8A65, 0x90A4AE, 0x4FC3F7
    };

    private static final Map<String, byte[]> PNG_CACHE = new ConcurrentHashMap<>();

    private StubMedia() {}

    /** A solid-colour PNG (3:4, like the app's covers) whose colour follows from the key. */
    static byte[] png(String key, int width, int height) {
        return PNG_CACHE.computeIfAbsent(key + "@" + width + "x" + height, k -> {
            int rgb = PALETTE[Math.floorMod(key.hashCode(), PALETTE.length)];
            BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    /**
     * A RIFF/WAVE file: 16-bit PCM, mono, 8000 Hz, SECONDS long, a quiet sine tone whose pitch
     * follows the episode number, with 20 ms fades so it starts and ends silent.
     */
    static byte[] wav(int videoId, int episode) {
        int samples = SAMPLE_RATE * SECONDS;
        int dataLen = samples * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + dataLen).order(ByteOrder.LITTLE_ENDIAN);
        b.put(new byte[] {'R', 'I', 'F', 'F'}).putInt(36 + dataLen).put(new byte[] {'W', 'A', 'V', 'E'});
        b.put(new byte[] {'f', 'm', 't', ' '}).putInt(16).putShort((short) 1).putShort((short) 1)
            .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        b.put(new byte[] {'d', 'a', 't', 'a'}).putInt(dataLen);
        double freq = 220 + 20 * (videoId % 10) + 55 * ((episode - 1) % 8);
        int fade = SAMPLE_RATE / 50;
        for (int i = 0; i < samples; i++) {
            double env = Math.min(1.0, Math.min(i, samples - 1 - i) / (double) fade);
            b.putShort((short) Math.round(1200 * env * Math.sin(2 * Math.PI * freq * i / SAMPLE_RATE)));
        }
        return b.array();
    }

    /**
     * The byte range a "Range: bytes=..." header asks for, as {start, endInclusive}; null means
     * "send it all" (no header, a form not understood, or several ranges); {-1, -1} means the
     * range cannot be satisfied (answer 416).
     */
    static long[] range(String header, long length) {
        if (header == null || !header.trim().startsWith("bytes=")) {
            return null;
        }
        String spec = header.trim().substring(6).trim();
        if (spec.contains(",")) {
            return null;
        }
        int dash = spec.indexOf('-');
        if (dash < 0) {
            return null;
        }
        try {
            String a = spec.substring(0, dash).trim();
            String z = spec.substring(dash + 1).trim();
            long start;
            long end;
            if (a.isEmpty()) {
                long suffix = Long.parseLong(z);
                if (suffix <= 0) {
                    return new long[] {-1, -1};
                }
                start = Math.max(0, length - suffix);
                end = length - 1;
            } else {
                start = Long.parseLong(a);
                end = z.isEmpty() ? length - 1 : Math.min(Long.parseLong(z), length - 1);
            }
            if (start >= length || start > end) {
                return new long[] {-1, -1};
            }
            return new long[] {start, end};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
