/*
 * Singleton that guesses a MIME type from the file extension in a URL using the platform
 * MimeTypeMap. It can also check that type against image/gif.
 */
package com.zenvovel.ads;

import android.webkit.MimeTypeMap;

public final class MimeTypeUtils {
 
    public static final MimeTypeUtils instance = new MimeTypeUtils();

    private MimeTypeUtils() {
    }



    /* Getters */

    public final String getMimeType(String url) {
        var extension = url == null ? null : MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension == null) {
            return null;
        }

        // Returns null when the map does not know the extension.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }



    /* Checks */

    public final boolean isGif(String url) {
        if (url == null) {
            return false;
        }

        var mimeType = getMimeType(url);
        // ignoreCase is false, so the match is exact and case-sensitive. A null MIME type gives
        // false.
        return kotlin.text.StringsKt.equals("image/gif", mimeType, false);
    }
    
}
