/* Stand-in for RongCloud IM's MessageTag (not served here): the wire name of a message type. */
package io.rong.imlib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MessageTag {
    String value();

    /**
     * Never read in this stub. In the library it decides whether a message is stored and counted
     * as unread.
     */
    int flag() default 3;
}
