/*
 * Produces a blurred, shrunken copy of an image, typically for backgrounds. GetUrlBitmap loads the
 * image from the network or a local file, scales it down and hands it to doBlur. doBlur runs
 * alternating horizontal and vertical box passes through boxBlur over an int pixel array. The blur
 * stays cheap because it runs on the reduced image.
 */
package com.cydevan.tianshuaicampus.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片模糊: loads an image, shrinks it and blurs it. Does network and pixel work, so call it off
 * the main thread.
 */
public class FastBlurUtil {

    /**
     * Radius in pixels of the already reduced image, so the visible blur grows with scaleRatio.
     */
    private static final int BLUR_RADIUS = 8;

    /**
     * Loads the image at url (http(s) or a local path), shrinks it by scaleRatio and blurs it.
     * Returns null when the image cannot be loaded.
     */
    public static Bitmap GetUrlBitmap(String url, int scaleRatio) {
        Bitmap origin = null;
        try {
            // Only http and https URLs go over the network; any other non-null string is treated
            // as a file path.
            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                // 10-second limits on connecting and on reading, so a stalled server ends in an
                // exception rather than hanging.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                try (InputStream in = conn.getInputStream()) {
                    origin = BitmapFactory.decodeStream(in);
                } finally {
                    // Disconnects after the stream is closed, whether or not decoding succeeded.
                    conn.disconnect();
                }
            } else if (url != null) {
                origin = BitmapFactory.decodeFile(url);
            }
        } catch (Exception e) {
            LogUtils.e(e, e.getMessage(), "FastBlurUtil");
        }
        if (origin == null) {
            return null;
        }
        // A ratio below 1 counts as 1, and each side is kept at least 1 pixel. Example: 1080x720
        // with ratio 8 gives 135x90.
        int ratio = Math.max(1, scaleRatio);
        int w = Math.max(1, origin.getWidth() / ratio);
        int h = Math.max(1, origin.getHeight() / ratio);
        Bitmap small = Bitmap.createScaledBitmap(origin, w, h, true);
        return doBlur(small, BLUR_RADIUS);
    }

    /**
     * Three box-blur passes in each direction, which comes close to a gaussian blur.
     */
    public static Bitmap doBlur(Bitmap source, int radius) {
        // Works on a mutable ARGB_8888 copy, so the source bitmap is left unchanged.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        // Each pass blurs rows from pix into tmp, then columns from tmp back into pix, so pix
        // holds the result after the loop.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pix, tmp, w, h, radius, true);
            boxBlur(tmp, pix, w, h, radius, false);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * One running-sum pass along rows (horizontal) or columns, edges clamped.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        // Window width. With radius 8 each output pixel averages 17 inputs per direction.
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, rr = 0, g = 0, b = 0;
            // Primes the window sums centred on index 0. Clamped indices repeat the edge pixel for
            // positions before the start.
            for (int i = -r; i <= r; i++) {
                int p = in[index(line, clamp(i, len), w, horizontal)];
                // Alpha uses an unsigned shift so an opaque pixel adds 255, not a negative value.
                a += p >>> 24;
                rr += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int i = 0; i < len; i++) {
                // Writes the current average, then slides the window one step by dropping pixel
                // i-r and adding pixel i+r+1, clamped at both ends. Each step costs the same
                // whatever the radius.
                out[index(line, i, w, horizontal)] = ((a / div) << 24) | ((rr / div) << 16) | ((g / div) << 8) | (b / div);
                int pOut = in[index(line, clamp(i - r, len), w, horizontal)];
                int pIn = in[index(line, clamp(i + r + 1, len), w, horizontal)];
                a += (pIn >>> 24) - (pOut >>> 24);
                rr += ((pIn >> 16) & 0xFF) - ((pOut >> 16) & 0xFF);
                g += ((pIn >> 8) & 0xFF) - ((pOut >> 8) & 0xFF);
                b += (pIn & 0xFF) - (pOut & 0xFF);
            }
        }
    }

    /**
     * Out-of-range positions map to the nearest edge pixel.
     */
    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    /**
     * Row-major position: a horizontal pass walks along row line, a vertical pass down column
     * line.
     */
    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
