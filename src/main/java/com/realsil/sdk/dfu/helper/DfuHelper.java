/*
 * Adds a public boolean check, taking a version string, to DfuBase.
 */
package com.realsil.sdk.dfu.helper;

import com.realsil.sdk.dfu.utils.DfuBase;

public class DfuHelper extends DfuBase {
    public boolean isSupported(String version) {
        throw null;
    }
}
