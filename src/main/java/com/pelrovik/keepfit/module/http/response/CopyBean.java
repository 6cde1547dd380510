/*
 * Empty class in the response package, with no fields or methods.
 */
package com.pelrovik.keepfit.module.http.response;

public class CopyBean {
}
