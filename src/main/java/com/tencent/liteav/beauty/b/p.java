/*
 * Before each draw, sets the GL viewport to start at the origin and cover e by f, then hands the
 * texture to the parent's drawing.
 */
package com.tencent.liteav.beauty.b;

import android.opengl.GLES20;

/**
 * 绘制前将视口设为输出尺寸的滤镜
 */
public class p extends com.tencent.liteav.basic.opengl.i {
    private com.tencent.liteav.basic.opengl.a r;

    public p() {
    }

    @Override
    public int b(int textureId) {
        // The viewport rectangle is built only on the first draw, so later changes to e or f do
        // not reach it.
        if (r == null) {
            r = new com.tencent.liteav.basic.opengl.a();
            r.a = 0;
            r.b = 0;
            r.c = e;
            r.d = f;
        }

        GLES20.glViewport(r.a, r.b, r.c, r.d);
        return super.b(textureId);
    }
}
