package com.cydevan.tianshuaicampus.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具
 */
public class ImgUtils {

    /**
     * The image type read from the file's first bytes: "jpg", "png", "gif", "bmp" or "webp".
     * Any other content, or a file that cannot be read, gives an empty string, whatever the
     * file name says.
     */
    public static String getFileType(String filePath) {
        byte[] b = new byte[12];
        int n;
        try (InputStream in = new FileInputStream(filePath)) {
            n = in.read(b);
        } catch (IOException e) {
            return "";
        }
        if (n >= 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8 && (b[2] & 0xFF) == 0xFF) {
            return "jpg";
        }
        if (n >= 4 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "png";
        }
        if (n >= 4 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') {
            return "gif";
        }
        if (n >= 2 && b[0] == 'B' && b[1] == 'M') {
            return "bmp";
        }
        if (n >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return "webp";
        }
        return "";
    }
}
