package com.calberio.sdk.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.bg.bg_sdk.dexcore.util.LOG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class FileUtil {
    private static List<String> devMounts = new ArrayList<>();

    private static List<String> needChmodPaths = new ArrayList<>();

    private static List<String> firstDevMountsPathOrder = new ArrayList<>();

    /**
     * Makes sure the keytrans folder exists under the app's private files directory and returns
     * its path with a trailing slash.
     */
    public static String getKeyTransPath(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(context.getFilesDir().getAbsolutePath());
        sb.append("/keytrans/");
        File file = new File(sb.toString());
        if (!file.exists()) {
            file.mkdirs();
        }
        return sb.toString();
    }

    /**
     * Get Xiaoy test environment accessible parent directory
     *
     * @return Parent directory
     */
    public static String getXiaoyTestEveromentPath() {
        StringBuilder sb = new StringBuilder();
        // When no storage root is writable, getDefPath returns an empty string, so this becomes
        // the root-based path "/xiaoy/test/".
        sb.append(getDefPath());
        sb.append("/xiaoy/test/");
        File file = new File(sb.toString());
        if (!file.exists()) {
            file.mkdirs();
        }
        return sb.toString();
    }

    /**
     * Create all missing parent directories
     *
     * @param path documents need to build
     */
    public static void makesureFolder(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // If the directory path does not exist then create
            file.mkdirs();
        }
    }

    /**
     * Generate a file
     *
     * @param filePath file path
     * @return Return File object
     */
    public static File getFile(String filePath) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        // A bare file name has no parent folder to make.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Only an empty directory can be deleted this way; a folder that stays gives no file.
        if (file.exists() && file.isDirectory()) {
            /**
             * If there is a directory exists file directory, delete it first.
             */
            if (!file.delete()) {
                return null;
            }
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return file;
    }

    /**
     * Read the file as a string
     *
     * @param file documents need to convert text
     * @return Read the text
     * @throws IOException Could not read in case an exception
     */
    public static String readTextFile(File file) throws IOException {
        InputStream in = null;
        String text;
        try {
            in = new FileInputStream(file);
            // The stream is closed here as well as inside readTextInputStream, so it is closed
            // twice.
            text = readTextInputStream(in);
        } finally {
            if (in != null) {
                in.close();
            }
        }
        return text;
    }

    /**
     * Read the input stream into a string using the default charset
     *
     * @param input stream need to convert text
     * @return Read the text
     * @throws IOException Could not read in case an exception
     */
    public static String readTextInputStream(InputStream input) throws IOException {
        StringBuffer buffer = new StringBuffer();
        BufferedReader in = null;
        String line;
        try {
            in = new BufferedReader(new InputStreamReader(input));

            while ((line = in.readLine()) != null) {
                buffer.append(line);
                // Every line, the last one included, ends with CRLF whatever the original line
                // endings were. A file with no trailing newline gains one.
                buffer.append("\r\n");
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
        return buffer.toString();
    }

    /**
     * Write the string to the file using the default charset
     *
     * @param file text conversion to the file
     * @param text Text
     * @throws IOException in case of an exception can not write the text to the file
     */
    public static void writeTextFile(File file, String text) throws IOException {
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(new FileOutputStream(file));
            // Uses the platform default charset, the same one readTextInputStream reads with.
            out.write(text.getBytes());
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Copy a file using a 5 K buffer
     *
     * @param src  file is copied files
     * @param desc file is the target file
     * @throws IOException Could not read and write files in case an exception
     */
    public static void copyFile(File src, File desc) throws IOException {
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new FileInputStream(src));
            out = new BufferedOutputStream(new FileOutputStream(desc));
            byte[] buf = new byte[1024 * 5];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * recursively calculate the size of the folder internal
     */
    public static long getFileSize(File f) {
        long size = 0;
        // listFiles returns null for a plain file (its size is its length) or an unreadable directory.
        File flist[] = f.listFiles();
        if (flist == null) {
            return f.isFile() ? f.length() : size;
        }
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSize(flist[i]);
            } else {
                size = size + flist[i].length();
            }
        }
        return size;
    }

    /**
     * delete file or folder
     */
    public static boolean delete(File f) {
        LOG.i("bgsdk", "删除文件-->" + f.getAbsolutePath());
        if (f.isDirectory()) {
            // 判断子文件
            File[] files = f.listFiles();
            if (files == null || files.length == 0) {
                return deleteFileSafely(f);
            } else {
                for (File file : files) {
                    // 递归删除内部文件
                    boolean success = delete(file);
                    // Stops at the first child that cannot be deleted, so the folder is left
                    // partly deleted.
                    if (!success) {
                        return false;
                    }
                }
            }
            return deleteFileSafely(f);
        } else {
            return deleteFileSafely(f);
        }
    }

    /**
     * Rename to be deleted and then delete the file, in order to solve the problem File.delete () method can not delete some documents.
     *
     * @param file file
     * @return true: delete successful; false: delete failed
     */
    private static boolean deleteFileSafely(File file) {
        if (file != null) {
            // The temporary name is the current time in milliseconds. Two deletions in the same
            // folder within one millisecond would pick the same name.
            String tmpPath = file.getParent() + File.separator + System.currentTimeMillis();
            File tmp = new File(tmpPath);
            boolean renameSuccess = file.renameTo(tmp);
            boolean deleteSuccess = tmp.delete();
            // If the rename fails, the file keeps its old name and stays in place, and false is
            // returned.
            return renameSuccess && deleteSuccess;
        }
        return false;
    }

    public static List<String> getDevMounts() {
        // Scans when no mount is known yet. The copy returned may be empty.
        if (devMounts == null || devMounts.size() == 0) {
            scanDevMounts();
        }
        return new ArrayList<String>(devMounts);
    }

    /**
     * Get the first writable storage root path, removing unwritable ones on the way
     *
     * @return the path, or an empty string if none is writable
     */
    public static String getDefPath() {
        if (devMounts == null || devMounts.size() == 0) {
            scanDevMounts();
        }

        // Roots that are no longer writable are removed from the shared list for good. Stepping i
        // back keeps the next entry from being skipped after a removal.
        for (int i = 0; i < devMounts.size(); i++) {
            File file = new File(devMounts.get(i));
            if (file.exists() && file.canWrite()) {
                return devMounts.get(i);
            } else {
                // The call is remove(Object), so it removes the first equal string.
                devMounts.remove(devMounts.get(i));
                i--;
            }
        }
        // Returns an empty string when no root is writable, and each later call rescans.
        return "";
    }

    /**
     * can not read, write Remove the expanded card path
     *
     * @param paths
     */
    public static void realRemovePath(String paths) {
        if (devMounts.contains(paths)) {
            devMounts.remove(paths);
        }
    }

    /**
     * Scanning expand card path
     */
    public static void scanDevMounts() {
        List<String> defMounts = new ArrayList<String>(10);
        List<String> spareMounts = new ArrayList<String>(10);
        List<String> mounts = new ArrayList<String>(10);
        List<String> mMountsRead;

        // The primary external storage comes first whenever it is mounted and writable.
        String firstPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String sdcard = Environment.getExternalStorageState();
        if (sdcard.equals(Environment.MEDIA_MOUNTED)) {
            File path = new File(firstPath);
            if (path.exists() && path.canWrite()) {
                defMounts.add(firstPath);
            }
        }

        try {
            File mountFile = new File("/proc/mounts");
            if (mountFile.exists()) {
                Scanner scanner = new Scanner(mountFile);
                while (scanner.hasNext()) {
                    String line = scanner.nextLine();
                    // Only vold-managed block devices count. The second field of a mounts line is
                    // the mount point.
                    if (line.startsWith("/dev/block/vold/")) {
                        String[] fields = line.split(" ");
                        String path = fields[1];
                        // Paths containing "sdcard" are ranked ahead of the others. Paths already
                        // seen are skipped.
                        if (!defMounts.contains(path) && !spareMounts.contains(path)) {
                            if (path.contains("sdcard")) {
                                defMounts.add(path);
                            } else {
                                spareMounts.add(path);
                            }
                        }
                    }
                }
                scanner.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            File voldFile = new File("/system/etc/vold.fstab");
            if (voldFile.exists()) {
                Scanner scanner = new Scanner(voldFile);
                while (scanner.hasNext()) {
                    String line = scanner.nextLine();
                    if (line.startsWith("dev_mount")) {
                        String[] fields = line.split(" ");
                        // A dev_mount line needs at least three fields, because the third is the
                        // mount point.
                        if (fields.length < 3) {
                            continue;
                        }
                        String path = fields[2];
                        if (path.contains(":")) {
                            // Anything after a colon in the mount point field is cut off.
                            path = path.substring(0, path.indexOf(":"));
                        }
                        if (!defMounts.contains(path) && !spareMounts.contains(path)) {
                            if (path.contains("sdcard")) {
                                defMounts.add(path);
                            } else {
                                spareMounts.add(path);
                            }
                        }
                    }
                }
                scanner.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        mMountsRead = new ArrayList<>();
        mMountsRead.addAll(defMounts);
        mMountsRead.addAll(spareMounts);

        // Test can be read and write
        List<String> singleStorage = new ArrayList<String>(10);

        for (String mount : mMountsRead) {
            try {
                File root = new File(mount);
                if (!root.exists()) {
                    continue;
                }
                if (!root.isDirectory()) {
                    continue;
                }
                if (!root.canWrite()) {
                    continue;
                }
                // StatFs values are kept as longs. For example, a block size of 4096 with 100
                // available blocks out of 500 gives the key "[4096|100|500]".
                StatFs stat = new StatFs(root.getAbsolutePath());
                StringBuffer sb = new StringBuffer("[");
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                long blockCount = stat.getBlockCount();
                sb.append(blockSize).append("|").append(availableBlocks).append("|").append(blockCount).append("]");
                // Mount points with identical space statistics are treated as the same storage
                if (!singleStorage.contains(sb.toString())) {

                    singleStorage.add(sb.toString());
                    File path = new File(mount);
                    // This is rechecked here, even though writability was already tested above.
                    if (path.exists() && path.canWrite()) {
                        mounts.add(mount);
                    }
                }

            } catch (Exception e) {
            }
        }
        // 测试结束，还原资源
        mMountsRead.clear();

        // The first ordering is kept unless a later scan finds more mounts. This keeps the default
        // path stable across scans.
        if (firstDevMountsPathOrder.size() == 0 || mounts.size() > firstDevMountsPathOrder.size()) {
            firstDevMountsPathOrder.clear();
            firstDevMountsPathOrder.addAll(mounts);
        }

        devMounts.clear();
        // devMounts follows the saved order, limited to the mounts found in this scan.
        for (String path : firstDevMountsPathOrder) {
            if (mounts.contains(path)) {
                devMounts.add(path);
            }
        }
    }

    /**
     * Get the root directory of card
     */
    public static String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        // Determine the existence of sd card
        if (sdCardExist) {
            // Get the root directory of the sd card
            sdDir = Environment.getExternalStorageDirectory();
        }
        // An empty string when external storage is not mounted.
        return sdDir == null ? "" : sdDir.toString();
    }

    public static boolean isExternalStorageExist() {
        return Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    public static boolean defPathIsInterior(Context context) {
        //判断DEFPATH是不是内部父集目录
        String path = getDefPath();
        String filesDir = context.getFilesDir().getAbsolutePath();
        // This is a substring test on the path, not a real parent check. An empty default path
        // never contains the files directory.
        if (path.contains(filesDir)) {
            return true;
        }
        return false;
    }

    /**
     * Give the file and its parent folders owner-only permissions (700 for folders, 600 for files),
     * as long as their path contains our package name
     *
     * @param context
     * @param file
     */
    public static void chmodFile(Context context, File file) {
        // Only paths whose text contains the package name are changed.
        if (!file.getAbsolutePath().contains(context.getPackageName())) {
            return;
        }
        List<String> list = new ArrayList<String>();
        getNeedChmodPath(file, list, context);

        for (String path : list) {
            // Paths that no longer exist are skipped. Only the app's own user may read and write.
            if (new File(path).isDirectory()) {
                Cmd.chmod("700", path);
            } else if (new File(path).isFile()) {
                Cmd.chmod("600", path);
            }
        }
    }

    /**
     * Recursively collect the path and all parent folders that contain our package name
     **/
    public static void getNeedChmodPath(File file, List<String> list, Context context) {
        String filePath = file.getAbsolutePath();
        // The walk up the tree stops at the first ancestor whose path does not contain the package
        // name.
        if (!filePath.contains(context.getPackageName())) {
            return;
        }
        if (list != null) {
            if (!list.contains(filePath)) {
                list.add(filePath);
            }
            File parent = file.getParentFile();
            if (parent != null) {
                String name = parent.getName();
                // The folder named exactly after the package is never added. The walk stops just
                // below it.
                if (!name.equals(context.getPackageName())) {
                    getNeedChmodPath(parent, list, context);
                }
            }
        }
    }
}
