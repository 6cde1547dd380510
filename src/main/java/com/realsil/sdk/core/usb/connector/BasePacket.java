/*
 * Abstract base for the USB packet types: subclasses set payloadLength in setLength and an opcode
 * in setOpcode, then build the buffer and parse replies, reporting through handler. typeForLength
 * defers to PacketUtil.
 */
package com.realsil.sdk.core.usb.connector;

public abstract class BasePacket
{
    protected int payloadLength;
    protected int dataLength;
    protected byte type;
    protected byte command;
    protected byte[] buffer;
    protected int totalLength;
    protected ResultCallback handler;

    protected ResultCallback getHandler()
    {
        return handler;
    }

    protected byte[] getBuffer()
    {
        return buffer;
    }

    public static byte typeForLength(int length)
    {
        return PacketUtil.typeForLength(length);
    }

    public abstract void setLength();
    public abstract void setOpcode();
}
