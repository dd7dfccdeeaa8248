// Stand-in for the EZFilter rendering library (cn.ezandroid, not served). A renderer is not rebuilt:
// the pipeline holds the input picture and the filter renders, and shows and exports the picture.
package cn.ezandroid.ezfilter;

import android.graphics.Bitmap;
import cn.ezandroid.ezfilter.core.FilterRender;
import cn.ezandroid.ezfilter.core.RenderPipeline;
import cn.ezandroid.ezfilter.core.environment.SurfaceFitView;

public class EZFilter {
    public static Builder input(Bitmap bitmap) {
        return new Builder(bitmap);
    }

    public static class Builder {
        private final RenderPipeline pipeline = new RenderPipeline();

        Builder(Bitmap bitmap) {
            pipeline.setInput(bitmap);
        }

        public Builder addFilter(FilterRender render) {
            if (render != null) pipeline.addFilterRender(render);
            return this;
        }

        public RenderPipeline into(SurfaceFitView view) {
            view.setPipeline(pipeline);
            return pipeline;
        }
    }
}
