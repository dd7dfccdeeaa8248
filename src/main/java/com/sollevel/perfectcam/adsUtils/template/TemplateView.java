/*
 * Wraps a Google NativeAdView: the constructor inflates the chosen layout into this FrameLayout,
 * and setNativeAd registers each asset view with the ad and fills it. Subclasses pick another
 * layout and media view id through the protected constructor.
 */
package com.sollevel.perfectcam.adsUtils.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sollevel.perfectcam.R;

/**
 * Native ad template for AdMob: a NativeAdView whose headline, body, icon, media and call to
 * action are filled from the ad. It uses the same view as the Zenvovel native, which is a Google
 * native ad too.
 */
public class TemplateView extends FrameLayout {
    private final NativeAdView nativeAdView;
    /**
     * Each layout has its own media view id, so it is kept per instance and looked up in
     * setNativeAd.
     */
    private final int mediaViewId;

    public TemplateView(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.view_zenvovel_native, R.id.media_view);
    }

    protected TemplateView(Context context, AttributeSet attrs, int layoutId, int mediaViewId) {
        super(context, attrs);
        this.mediaViewId = mediaViewId;
        // The parent is passed only so the inflated view gets FrameLayout layout params; addView
        // then attaches it.
        nativeAdView = (NativeAdView) LayoutInflater.from(context).inflate(layoutId, this, false);
        addView(nativeAdView);
    }

    public void setStyles(NativeTemplateStyle styles) {
        if (styles.getMainBackgroundColor() != null) {
            nativeAdView.setBackground(styles.getMainBackgroundColor());
        }
    }

    public void setNativeAd(NativeAd nativeAd) {
        TextView primary = nativeAdView.findViewById(R.id.primary);
        TextView body = nativeAdView.findViewById(R.id.body);
        Button cta = nativeAdView.findViewById(R.id.cta);
        ImageView icon = nativeAdView.findViewById(R.id.icon);
        MediaView mediaView = nativeAdView.findViewById(mediaViewId);
        // The asset views are registered with the NativeAdView so the SDK knows which views belong
        // to the ad; setNativeAd on it comes last, after the views are filled.
        nativeAdView.setHeadlineView(primary);
        nativeAdView.setBodyView(body);
        nativeAdView.setCallToActionView(cta);
        nativeAdView.setIconView(icon);
        nativeAdView.setMediaView(mediaView);

        primary.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        cta.setText(nativeAd.getCallToAction());
        // An ad may come without an icon; the view is then hidden so it takes no space.
        if (nativeAd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        }
        mediaView.setMediaContent(nativeAd.getMediaContent());
        nativeAdView.setNativeAd(nativeAd);
    }
}
