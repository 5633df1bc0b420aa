/*
 * Wraps one object and one field name. The field is found by walking the class chain from the
 * object's own class upward, and it is cached once found, so later get and set calls skip the
 * search.
 */
package com.calberio.sdk.dexshell.utils;

import java.lang.reflect.Field;

/**
 * 反射读写对象obj的字段(本类或任一父类声明); 字段在第一次get/set时才查找
 */
public class Smith<C, T> {

    private final C obj;
    private final String fieldName;
    /**
     * Cached after the first hit. A failed search is not cached, so each later call searches again
     * and throws again.
     */
    private Field field;

    public Smith(C obj, String fieldName) {
        this.obj = obj;
        this.fieldName = fieldName;
    }

    private Field field() throws NoSuchFieldException {
        if (field == null) {
            for (Class<?> clazz = obj.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
                try {
                    Field f = clazz.getDeclaredField(fieldName);
                    // Allows private fields to be read and written.
                    f.setAccessible(true);
                    field = f;
                    return field;
                } catch (NoSuchFieldException ignored) {
                }
            }
            throw new NoSuchFieldException(fieldName);
        }
        return field;
    }

    @SuppressWarnings("unchecked")
    public T get() throws NoSuchFieldException, IllegalAccessException {
        // The cast is unchecked, so a wrong T fails only where the caller uses the value.
        return (T) field().get(obj);
    }

    public void set(T value) throws NoSuchFieldException, IllegalAccessException {
        field().set(obj, value);
    }
}
