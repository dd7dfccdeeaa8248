package com.sollevel.perfectcam.adsUtils.template;

import android.content.Context;
import android.util.AttributeSet;

import com.sollevel.perfectcam.R;

/**
 * The Ad Manager native template: the same template with its own background and media view ids.
 */
public class AdManagerTemplateView extends TemplateView {
    public AdManagerTemplateView(Context context, AttributeSet attrs) {
        // This swaps in the Ad Manager layout and its media view id. setNativeAd looks up the
        // media view by this id.
        super(context, attrs, R.layout.view_admanager_template, R.id.ad_manager_media_view);
    }
}
