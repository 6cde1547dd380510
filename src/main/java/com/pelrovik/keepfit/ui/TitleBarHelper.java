/*
 * Default TitleBar behaviour for TitleBarOwner implementors: a depth-first search for the first
 * TitleBar under a view group, empty click handlers, and title setters that do nothing when the
 * owner has no title bar.
 */
package com.pelrovik.keepfit.ui;

import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.TitleBar;

public final class TitleBarHelper {
    /**
     * 查找根View条目中的TitleBar
     */
    public static TitleBar findTitleBar(TitleBarOwner m, ViewGroup group) {
        // 如果当前的根View是空的，就没有必要遍历了
        if (group == null) {
            return null;
        }
        // 遍历当前View中的所有元素，如果找到了TitleBar就返回
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // 如果这个子View是TitleBar，就不需要再继续遍历寻找了
            if (child instanceof TitleBar) {
                return (TitleBar) child;
            }
            // 如果这个子View也是一个ViewGroup，那么就进一步遍历这个子View中的所有View
            if (child instanceof ViewGroup) {
                // Recursion goes back through the owner's findTitleBar, so a nested group is
                // searched before later siblings. For a root holding a LinearLayout that contains
                // TitleBar A, followed by TitleBar B, the search returns A.
                TitleBar titleBar = m.findTitleBar((ViewGroup) child);
                // 如果在这个子View中找到了TitleBar，则不需要再进一步寻找
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    // 默认空实现
    public static void onTitleClick(TitleBarOwner m, View view) {
    }

    public static void onLeftClick(TitleBarOwner m, View view) {
    }

    public static void onRightClick(TitleBarOwner m, View view) {
    }

    public static void setTitleBarTitleRes(TitleBarOwner m, int id) {
        if (m.getTitleBar() != null) {
            m.getTitleBar().setTitle(id);
        }
    }

    public static void setTitleBarTitle(TitleBarOwner m, CharSequence title) {
        if (m.getTitleBar() != null) {
            m.getTitleBar().setTitle(title);
        }
    }
}
