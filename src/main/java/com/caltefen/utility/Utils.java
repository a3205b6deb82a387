package com.caltefen.utility;

public class Utils {

    /**
     * Image names may hold spaces, which a URL can't.
     */
    public static String replaceSpaceInUrl(String url) {
        return url.replace(" ", "%20");
    }
}
