// Stand-in for com.tbruyelle.rxpermissions3.Permission of RxPermissions (tbruyelle, JitPack only,
// not served): the outcome of one requested permission.
package com.tbruyelle.rxpermissions3;

public class Permission {

    public final String name;
    public final boolean granted;
    /** Denied, but the system would still ask again (not denied for good). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
