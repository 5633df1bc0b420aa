package com.calberio.sdk;

import static org.junit.Assert.assertEquals;

import com.calberio.sdk.entity.ExtraData;

import org.junit.Test;

/** Rules in the host's own code. */
public class HostRulesTest {
    // 角色数据的提交类型: createRole=1, enterServer=2, levelUp=3, exitServer=4, 空值=0
    @Test
    public void upTypeNamesMapToTheirCodes() {
        ExtraData data = new ExtraData();
        String[] names = {"createRole", "enterServer", "levelUp", "exitServer", ""};
        int[] codes = {1, 2, 3, 4, 0};
        for (int i = 0; i < names.length; i++) {
            data.setUpType(names[i]);
            assertEquals(names[i], codes[i], data.getUpType());
        }
    }
}
