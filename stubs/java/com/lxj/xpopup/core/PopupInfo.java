// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): PopupInfo, the settings a
// popup is shown with; XPopup.Builder hands its own to the popup it shows.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
}
