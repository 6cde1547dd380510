/*
 * Holds six xml resource identifiers, 2132082704 through 2132082709 with no holes, which
 * Resources.getXml turns into an XmlResourceParser. The private constructor blocks instances.
 */
package com.dallelix.sweetcamera;

public final class R$xml {
    public static final int standalone_badge = 2132082704;
    public static final int standalone_badge_gravity_bottom_end = 2132082705;
    public static final int standalone_badge_gravity_bottom_start = 2132082706;
    public static final int standalone_badge_gravity_top_start = 2132082707;
    public static final int standalone_badge_offset = 2132082708;
    public static final int util_code_provider_paths = 2132082709;

    private R$xml() {
    }
}
