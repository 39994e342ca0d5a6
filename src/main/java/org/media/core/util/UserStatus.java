package org.media.core.util;

/** Whether the user has paid; unpaid unless a purchase says otherwise. */
public class UserStatus {
    public static boolean isPremium;
}
