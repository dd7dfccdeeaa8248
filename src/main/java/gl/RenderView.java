/*
 * Contract for views that can request layout and expose their RenderPipeline.
 */
package gl;

import cn.ezandroid.ezfilter.core.RenderPipeline;

public interface RenderView {
    public void requestLayout();

    public RenderPipeline getRenderPipeline();
}
