/*
 * Checks the plug-in's built resources against what its code expects. dexbody.res is taken out of
 * the plugin_bg.dat asset and injected into a plain Activity through ResourceUtils, and then every
 * layout in LAYOUTS is inflated by name. Each listed id must resolve through ResourceUtil to a
 * view of the listed class. Custom edit texts and layout_top get extra checks on their children.
 * The test also loads the named icons, decodes bg_icon, and confirms that the host's own layout
 * still inflates after injection.
 */
package com.bg.bg_sdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bg.bg_sdk.util.ResourceUtil;
import com.bg.bg_sdk.util.ResourceUtils;
import com.bg.bg_sdk.view.customwidget.CustomEditText;
import com.bg.bg_sdk.view.customwidget.CustomImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

// 插件代码打开的每个布局都能从构建出的 dexbody.res 注入后加载，代码查找的每个 id 都在，且是代码转换成的类型
@RunWith(RobolectricTestRunner.class)
public class PluginLayoutsTest {

    /**
     * Short aliases keep the LAYOUTS table readable. Checks use isInstance, so a subclass of the
     * listed class also passes.
     */
    private static final Class<?> TV = TextView.class, IV = ImageView.class, CET = CustomEditText.class,
            CIB = CustomImageButton.class, LL = LinearLayout.class, BTN = Button.class;

    // 布局名, 根的类型(或 null), 然后成对的 id 名与类型
    private static final Object[][] LAYOUTS = {
            {"bg_login", null, "logo", IV, "title", TV, "et_history", IV, "et_account", CET, "et_pwd", CET,
                    "onekey_phone", IV, "find_pwd", TV, "layout_top", LL, "close", TV, "register", TV,
                    "phone_login", TV, "login", CIB},
            {"my_ly_options", null, "list", ListView.class},
            {"bg_register", null, "layout_top", LL, "logo", IV, "title", TV, "close", TV, "et_account", CET,
                    "et_pwd", CET, "register_login", CIB, "tv_agreement", TV},
            {"bg_other_login", null, "logo", IV, "title", TV, "close", TV, "back", TV, "login", CIB},
            {"bg_phone_login", null, "logo", IV, "title", TV, "close", TV, "back", TV, "phone_num", CET,
                    "sign_code", CET, "login", CIB, "send_code", CIB},
            {"bg_find_pwd", null, "logo", IV, "title", TV, "close", TV, "back", TV, "phone_num", CET,
                    "sign_code", CET, "new_pwd", CET, "send_code", CIB, "login", CIB},
            {"bg_phone_onekey_register", null, "logo", IV, "title", TV, "close", TV, "back", TV, "auth", CIB,
                    "noauth", TV},
            {"bg_realname", null, "logo", IV, "title", TV, "close", TV, "back", TV, "et_name", CET, "et_ids", CET,
                    "cert", CIB},
            {"bg_pc", null, "pc_content", LL, "user", TV, "kefu", TV, "close", IV},
            {"bg_pc_user", ScrollView.class, "username", TV, "game_coin", TV, "change_account", TV, "bind_phone", TV,
                    "realname_cert", TV, "change_pwd", TV, "game_record", TV},
            {"bg_pc_service", LL, "kefu_qq", TV, "kefu_code", IV},
            {"bg_change_account_dialog", null, "cg_close", IV, "cg_account", CIB},
            {"bg_pc_bind_phone", null, "pc_back", IV, "pc_close", IV, "pc_title", TV, "pc_phone", CET,
                    "pc_send", CIB},
            {"bg_pc_bind_phone2", null, "pc_back", IV, "pc_close", IV, "pc_title", TV, "pc_code", CET,
                    "pc_bind", CIB},
            {"bg_pc_cert_info", null, "pc_back", IV, "pc_close", IV, "pc_title", TV, "current_account", TV,
                    "realname", TV, "real_id", TV, "ok", CIB},
            {"bg_pc_change_bind_phone", null, "pc_back", IV, "pc_close", IV, "pc_title", TV, "current_account", TV,
                    "unbind_phonenum", TV, "new_phone", CET, "pc_unbind", CIB},
            {"bg_pc_change_pwd", null, "pc_back", IV, "pc_close", IV, "pc_title", TV, "old_pwd", CET,
                    "new_pwd", CET, "pc_change", CIB},
            {"my_agreement", null, "fy_dialog_terms_tv_title", TV, "fy_dialog_terms_tv_content", TV,
                    "ll_agreement", LL},
            {"my_dialog_delete_name", null, "delete", TV, "positive", BTN, "negative", BTN},
            {"my_pay_exit", null, "positive", BTN, "negative", BTN},
            {"my_login_toast", null, "tv_message", TV},
            {"my_ly_item_option", null, "item_text", TV, "delImage", IV},
            {"my_pay_layout", null, "wv", WebView.class, "close_webview", View.class},
    };

