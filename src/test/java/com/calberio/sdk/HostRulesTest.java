/*
 * Checks two pieces of host code without any SDK session. One test covers how ExtraData maps role
 * upload-type names to numeric codes. The other covers FileUtil's card path, file size and
 * permission helpers. Each test sets up its own inputs, so neither depends on the other.
 */
package com.calberio.sdk;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;

import com.calberio.sdk.entity.ExtraData;
import com.calberio.sdk.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;

/** Rules in the host's own code. */
@RunWith(RobolectricTestRunner.class)
public class HostRulesTest {
    // 角色数据的提交类型: createRole=1, enterServer=2, levelUp=3, exitServer=4, 空值=0
    @Test
    public void upTypeNamesMapToTheirCodes() {
        ExtraData data = new ExtraData();
        String[] names = {"createRole", "enterServer", "levelUp", "exitServer", ""};
        int[] codes = {1, 2, 3, 4, 0};
        for (int i = 0; i < names.length; i++) {
            data.setUpType(names[i]);
            // Each name is set and read back, and the name serves as the assertion message, so a
            // failure shows which entry broke.
            assertEquals(names[i], codes[i], data.getUpType());
        }
    }

    // 文件工具: 外部存储未挂载时没有卡路径; 普通文件的大小是它的长度; chmodFile 只给本应用读写
    @Test
    public void fileUtilities() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // With storage unmounted the card path is the empty string, not null.
        assertEquals("", FileUtil.getSDPath());
        File file = new File(app.getFilesDir(), "role.txt");
        // Three zero bytes, so the expected size is 3.
        Files.write(file.toPath(), new byte[3]);
        assertEquals(3, FileUtil.getFileSize(file));
        FileUtil.chmodFile(app, file);
        assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(file.toPath())));
        // After chmodFile the files directory is also expected to be owner-only, rwx------.
        assertEquals("rwx------", PosixFilePermissions.toString(Files.getPosixFilePermissions(app.getFilesDir().toPath())));
    }
}
