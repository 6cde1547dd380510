// Stand-in for com.realsil.sdk.dfu.model.FileTypeInfo (Realtek rtk-dfu, not served; the OTA screens
// also called it model.c_2): one part of an image file that the user can choose to write.
package com.realsil.sdk.dfu.model;

public class FileTypeInfo {
    private final int type;
    private final String name;
    private boolean selected;

    public FileTypeInfo(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
