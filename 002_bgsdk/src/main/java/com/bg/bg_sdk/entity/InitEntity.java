/*
 * Sends no fields: initMap leaves the shared map empty.
 */
package com.bg.bg_sdk.entity;

/**
 * 初始化接口需要的数据
 */
public class InitEntity extends BaseEntity {

    @Override
    protected void initMap() {
    }
}
