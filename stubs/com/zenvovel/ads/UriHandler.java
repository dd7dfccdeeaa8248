package com.zenvovel.ads;

import android.content.Context;
import android.net.Uri;
import java.net.URISyntaxException;

/**
 * Stand-in for the bundled ad SDK's internal URI click handler (not shipped with the app): only the members its
 * own files call.
 */
public interface UriHandler {

    boolean openUri(Context context, Uri uri) throws URISyntaxException;
}
