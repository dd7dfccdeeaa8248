/*
 * Builds the Meta Audience Network native ad view when the shared ad in Meta.metaNative finishes
 * loading. It inflates view_meta_native into the given NativeAdLayout, adds the AdOptionsView,
 * fills in the texts, sets the colours, and registers the clickable views with the ad. Callbacks
 * for any ad other than the one in Meta.metaNative are ignored after the containers are made
 * visible. Errors and all other events are ignored.
 */
package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.networks.Meta;

import java.util.ArrayList;
import java.util.List;

public final class MetaNativeListener implements NativeAdListener {
    /**
     * The layout that receives the inflated ad view and is passed to AdOptionsView.
     */
    public final NativeAdLayout adContainer;
    /**
     * Made visible together with adContainer on every load callback.
     */
    public final LinearLayout wrapper;
    /**
     * Supplies the inflater, the colours and the context for AdOptionsView.
     */
    public final Activity activity;

    public MetaNativeListener(NativeAdLayout adContainer, LinearLayout wrapper, Activity activity) {
        this.adContainer = adContainer;
        this.wrapper = wrapper;
        this.activity = activity;
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Both containers become visible before the identity check, so they show even when the
        // callback is for an ad that is no longer current.
        adContainer.setVisibility(View.VISIBLE);
        wrapper.setVisibility(View.VISIBLE);
        // Ignore callbacks for an ad that is no longer the current one
        if (Meta.metaNative != ad) {
            // Reference comparison: the callback's ad must be the same object as Meta.metaNative,
            // otherwise nothing is built.
            return;
        }
        // Unregister last ad
        Meta.metaNative.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with adContainer as parent but not attached, so the layout params come from the
        // container and the view is added once, on the next line.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.view_meta_native, adContainer, false);
        adContainer.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // Built from the same shared native ad and the container that holds it.
        AdOptionsView adOptionsView = new AdOptionsView(activity, Meta.metaNative, adContainer);
        adChoicesContainer.removeAllViews();
        // Index 0 makes the options view the first child of the container, which was emptied just
        // before.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        LinearLayout adUnit = adView.findViewById(R.id.ad_unit);

        // Set UI colors
        nativeAdTitle.setTextColor(ContextCompat.getColor(activity, R.color.white));
        nativeAdSocialContext.setTextColor(ContextCompat.getColor(activity, R.color.white));
        sponsoredLabel.setTextColor(ContextCompat.getColor(activity, R.color.iconsColor));
        nativeAdBody.setTextColor(ContextCompat.getColor(activity, R.color.iconsColor));
        // Resource 0 removes whatever background the ad_unit layout declares.
        adUnit.setBackgroundResource(0);

        // Fill the views with the ad metadata
        nativeAdTitle.setText(Meta.metaNative.getAdvertiserName());
        nativeAdBody.setText(Meta.metaNative.getAdBodyText());
        nativeAdSocialContext.setText(Meta.metaNative.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when there is no call to action; GONE
        // would collapse it.
        nativeAdCallToAction.setVisibility(Meta.metaNative.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The text is set either way, so the button is already filled if its visibility changes
        // later.
        nativeAdCallToAction.setText(Meta.metaNative.getAdCallToAction());
        sponsoredLabel.setText(Meta.metaNative.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Seven views respond to clicks; the options container and ad_unit are left out, so taps
        // on their empty space do nothing.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(sponsoredLabel);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdSocialContext);
        clickableViews.add(nativeAdCallToAction);

        // Register the ad view and the clickable views for interaction.
        Meta.metaNative.registerViewForInteraction(
                adView,
                nativeAdIcon,
                nativeAdMedia,
                clickableViews);
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
