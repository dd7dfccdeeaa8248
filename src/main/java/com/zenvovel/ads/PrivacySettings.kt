/*
 * Mirrors consent and age-restriction state into AppLovin's privacy settings. Initialize pushes
 * the current values once, then the registered listeners push each later change.
 */
package com.zenvovel.ads

import android.content.Context
import com.applovin.sdk.AppLovinPrivacySettings
import com.zenvovel.ads.consent.ConsentManager

internal object PrivacySettings {

    fun initialize(context: Context) {
        setUserConsent(context)
        setAgeRestricted(context)

        ConsentManager.addListener { setUserConsent(context, it.canRequestPersonalizedAds(context)) }
        AdSettings.addListener(SettingsObserver(context))
    }

    /**
     * The defaults are read at call time, so a bare call reflects the current consent. The
     * function returns true only when executeBlocking gives a non-null result.
     */
    private fun setUserConsent(
        context: Context,
        hasConsent: Boolean = ConsentManager.canRequestPersonalizedAds(context)
    ) = SafeExecutor.executeBlocking {
            AppLovinPrivacySettings.setHasUserConsent(hasConsent, context)
        } != null

    private fun setAgeRestricted(
        context: Context,
        isRestricted: Boolean = AdSettings.isChildDirected(context)
    ) = SafeExecutor.executeBlocking {
            AppLovinPrivacySettings.setIsAgeRestrictedUser(isRestricted, context)
        } != null

    class SettingsObserver(private val context: Context) : AdSettings.AdSettingsListener {

        /**
         * Content-rating changes are not forwarded to AppLovin; only age-restriction changes are.
         */
        override fun onContentRatingChanged(rating: AdContentRating) {
            super.onContentRatingChanged(rating)
        }

        override fun onAgeRestrictedChanged(isRestricted: Boolean) {
            setAgeRestricted(context, isRestricted)
        }

    }

}
