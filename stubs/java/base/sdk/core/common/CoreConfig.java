// Stand-in for Realtek's core configuration flag (rtk-core, not served): DEBUG switches the support
// screens' own debug output.
package base.sdk.core.common;

public final class CoreConfig {
    public static boolean DEBUG = false;

    private CoreConfig() {
    }
}
