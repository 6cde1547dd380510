// Stand-in for com.realsil.sdk.dfu.model.ImageVersionInfo (Realtek rtk-dfu, not served): one image a
// device reports, by name, suffix and id.
package com.realsil.sdk.dfu.model;

public class ImageVersionInfo {
    private final String name;
    private final String suffix;
    private final int id;

    public ImageVersionInfo(String name, String suffix, int id) {
        this.name = name;
        this.suffix = suffix;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getSuffix() {
        return suffix;
    }

    public int getId() {
        return id;
    }
}
