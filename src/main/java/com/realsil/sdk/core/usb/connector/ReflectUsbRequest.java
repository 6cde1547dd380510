/*
 * Subclass of Android's UsbRequest whose queue first writes the buffer and length into
 * UsbRequest's private mBuffer and mLength fields by reflection, then runs the normal queue.
 */
package com.realsil.sdk.core.usb.connector;

import android.hardware.usb.UsbRequest;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class ReflectUsbRequest extends UsbRequest {
    @Override // android.hardware.usb.UsbRequest
    public boolean queue(ByteBuffer buffer, int length) {
        // Store the buffer and length in the hidden fields before queueing
        try {
            Field buf = UsbRequest.class.getDeclaredField("mBuffer");
            Field len = UsbRequest.class.getDeclaredField("mLength");
            buf.setAccessible(true);
            len.setAccessible(true);
            buf.set(this, buffer);
            len.set(this, length);
        } catch (Exception ex) {
            // Any reflection failure, such as a field that does not exist, is rethrown unchecked,
            // so queue fails with an exception instead of returning false.
            throw new RuntimeException(ex);
        }
        return super.queue(buffer, length);
    }
}
