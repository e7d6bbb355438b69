package com.fensazo.wsjtds.easyphotos.utils.string;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * Whether text contains part, ignoring case; false when either is null.
     */
    public static boolean containsString(String text, String part) {
        if (text == null || part == null) {
            return false;
        }
        // Lower-cases with the default locale. An empty part always matches.
        return text.toLowerCase().contains(part.toLowerCase());
    }
}
