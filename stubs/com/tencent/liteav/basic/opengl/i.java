/* Stand-in for LiteAV's com.tencent.liteav.basic.opengl.i (not served here): the filter base class that
 * com.tencent.liteav.beauty.b.p extends. Nothing is drawn here: b(int) hands the texture on unchanged. */
package com.tencent.liteav.basic.opengl;

public class i {
    /** Output width and height. */
    protected int e, f;

    public int b(int textureId) { return textureId; }
}
