// Stand-in for rtk-dfu's GATT DFU adapter under the obfuscated name com.realsil.sdk.dfu.utils.f
// (Realtek rtk-dfu, not served), with the members RcuOtaActivity calls: a(Context) the adapter,
// b(callback) register the callback, c() an update is running, l() stop it, q() the connected
// device's info. The device is the stand-in band (com.clj.fastble.sim.MBand) at the address
// connected to: it reports its firmware version and battery, and takes the version of the image
// an update activates.
package com.realsil.sdk.dfu.utils;

import android.content.Context;

import com.clj.fastble.sim.MBand;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;

public class f extends a_2 {
    private static f instance;

    private f(Context context) {
        super(context);
    }

    public static synchronized f a(Context context) {
        if (instance == null) {
            instance = new f(context);
        }
        return instance;
    }

    public void b(c_2.b_2 callback) {
        this.callback = callback;
    }

    public boolean c() {
        return busy();
    }

    public void l() {
        abort();
    }

    public OtaDeviceInfo q() {
        return deviceInfo;
    }

    @Override
    protected OtaDeviceInfo open(b_2 options) {
        return read(options.address);
    }

    @Override
    protected OtaDeviceInfo read(String address) {
        MBand band = address == null ? null : MBand.find(address);
        return band == null ? null : new OtaDeviceInfo(band.mac, band.firmwareVersion, band.battery);
    }

    @Override
    protected void install(String address, int version) {
        MBand band = MBand.find(address);
        if (band != null) {
            band.firmwareVersion = version;
        }
    }
}
