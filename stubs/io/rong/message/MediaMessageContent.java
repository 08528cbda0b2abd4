/* Stand-in for RongCloud IM's MediaMessageContent (not served here): a message content carrying media. */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public abstract class MediaMessageContent extends MessageContent {
}
