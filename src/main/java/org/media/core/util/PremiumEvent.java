package org.media.core.util;

/** Posted on the event bus when the user becomes premium. */
public class PremiumEvent {
}
