package com.pelrovik.keepfit.entity;

/**
 * One config value of the server (firmware version for 903, firmware download URL for 904).
 */
public class OtaVersion {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