    @Test
    public void everyPluginLayoutInflatesFromTheBuiltResources() throws Exception {
        // A bare Activity is enough, because the plug-in's resources are injected into it rather
        // than read from the host's.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 壳从 assets/plugin_bg.dat 解出 dexbody.res 到 ResHelper 读取的 getDir("jar")/bg.res
        extractRes(activity, new File(activity.getDir("jar", Context.MODE_PRIVATE), "bg.res"));
        // Injection has to follow the extraction, since the file just written is what holds the
        // plug-in layouts.
        ResourceUtils.getInstance().injectResource(activity, activity.getClassLoader());

        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Object[] layout : LAYOUTS) {
            String name = (String) layout[0];
            // Layout names are turned into ids at run time, as the plug-in code does. A layout
            // missing from the built resources therefore fails at this inflate, not at compile
            // time.
            View root = inflater.inflate(ResourceUtil.getLayoutId(activity, name), null);
            // Null in the second slot means the root's class is not checked.
            if (layout[1] != null) {
                assertTrue(name + " root", ((Class<?>) layout[1]).isInstance(root));
            }
            // Pairs start at index 2: even slots hold id names and odd slots the expected class.
            // For my_pay_exit, i=2 checks positive as a Button and i=4 checks negative.
            for (int i = 2; i < layout.length; i += 2) {
                View v = root.findViewById(ResourceUtil.getId(activity, (String) layout[i]));
                // A missing id gives null, which isInstance rejects, so a missing view and a wrong
                // type fail the same assertion.
                assertTrue(name + "/" + layout[i], ((Class<?>) layout[i + 1]).isInstance(v));
                // Every CustomEditText must contain a delete_text ImageView and an et_eye
                // CheckBox.
                if (v instanceof CustomEditText) {
                    assertTrue(name + "/" + layout[i] + "/delete_text",
                            v.findViewById(ResourceUtil.getId(activity, "delete_text")) instanceof ImageView);
                    assertTrue(name + "/" + layout[i] + "/et_eye",
                            v.findViewById(ResourceUtil.getId(activity, "et_eye")) instanceof CheckBox);
                }
                // Wherever layout_top appears, it must contain a TextView named back.
                if ("layout_top".equals(layout[i])) {
                    assertTrue(name + "/layout_top/back",
                            v.findViewById(ResourceUtil.getId(activity, "back")) instanceof TextView);
                }
            }
        }
        // 按名传给 CustomEditText.setIcon 的图标，以及悬浮球用 BitmapFactory 解码的 bg_icon
        for (String icon : new String[]{"bg_user", "bg_lock", "bg_phone", "bg_mail", "bg_id"}) {
            // Each icon name must resolve to a drawable that loads from the injected resources.
            assertNotNull(icon, activity.getDrawable(ResourceUtil.getDrawableId(activity, icon)));
        }
        // bg_icon must decode to a real bitmap, not just resolve to an id, so its width must be
        // above zero.
        assertTrue(BitmapFactory.decodeResource(activity.getResources(),
                ResourceUtil.getDrawableId(activity, "bg_icon")).getWidth() > 0);
        // 宿主自己的布局仍可加载
        assertNotNull(inflater.inflate(com.callaren.bgsdk.R.layout.dialog_loading, null)
                .findViewById(com.callaren.bgsdk.R.id.tv_loading));
    }

    /**
     * Copies the first entry named dexbody.res from the zip into the target, replacing any earlier
     * copy. The AssertionError after the loop is reached only when no entry has that name.
     */
    private static void extractRes(Context context, File to) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(context.getAssets().open("plugin_bg.dat"))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().equals("dexbody.res")) {
                    // Files.copy reads the zip stream only up to the end of the current entry.
                    Files.copy(zip, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    return;
                }
            }
        }
        throw new AssertionError("plugin_bg.dat has no dexbody.res");
    }
}
