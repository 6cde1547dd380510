/*
 * Holds one raw resource identifier, which Resources.openRawResource can open as an InputStream.
 */
package com.dallelix.sweetcamera;

public final class R$raw {
    public static final int camera_focus = 2131820545;

    private R$raw() {
    }
}
