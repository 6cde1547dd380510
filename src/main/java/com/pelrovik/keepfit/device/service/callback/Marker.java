/*
 * Empty interface with no methods, usable only as a type tag.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface Marker {
}
