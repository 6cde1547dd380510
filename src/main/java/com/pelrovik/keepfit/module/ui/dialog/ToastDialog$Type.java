/*
 * Three constants, FINISH, ERROR and WARN, with no fields or methods.
 */
package com.pelrovik.keepfit.module.ui.dialog;

public enum ToastDialog$Type {
    FINISH,ERROR,WARN

}
