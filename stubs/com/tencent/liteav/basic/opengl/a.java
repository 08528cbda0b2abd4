/* Stand-in for LiteAV's com.tencent.liteav.basic.opengl.a (not served here): the viewport rectangle the first commit's filter fills. */
package com.tencent.liteav.basic.opengl;

public class a {
    public int a, b, c, d;
}
