/*
 * Process-wide holder for the service, write and notify UUIDs, created lazily through a static
 * holder class when getInstance is first called. Getters return null until setUuids has run.
 */
package com.pelrovik.keepfit.device.entity;

import java.util.UUID;

/**
 * UUID
 */

public class BleUuids {

    private BleUuids() {

    }

    private UUID serviceUuid;

    private UUID writeUuid;

    private UUID notifyUuid;

    public UUID getNotifyUuid() {
        return notifyUuid;
    }

    public UUID getServiceUuid() {
        return serviceUuid;
    }

    public UUID getWriteUuid() {
        return writeUuid;
    }

    /**
     * UUID.fromString throws IllegalArgumentException on malformed text. Fields are assigned in
     * order, so a bad write UUID leaves the new service UUID already stored.
     */
    public void setUuids(String serviceUuid, String writeUuid, String notifyUuid){
        this.serviceUuid = UUID.fromString(serviceUuid);
        this.writeUuid = UUID.fromString(writeUuid);
        this.notifyUuid = UUID.fromString(notifyUuid);
    }

    /**
     * 静态内部类实现的单例模式
     */
    public static BleUuids getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final BleUuids INSTANCE = new BleUuids();
    }
}
