/*
 * Holds three mipmap resource identifiers of the kind ImageView.setImageResource accepts, declared
 * as constants with no behaviour.
 */
package com.dallelix.sweetcamera;

public final class R$mipmap {
    public static final int bar_icon_back_black = 2131689473;
    public static final int bar_icon_back_white = 2131689474;
    public static final int take_button = 2131689525;

    private R$mipmap() {
    }
}
