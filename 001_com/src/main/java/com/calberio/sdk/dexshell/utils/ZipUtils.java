/*
 * Extracts part of a zip archive to disk. It walks all the entries and copies each one whose name
 * starts with the given prefix.
 */
package com.calberio.sdk.dexshell.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {

    /**
     * 把zip里名字以prefix开头的条目按原相对路径解压到destDir
     */
    public static boolean zipToFile(File zip, String prefix, String destDir) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zip);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Names keep their prefix. With the prefix "libs/", the entry "libs/x86/a.so" is
                // written to destDir/libs/x86/a.so.
                if (!entry.getName().startsWith(prefix)) {
                    continue;
                }
                File outFile = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    outFile.mkdirs();
                    continue;
                }
                // An archive may list a file without its folder entries, so the parent folders are
                // created before writing.
                outFile.getParentFile().mkdirs();
                InputStream in = zipFile.getInputStream(entry);
                OutputStream out = new FileOutputStream(outFile);
                try {
                    byte[] buf = new byte[8192];
                    int count;
                    while ((count = in.read(buf)) != -1) {
                        out.write(buf, 0, count);
                    }
                } finally {
                    // Both streams are closed even when the copy fails, and the exception then
                    // reaches the outer catch.
                    out.close();
                    in.close();
                }
            }
            // Returns true only if every matching entry was written, and also when no entry
            // matches. On false, files already written stay on disk.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
