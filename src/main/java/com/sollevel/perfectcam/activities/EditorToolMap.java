/*
 * HashMap from a tool position to a Pair of the activity class to open and a Constants value. It
 * is filled once in the constructor, and the EditorActivity is kept in editor. Some Constants
 * values are shared, such as CROP for both CropperActivity and BodyActivity, and FILTER for three
 * tools. Four entries carry null as their second element.
 */
package com.sollevel.perfectcam.activities;

import android.util.Pair;

import com.sollevel.perfectcam.constants.Constants;

import java.util.HashMap;

public final class EditorToolMap extends HashMap {
    final EditorActivity editor;

    public EditorToolMap(EditorActivity editorActivity) {
        this.editor = editorActivity;
        // Keys are boxed Integers, so a lookup must use an int or Integer; a Long or String key
        // finds nothing. A null second element means the tool is opened with no Constants value.
        put(0, new Pair(CropperActivity.class, Constants.CROP));
        put(1, new Pair(FilterActivity.class, Constants.FILTER));
        put(2, new Pair(AdjustActivity.class, null));
        put(3, new Pair(DessyActivity.class, null));
        put(4, new Pair(HSLActivity.class, null));
        put(5, new Pair(ExposureActivity.class, Constants.EXPOSURE));
        put(6, new Pair(BlurActivity.class, Constants.BLUR));
        put(7, new Pair(RatioActivity.class, Constants.RATIO));
        put(8, new Pair(BodyActivity.class, Constants.CROP));
        put(9, new Pair(MirrorActivity.class, Constants.MIRROR));
        put(10, new Pair(SquareActivity.class, Constants.SPLASH));
        put(11, new Pair(DripActivity.class, Constants.DRIP));
        put(12, new Pair(OverlayActivity.class, Constants.EXPOSURE));
        put(13, new Pair(NeonActivity.class, Constants.NEON));
        put(14, new Pair(SketchActivity.class, Constants.SKETCH));
        put(15, new Pair(GlitchActivity.class, Constants.GLITCH));
        put(16, new Pair(MotionActivity.class, null));
        put(17, new Pair(BackdropActivity.class, Constants.DROP));
        put(18, new Pair(ColorActivity.class, Constants.PAINT));
        put(19, new Pair(SilhouetteActivity.class, Constants.FILTER));
        put(20, new Pair(FrameActivity.class, Constants.FRAME));
        put(21, new Pair(ProfileActivity.class, Constants.PROFILE));
        put(22, new Pair(PixActivity.class, Constants.PIX));
        put(23, new Pair(MosaicActivity.class, Constants.MOSAIC));
        put(24, new Pair(PatternActivity.class, Constants.PATTERN));
        put(25, new Pair(ArtActivity.class, Constants.PORTRAIT));
        put(26, new Pair(PaintActivity.class, Constants.PAINT));
        put(27, new Pair(BackgroundActivity.class, Constants.BACKGROUND));
        // Key 30 follows 27 with nothing at 28 or 29, so get returns null for those two positions.
        put(30, new Pair(SkyActivity.class, Constants.FILTER));
    }
}
