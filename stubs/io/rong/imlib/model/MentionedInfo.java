/* Stand-in for RongCloud IM's MentionedInfo (not served here): lalifa only passes it through. */
package io.rong.imlib.model;

public class MentionedInfo {
}
