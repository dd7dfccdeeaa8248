package com.zenvovel.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.internal.ads.gw1;

import java.net.URISyntaxException;

/**
 * Opens a URI by building an intent in the subclass; a null intent counts as not handled.
 */
public abstract class UriIntentHandler implements UriHandler {
    public abstract Intent createIntent(Context context, Uri uri) throws URISyntaxException;

    public boolean openUri(Context context, Uri uri) throws URISyntaxException {
        gw1.m(context, "context");
        gw1.m(uri, "uri");
        Intent intent = createIntent(context, uri);

        // Whether the start succeeded is left to IntentResolver.
        return intent != null
                ? IntentResolver.startActivity(intent, context)
                : false;
    }
}
