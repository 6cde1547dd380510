/*
 * Method annotation kept in class files but not at run time; it declares no members.
 */
package com.pelrovik.keepfit.module.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface CheckNet {



}
