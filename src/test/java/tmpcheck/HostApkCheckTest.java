package tmpcheck;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import java.io.InputStream;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HostApkCheckTest {
    @Test
    public void hostApk() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("APP " + app.getClass() + " pkg=" + app.getPackageName() + " path=" + app.getPackageResourcePath());
        System.out.println("ABIS " + Arrays.toString(Build.SUPPORTED_ABIS));
        assertTrue(app.getPackageResourcePath().endsWith("target/host.apk"));
        InputStream in = app.getAssets().open("bg_config.properties");
        assertTrue(in.read() > 0);
        in.close();
        in = app.getAssets().open("plugin_bg.dat");
        in.close();
        assertEquals("FXCQ1", app.getString(com.callaren.bgsdk.R.string.app_name));
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        View v = LayoutInflater.from(a).inflate(com.callaren.bgsdk.R.layout.dialog_loading, null);
        assertNotNull(v.findViewById(com.callaren.bgsdk.R.id.tv_loading));
        new com.calberio.sdk.dexshell.ui.LoadingDialog(a, "x").show();
    }
}
