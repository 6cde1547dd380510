/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelrovik.keepfit.event;

public class EmptyPlaceholder {
}
