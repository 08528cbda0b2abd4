/* Stand-in for RongCloud IMKit's InputBar (not served here): only the members lalifa calls. */
package io.rong.imkit;

public class InputBar {
    public enum Style {STYLE_SWITCH_CONTAINER_EXTENSION, STYLE_CONTAINER, STYLE_CONTAINER_EXTENSION}
}
