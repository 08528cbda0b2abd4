/* Stand-in for youth Banner 1.x (not served here): only the members lalifa calls. */
package com.youth.banner;

public enum Transformer {
    Default
}
