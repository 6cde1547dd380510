package com.pelrovik.keepfit.module.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 打印debug日志注解
 */
@Retention(RetentionPolicy.RUNTIME)//运行时保持注解
@Target({ElementType.METHOD,ElementType.CONSTRUCTOR})//注解只能注解构造函数和方法
public @interface DebugLog {
}
