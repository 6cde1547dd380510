/*
 * Method annotation kept at run time that carries a long interval value, 1000 when none is given.
 */
package com.pelrovik.keepfit.module.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防快速点击注解类
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface SingleClick {

    long value() default  1000L;

}
