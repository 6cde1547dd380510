package com.pelrovik.keepfit.entity;

/**
 * One row of the permission centre: title, explanation and whether it is granted.
 */
public class PermissionSetInfo {
    private String title;
    private String content;
    private boolean open;

    public PermissionSetInfo(String title, String content, boolean open) {
        this.title = title;
        this.content = content;
        this.open = open;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
