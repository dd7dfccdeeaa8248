/*
 * Base UriHandler that opens a URI in two steps. A subclass builds an Intent for the URI, then
 * IntentResolver starts the activity.
 */
package com.zenvovel.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.net.URISyntaxException;

public abstract class UriIntentHandler implements UriHandler {
    public abstract Intent createIntent(Context context, Uri uri) throws URISyntaxException;

    public boolean openUri(Context context, Uri uri) throws URISyntaxException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intent intent = createIntent(context, uri);

        // A null intent means the subclass cannot handle this URI, so false is returned and
        // nothing starts. A URISyntaxException from createIntent is passed on to the caller.
        return intent != null
                ? IntentResolver.startActivity(intent, context)
                : false;
    }
}
