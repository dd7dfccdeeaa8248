package textstate;

import android.graphics.Shader;

/**
 * The text and its look while the text editor edits it; a TextSticker draws from it.
 * textAlign: 2 start, 4 center, 3 end. Alphas are 0-255, sizes in sp, paddings and radius in dp.
 */
public final class EditState {
    /** The font families the editor offers; fontPosition indexes it. */
    public static final String[] FONTS = {"sans-serif", "serif", "monospace", "cursive"};
    /**
     * Null for a new text until the field's first change.
     */
    public String text;
    public int textColor = 0xFFFFFFFF;
    public Shader textShader;
    public int textAlpha = 255;
    /**
     * 30 sp by default; textAlign 4 below means center.
     */
    public int textSize = 30;
    public int textAlign = 4;
    public int fontPosition;
    public int backgroundColor;
    public int backgroundAlpha = 255;
    public int backgroundRadius;
    public boolean backgroundEnabled;
    public int paddingHorizontal = 12;
    public int paddingVertical = 12;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;
    public int textWidth;
    public int textHeight;
}
