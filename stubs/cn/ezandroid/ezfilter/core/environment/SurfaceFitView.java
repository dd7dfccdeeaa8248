// Stand-in for the EZFilter rendering library (cn.ezandroid, not served): the view a pipeline renders
// into; with no GL it shows the pipeline's input picture.
package cn.ezandroid.ezfilter.core.environment;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;
import cn.ezandroid.ezfilter.core.RenderPipeline;

public class SurfaceFitView extends AppCompatImageView {
    public static final int RENDERMODE_WHEN_DIRTY = 0;
    public static final int RENDERMODE_CONTINUOUSLY = 1;
    private int renderMode = RENDERMODE_CONTINUOUSLY;
    private RenderPipeline pipeline;

    public SurfaceFitView(Context context) {
        this(context, null);
    }

    public SurfaceFitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void setPipeline(RenderPipeline pipeline) {
        this.pipeline = pipeline;
        requestRender();
    }

    public RenderPipeline getPipeline() {
        return pipeline;
    }

    public void requestRender() {
        setImageBitmap(pipeline == null ? null : pipeline.getInput());
    }
}
