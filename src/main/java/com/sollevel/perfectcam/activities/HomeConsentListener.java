package com.sollevel.perfectcam.activities;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.adjust.ConsentFormListener;
import app.adjust.ConsentState;

/**
 * Consent info is up to date: the form is shown when it is required, and ConsentFormListener
 * starts the ads SDK once consent allows it.
 */
public final class HomeConsentListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentState consentState;
    public final ConsentInformation consentInformation;

    public HomeConsentListener(ConsentState consentState, ConsentInformation consentInformation) {
        this.consentState = consentState;
        this.consentInformation = consentInformation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // The form appears only when it is required. In either case ConsentFormListener gets the
        // same consent state and info, and that listener decides whether ads may start.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(consentState.activity,
                new ConsentFormListener(consentState, consentInformation));
    }
}
