// Stand-in for com.realsil.sdk.dfu.utils.DfuBase (Realtek rtk-dfu, not served): the base class the
// app's DfuHelper extends. DfuHelper calls nothing of it.
package com.realsil.sdk.dfu.utils;

public class DfuBase {
}
