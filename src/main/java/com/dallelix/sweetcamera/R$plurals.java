/*
 * Holds one plurals identifier, the kind Resources.getQuantityString takes together with a count.
 */
package com.dallelix.sweetcamera;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131755008;

    private R$plurals() {
    }
}
