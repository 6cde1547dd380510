/*
 * Runs an annotated method only after every permission listed on it is granted, asking through
 * XXPermissions on the top activity from ActivityStack. The result arrives later in callbacks: a
 * full grant runs the call, and a denial shows a toast.
 */
package com.pelrovik.keepfit.module.aop;

import com.hjq.toast.ToastUtils;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.helper.ActivityStack;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

public class PermissionsAspect {

    public static PermissionsAspect getInstance() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException("com.pelrovik.keepfit.module.aop.PermissionsAspect", initError);
        } else {
            return INSTANCE;
        }
    }

   private static Throwable initError;

    public static PermissionsAspect INSTANCE;

    public PermissionsAspect() {
    }

    static {
        try {
            init();
        } catch (Throwable error) {
            initError = error;
        }

    }

    private static void init() {
        INSTANCE = new PermissionsAspect();
    }

    /**
     * Returns before the user answers, and any value the method returns is dropped, because
     * proceed runs later inside the callback.
     */
    public void requestPermission(final ProceedingJoinPoint joinPoint, Permission permission) {
        XXPermissions.with(ActivityStack.getInstance().getTopActivity())
                .permission(permission.value())
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // A partial grant (isAll false) does nothing: the method is not run and no
                        // message is shown.
                        if (isAll) {
                            try {
                                joinPoint.proceed();
                            } catch (Throwable throwable) {
                                // An exception thrown by the method is printed here and never
                                // reaches the caller.
                                throwable.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // When quick is true the user also sees the permission settings screen;
                        // otherwise only the denial toast is shown.
                        if (quick) {
                            ToastUtils.show(R.string.no_permission);
                            XXPermissions.gotoPermissionSettings(ActivityStack.getInstance().getTopActivity(), false);

                        } else {
                            ToastUtils.show(R.string.denied_permission);
                        }
                    }
                });
    }



}
