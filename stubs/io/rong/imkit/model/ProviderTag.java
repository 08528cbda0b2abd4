/* Stand-in for RongCloud IMKit's ProviderTag (not served here): names the message type a provider shows. */
package io.rong.imkit.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import io.rong.imlib.model.MessageContent;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProviderTag {
    /**
     * Only messageContent exists here. The kit's tag also carries display options.
     */
    Class<? extends MessageContent> messageContent();
}
