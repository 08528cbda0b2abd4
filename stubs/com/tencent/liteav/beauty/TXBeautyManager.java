/* Stand-in for LiteAV's beauty manager (not served here): the object TXLivePusher.getBeautyManager() hands to BeautyPanel.
 * Nothing is rendered here: it keeps the levels it is given. */
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private float beauty, whiteness, ruddy;

    public void setBeautyLevel(float level) { beauty = level; }

    public void setWhitenessLevel(float level) { whiteness = level; }

    public void setRuddyLevel(float level) { ruddy = level; }
}
