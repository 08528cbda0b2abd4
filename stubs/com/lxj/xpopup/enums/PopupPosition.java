/* Stand-in for XPopup 1.x (not served here): only the members lalifa calls. */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
