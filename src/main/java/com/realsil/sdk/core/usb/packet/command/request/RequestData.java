/*
 * Abstract holder for a command frame: subclasses fill data, flag and the length fields when they
 * build it, and callers read the finished bytes through getData along with the CommandCallback.
 */
package com.realsil.sdk.core.usb.packet.command.request;

import com.realsil.sdk.core.usb.packet.command.callback.CommandCallback;

public abstract class RequestData {
    CommandCallback commandHandler;
    byte[] data;
    byte flag;
    int frameLength;
    short length;
    byte[] payload;
    int totalLen;

    public byte[] getData() {
        return this.data;
    }

    public CommandCallback getCommandHandler() {
        return this.commandHandler;
    }
}
