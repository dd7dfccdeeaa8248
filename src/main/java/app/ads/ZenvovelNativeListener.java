/*
 * Turns a Google NativeAd delivered through Zenvovel's GoogleNativeAd into a NativeAdView from
 * view_zenvovel_native and puts it in the given container. It links the media, headline, body,
 * call-to-action and icon views to the NativeAdView and fills them from the ad. Missing parts are
 * hidden, and the container and wrapper are made visible. A failed load requests another native ad
 * through Zenvovel.zenvovelNative.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.networks.Zenvovel;
import com.zenvovel.ads.AdError;
import com.zenvovel.ads.natives.GoogleNativeAd;

public final class ZenvovelNativeListener implements GoogleNativeAd.Listener {
    public final Activity activity;
    public final FrameLayout container;
    public final LinearLayout wrapper;

    public ZenvovelNativeListener(Activity activity, FrameLayout container, LinearLayout wrapper) {
        this.activity = activity;
        this.container = container;
        this.wrapper = wrapper;
    }

    @Override
    public final void onNativeLoaded(GoogleNativeAd googleNativeAd, NativeAd nativeAd) {
        // A null parent means the layout's root params are not resolved against any parent; the
        // view is only attached to the container later.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.view_zenvovel_native, null);
        // Resource 0 removes any background the layout sets on this view.
        adView.findViewById(R.id.background).setBackgroundResource(0);
        // Each asset view is registered with the NativeAdView here, and the later getters return
        // these same views.
        adView.setMediaView((MediaView) adView.findViewById(R.id.media_view));
        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setCallToActionView(adView.findViewById(R.id.cta));
        adView.setIconView(adView.findViewById(R.id.icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // The headline and media are filled without null checks, unlike body, call to action and
        // icon.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing body becomes INVISIBLE, so it keeps its space in the layout.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        // A missing call to action is also INVISIBLE, so the button's space stays.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // A missing icon is GONE instead, so the layout closes up around it.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // setNativeAd is called after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
        // The previous ad view is removed, so the container holds only the new one.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
        wrapper.setVisibility(View.VISIBLE);

        Log.d("Zenvovel", "Zenvovel Native Ad loaded");
    }

    @Override
    public final void onNativeFailed(GoogleNativeAd googleNativeAd, AdError adError) {
        Log.d("Zenvovel", "Zenvovel Native Ad failed loaded");
        // Requests a new native ad for the same activity straight away, with no limit on attempts.
        Zenvovel.zenvovelNative(activity);
    }

    @Override
    public final void onNativeClicked(GoogleNativeAd googleNativeAd) {
    }

    @Override
    public final void onNativeImpression(GoogleNativeAd googleNativeAd) {
    }
}
