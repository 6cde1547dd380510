// Stand-in for com.realsil.sdk.dfu.BankUtils (Realtek rtk-dfu, not served): the text shown for the
// bank a patch or app image runs from.
package com.realsil.sdk.dfu;

public final class BankUtils {
    private BankUtils() {
    }

    /** 0 and 1 give "Bank 0" and "Bank 1"; anything else is shown as its number. */
    public static String formatPatchBank(int bank) {
        return format(bank);
    }

    public static String formatAppBank(int bank) {
        return format(bank);
    }

    private static String format(int bank) {
        return bank == 0 || bank == 1 ? "Bank " + bank : String.format("0x%02X", bank);
    }
}
