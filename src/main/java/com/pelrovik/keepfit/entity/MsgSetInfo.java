/*
 * Bundles three public fields that the only constructor sets together; they stay writable, so a
 * settings list can flip open in place.
 */
package com.pelrovik.keepfit.entity;

public class MsgSetInfo {

    public String content;//项名称
    public int icon;//默认图标
    public boolean open;//是否允许消息推送

    public MsgSetInfo(String content, int icon, boolean open) {
        this.content = content;
        this.icon = icon;
        this.open = open;
    }

    @Override
    public String toString() {
        return "MsgSetInfo{" +
                "content='" + content + '\'' +
                ", icon=" + icon +
                ", open=" + open +
                '}';
    }
}
