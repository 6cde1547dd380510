// Stand-in for com.hjq.permissions.OnPermission of XXPermissions (getActivity/XXPermissions, not
// served): the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** @param all whether every requested permission was granted */
    void hasPermission(List<String> granted, boolean all);

    /** @param never whether a denied permission was denied for good (the system asks no more) */
    void noPermission(List<String> denied, boolean never);
}
