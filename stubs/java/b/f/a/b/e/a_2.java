// Stand-in for rtk-core's data converter under its obfuscated name b.f.a.b.e.a_2 (Realtek rtk-core,
// not served). a(String) turns a hex string into bytes; it hands on to the Realtek HexUtils.
package b.f.a.b.e;

import com.realsil.sdk.core.usb.connector.util.HexUtils;

public final class a_2 {
    private a_2() {
    }

    public static byte[] a(String hex) {
        return HexUtils.hexToBytes(hex);
    }
}
