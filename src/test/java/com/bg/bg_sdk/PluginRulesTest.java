/*
 * Checks the plug-in's remembered-account table through UserDao. Saving the same user name twice
 * keeps a single row for it and moves the last-login flag to that row. delete removes only the
 * named row.
 */
package com.bg.bg_sdk;

import static org.junit.Assert.assertEquals;

import com.bg.bg_sdk.bean.UserBean;
import com.bg.bg_sdk.db.UserDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** Rules in the plug-in's own code. */
@RunWith(RobolectricTestRunner.class)
public class PluginRulesTest {
    // 记住的账号: 只有最近登录的那个带登录标记; 删除只删掉一个
    @Test
    public void rememberedAccountsKeepOneLastLoginAndDeleteOne() throws Exception {
        // 插件的数据库用 BGSdk 持有的 Context (launch/init 时设置)
        Field context = BGSdk.class.getDeclaredField("mContext");
        // The field is private, so it is set by reflection, before the first DAO call.
        context.setAccessible(true);
        context.set(BGSdk.getInstance(), RuntimeEnvironment.getApplication());
        UserDao dao = new UserDao();
        dao.addToDb(new UserBean("alice", "pa", 3));
        dao.addToDb(new UserBean("bob", "pb", 3));
        // Re-adding alice, here with a new password, must not create a third row and must take the
        // login flag back from bob.
        dao.addToDb(new UserBean("alice", "pa2", 3));
        assertEquals("alice", dao.query("_LAST_LOGIN_FLAG", "1").userName);
        List<UserBean> all = dao.queryList();
        // Two rows, not three, because alice's second add replaced her earlier row.
        assertEquals(2, all.size());
        assertEquals("0", dao.query("_USERNAME", "bob").lastLoginFlag);

        dao.delete("bob");
        all = dao.queryList();
        assertEquals(1, all.size());
        assertEquals("alice", all.get(0).userName);
    }
}
