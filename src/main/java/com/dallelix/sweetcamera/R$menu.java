/*
 * Holds the single menu resource identifier, 2131623943, of the kind MenuInflater.inflate accepts
 * to fill a Menu.
 */
package com.dallelix.sweetcamera;

public final class R$menu {
    public static final int menu_main = 2131623943;

    private R$menu() {
    }
}
