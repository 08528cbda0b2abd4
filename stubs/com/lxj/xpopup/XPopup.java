/* Stand-in for XPopup 1.x (not served here): only the members lalifa calls. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {
    /** Status-bar shadow and position are looks only; center and bottom popups place themselves. */
    public static class Builder {
        public Builder(Context context) {
        }

        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
