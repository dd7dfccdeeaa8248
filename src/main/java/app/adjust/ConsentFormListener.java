/*
 * When a consent form is dismissed, logs any form error. Then, if the consent information now
 * allows ad requests, initializes the mobile ads SDK with the activity from the shared
 * ConsentState. The state's atomic flag makes that initialization happen at most once across
 * dismissals.
 */
package app.adjust;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentInformation consentInformation;
    public final ConsentState consentState;

    public ConsentFormListener(ConsentState consentState, ConsentInformation consentInformation) {
        this.consentState = consentState;
        this.consentInformation = consentInformation;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        ConsentState state = this.consentState;
        // A null error means the form closed without error; a non-null error is only logged and
        // does not stop the initialization check below.
        if (formError != null) {
            Log.w("GDPR_DEBUG_CHECK", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }

        // Initialize the ads SDK only once, and only when consent allows it
        if (consentInformation.canRequestAds() && !state.sdkInitialized.getAndSet(true)) {
            // getAndSet returns the old value, so only the first caller to flip the flag from
            // false reaches this call.
            MobileAds.initialize(state.activity);
        }
    }
}
