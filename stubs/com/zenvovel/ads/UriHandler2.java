package com.zenvovel.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the bundled ad SDK's internal store link handler (not shipped with the app): only the members its
 * own files call.
 */
public abstract class UriHandler2 extends UriIntentHandler {

    public abstract boolean isPlayStoreUri(Uri uri);

    /** Store links open in the Play Store app; other links are not handled here. */
    @Override
    public Intent createIntent(Context context, Uri uri) {
        if (!isPlayStoreUri(uri)) {
            return null;
        }
        return new Intent(Intent.ACTION_VIEW, uri).setPackage("com.android.vending");
    }
}
