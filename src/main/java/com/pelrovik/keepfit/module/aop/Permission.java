/*
 * Method annotation kept at run time that lists the permission names to request. value has no
 * default, so each use has to name them.
 */
package com.pelrovik.keepfit.module.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 权限请求注解类
 * 使用方法：权限申请到权限回调
 * @Permission(value = {Manifest.permission.ACCESS_FINE_LOCATION,
 *                     Manifest.permission.ACCESS_COARSE_LOCATION})
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Permission {
    String[] value();
}
