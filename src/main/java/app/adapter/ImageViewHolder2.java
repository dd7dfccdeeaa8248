package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.i1_2;

import com.zenvovel.ads.R;

public final class ImageViewHolder2 extends i1_2 {
    public static final int defaultValue = 0;
    public final PaddingSlider adapter;
    public final ImageView image;
    public final RelativeLayout layer;

    /**
     * The image id comes from a different R class than the layer id. The whole row is clickable.
     */
    public ImageViewHolder2(PaddingSlider simpleAdapter, View view) {
        super(view);
        this.adapter = simpleAdapter;
        image = view.findViewById(R.id.image);
        layer = view.findViewById(com.sollevel.perfectcam.R.id.iLayer);
        view.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 20));
    }
}
