/*
 * Stores an id string in a hidden file under the external storage root and reads it back. It also
 * checks whether that storage can be written, either by a test write or by the runtime permission
 * state. Writer and reader share the path .bgsdk/.bguuid.bat. The reader returns an empty string
 * when the file is missing, storage is not mounted or reading fails, so callers cannot tell these
 * cases apart.
 */
package com.bg.bg_sdk.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;

import com.bg.bg_sdk.BGSdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class FileUtil {

    public static void writeBgUuidToSd(String uuid) {
        // 如果sdcard存在
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 获得sdcard上 sd卡根目录的文件对象
            File sdDir = Environment.getExternalStorageDirectory();//获取根目录
            File f = new File(sdDir, ".bgsdk/.bguuid.bat");
            // mkdirs creates the .bgsdk directory when absent and its result is ignored; if
            // creation fails, opening the stream throws and the catch below logs it.
            f.getParentFile().mkdirs();
            try (FileOutputStream fout = new FileOutputStream(f)) {
                // getBytes uses the platform default charset, and the reader decodes with the
                // default charset too, so plain text round-trips.
                fout.write(uuid.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getBgUuidFormSd() {
        File sdDir = Environment.getExternalStorageDirectory();//获取根目录
        File f = new File(sdDir, ".bgsdk/.bguuid.bat");
        if (!f.exists())
            return "";

        StringBuilder builder = new StringBuilder();
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try (FileInputStream fin = new FileInputStream(f)) {
                BufferedReader in = new BufferedReader(new InputStreamReader(fin));
                String line;
                // readLine drops line terminators and lines are joined directly, so a file holding
                // "ab\ncd" reads back as "abcd".
                while ((line = in.readLine()) != null) {
                    builder.append(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    public static boolean getWritePermiss() {
        boolean writable = false;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 获得sdcard上 sd卡根目录的文件对象
            File sdDir = Environment.getExternalStorageDirectory();//获取根目录
            File f = new File(sdDir, ".bgsdk/.bgwritetest.bat");
            f.getParentFile().mkdirs();
            // writable becomes true only after both the open and the write succeed; the test file
            // is left in place.
            try (FileOutputStream fout = new FileOutputStream(f)) {
                fout.write(("bgwrite").getBytes());
                writable = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return writable;
    }

    public static boolean getWritePermiss2() {
        // Below API 23 (M) storage permissions are granted at install time, so no runtime check is
        // made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        int writePermiss = ActivityCompat.checkSelfPermission(BGSdk.getInstance().getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermiss = ActivityCompat.checkSelfPermission(BGSdk.getInstance().getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        // True only when both read and write storage permissions are granted.
        return writePermiss == PackageManager.PERMISSION_GRANTED && readPermiss == PackageManager.PERMISSION_GRANTED;
    }
}
