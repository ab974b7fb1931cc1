/* Part of the API server stand-in: writes small PNG pictures (seed images and order QR images) without AWT. */
package com.cydevan.apistub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {

    private Png() {
    }

    /** A 64x64 picture in one colour taken from the name. */
    static byte[] solid(String name) {
        int c = name.hashCode();
        boolean[][] px = new boolean[64][64];
        return encode(px, 0xFF000000 | (c & 0x7F7F7F) | 0x404040, 0);
    }

    /** A 25x25-module black and white grid (finder squares in three corners, the rest from the text's hash). */
    static byte[] grid(String text) {
        int n = 25, scale = 8;
        boolean[][] m = new boolean[n][n];
        java.util.Random rnd = new java.util.Random(text.hashCode());
        for (int y = 0; y < n; y++) for (int x = 0; x < n; x++) m[y][x] = rnd.nextBoolean();
        int[][] corners = {{0, 0}, {n - 7, 0}, {0, n - 7}};
        for (int[] c : corners)
            for (int y = 0; y < 7; y++)
                for (int x = 0; x < 7; x++)
                    m[c[1] + y][c[0] + x] = x == 0 || y == 0 || x == 6 || y == 6 || (x > 1 && x < 5 && y > 1 && y < 5);
        boolean[][] px = new boolean[(n + 2) * scale][(n + 2) * scale];
        for (int y = 0; y < px.length; y++)
            for (int x = 0; x < px.length; x++) {
                int my = y / scale - 1, mx = x / scale - 1;
                px[y][x] = my >= 0 && mx >= 0 && my < n && mx < n && m[my][mx];
            }
        return encode(px, 0xFFFFFFFF, 0xFF000000);
    }

    private static byte[] encode(boolean[][] px, int off, int on) {
        try {
            int h = px.length, w = px[0].length;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (boolean[] row : px) {
                    z.write(0);
                    for (boolean b : row) {
                        int c = b ? on : off;
                        z.write(c >> 16);
                        z.write(c >> 8);
                        z.write(c);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
