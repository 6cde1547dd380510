/*
 * Declares an entity type that has no fields, constructors or methods of its own.
 */
package com.pelrovik.keepfit.entity;

public class AlarmInfo {
}
