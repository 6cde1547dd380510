package com.pelrovik.keepfit.module.helper;

import com.blankj.utilcode.util.SPUtils;

import java.util.Map;
import java.util.Set;

/**
 * Key/value store of the app's settings. It sits on SPUtils' files, so a value put here is read back
 * by SPUtils.getInstance() under the same key and the other way round. getInstance(name) opens a
 * named file (for example "device_contacts").
 */
public final class PreferenceStore {

    private static PreferenceStore instance;

    private final SPUtils spUtils;

    private PreferenceStore(SPUtils spUtils) {
        this.spUtils = spUtils;
    }

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore(SPUtils.getInstance());
        }
        return instance;
    }

    public static PreferenceStore getInstance(String name) {
        return new PreferenceStore(SPUtils.getInstance(name));
    }

    /** The stored value as it was put (String, Integer, Boolean, Long, Float), or defValue. */
    public Object get(String key, Object defValue) {
        Map<String, ?> all = spUtils.getAll();
        Object value = all.get(key);
        return value == null ? defValue : value;
    }

    @SuppressWarnings("unchecked")
    public void put(String key, Object value) {
        if (value == null) {
            spUtils.remove(key);
        } else if (value instanceof Integer) {
            spUtils.put(key, (Integer) value);
        } else if (value instanceof Boolean) {
            spUtils.put(key, (Boolean) value);
        } else if (value instanceof Long) {
            spUtils.put(key, (Long) value);
        } else if (value instanceof Float) {
            spUtils.put(key, (Float) value);
        } else if (value instanceof Set) {
            spUtils.put(key, (Set<String>) value);
        } else {
            spUtils.put(key, value.toString());
        }
    }

    public void clear() {
        spUtils.clear();
    }
}
