/*
 * Hashes a file's bytes with MD5, reading 8 KB at a time so the whole file is never held in
 * memory, and returns the hex text. The stream is closed in every case, and an error while closing
 * it is ignored.
 */
package com.calberio.sdk.dexshell.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class Security {

    /**
     * 文件内容的md5(小写十六进制); 文件不存在或读取失败返回null
     */
    public static String md5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int count;
            while ((count = in.read(buf)) != -1) {
                digest.update(buf, 0, count);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff turns each byte into exactly two hex digits, so the result is
                // always 32 characters long. A byte of -1 becomes "ff", not a negative number.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
