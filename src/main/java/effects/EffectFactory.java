package effects;

import android.content.Context;
import android.opengl.GLES20;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * The glitch effects of the glitch screen as EZFilter renders, one per list position (0 is no
 * effect): 1 RGB split, 2 slice shift, 3 wave, 4 scan lines. The X and Y bars move the effect
 * through release(effect, x, y), which the render reads each frame.
 */
public final class EffectFactory {
    /**
     * Static, so every GlitchRender reads the same values each frame and a bar move changes
     * whichever effect is showing.
     */
    public static int offsetX = 1, offsetY = 1;

    /**
     * Shared start of every shader; each BODIES entry continues main() and create() appends the
     * closing brace.
     */
    private static final String HEADER = "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform vec2 offset;\n"
            + "void main() {\n"
            + "    vec2 uv = textureCoordinate;\n";

    /**
     * Indexed by list position, so the order here must match the effect list; a new effect is
     * appended as a new body.
     */
    private static final String[] BODIES = {
            "    gl_FragColor = texture2D(inputImageTexture, uv);\n",
            "    vec4 c = texture2D(inputImageTexture, uv);\n"
                    + "    c.r = texture2D(inputImageTexture, uv + offset).r;\n"
                    + "    c.b = texture2D(inputImageTexture, uv - offset).b;\n"
                    + "    gl_FragColor = c;\n",
            "    float band = floor(uv.y * 12.0);\n"
                    + "    uv.x += mod(band, 2.0) == 0.0 ? offset.x : -offset.x;\n"
                    + "    uv.y += offset.y * 0.1;\n"
                    + "    gl_FragColor = texture2D(inputImageTexture, fract(uv));\n",
            "    uv.x += sin(uv.y * 40.0) * offset.x;\n"
                    + "    uv.y += sin(uv.x * 40.0) * offset.y;\n"
                    + "    gl_FragColor = texture2D(inputImageTexture, uv);\n",
            "    vec4 c = texture2D(inputImageTexture, uv + vec2(offset.x, 0.0));\n"
                    + "    float line = mod(floor(uv.y * 300.0 + offset.y * 1000.0), 3.0) == 0.0 ? 0.6 : 1.0;\n"
                    + "    gl_FragColor = vec4(c.rgb * line, c.a);\n",
    };

    private EffectFactory() {
    }

    /** The render of the effect at position, or null for position 0 and positions past the list. */
    public static FilterRender create(int position, Context context) {
        if (position <= 0 || position >= BODIES.length) return null;
        return new GlitchRender(HEADER + BODIES[position] + "}\n");
    }

    /** Sets the bars' values (-1200 to 1200) the selected effect is drawn with. */
    public static void release(int effect, int x, int y) {
        // Kept in static fields, so the values also apply to a render created later.
        offsetX = x;
        offsetY = y;
    }

    /** A render whose shader gets the bars' values as the uniform offset (in texture units). */
    public static final class GlitchRender extends FilterRender {
        private int offsetHandle;

        public GlitchRender(String fragmentShader) {
            setFragmentShader(fragmentShader);
        }

        @Override
        protected void initShaderHandles() {
            super.initShaderHandles();
            // Looked up once per program; the name must match the offset uniform declared in
            // HEADER.
            offsetHandle = GLES20.glGetUniformLocation(mProgramHandle, "offset");
        }

        @Override
        protected void bindShaderValues() {
            super.bindShaderValues();
            // Dividing by 12000 maps the bars' -1200..1200 to -0.1..0.1 of the texture; e.g. x =
            // 600 shifts by 0.05, a twentieth of the width.
            GLES20.glUniform2f(offsetHandle, offsetX / 12000.0f, offsetY / 12000.0f);
        }
    }
}
