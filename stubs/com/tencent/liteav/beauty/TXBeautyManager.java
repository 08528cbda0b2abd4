/* Stand-in for LiteAV's beauty manager (not served here): the object TXLivePusher.getBeautyManager() hands to BeautyPanel. */
package com.tencent.liteav.beauty;

public class TXBeautyManager {
}
