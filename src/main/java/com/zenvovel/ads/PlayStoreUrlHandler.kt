/*
 * Recognizes Play Store links by an exact host match against two store hosts, so a URI with no
 * host never matches.
 */
package com.zenvovel.ads

import android.net.Uri

internal object PlayStoreUrlHandler : UriHandler2() {

    private val playStoreHosts = listOf("market.android.com", "play.google.com")

    private val marketUri by lazy {
        Uri.parse("market://details")
    }

    //region Overrides
    override fun isPlayStoreUri(uri: Uri): Boolean {
        return uri.host in playStoreHosts
    }
    //endregion

}
