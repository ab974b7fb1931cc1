/*
 * Reads a whole file into memory as a byte array, copying it through an 8192-byte buffer.
 */
package com.cydevan.tianshuaicampus.discovery.richEditorConfig;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件读取
 */
public class FileIOUtil {

    /**
     * The whole file as bytes, or null when it is missing or unreadable.
     */
    public static byte[] readFile2BytesByStream(String filePath) {
        if (filePath == null) {
            return null;
        }
        // try-with-resources closes the stream on success and on failure. A missing file raises
        // FileNotFoundException, an IOException, so it also ends in null.
        try (InputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // An empty file yields an empty array, not null, so null means only a null path or a
            // read failure.
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
