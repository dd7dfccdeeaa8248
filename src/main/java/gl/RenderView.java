package gl;

import pipeline.RenderPipeline;

/**
 * A view that can ask for a new layout and exposes its RenderPipeline.
 */
public interface RenderView {
    public void requestLayout();

    public RenderPipeline getRenderPipeline();
}
