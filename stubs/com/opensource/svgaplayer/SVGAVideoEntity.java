/* Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer, not served here): a parsed animation,
 * here only where it came from; nothing is rendered. */
package com.opensource.svgaplayer;

import java.net.URL;

public class SVGAVideoEntity {
    final URL source;

    SVGAVideoEntity(URL source) { this.source = source; }
}
