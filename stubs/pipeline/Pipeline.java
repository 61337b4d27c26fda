/*
 * Stand-in for the EZFilter renderer's builder (n2.a_2.a_3 in the obfuscated code): not the
 * library. A Source is an input; built into a fit view it gives the pipeline RenderPipeline.
 */
package pipeline;

import java.util.ArrayList;

import cn.ezandroid.ezfilter.core.RenderPipeline;
import cn.ezandroid.ezfilter.environment.FitView;
import filter.TextureFilter;
import gpu.GpuFilter;
import render.RenderTarget;

public final class Pipeline {
    public abstract static class Source {
        /** Filters the pipeline starts with. */
        public final ArrayList<GpuFilter> filters = new ArrayList<>();
        /** Record video and audio: nothing starts recording. */
        public boolean recordVideo, recordAudio;

        /** Height over width. */
        public abstract float getAspectRatio();

        /** The start render, which asks the target for frames. */
        public abstract TextureFilter createFilter(RenderTarget target);

        /** Builds the pipeline into a fit view. */
        public RenderPipeline into(FitView view) {
            return new RenderPipeline(this, view);
        }
    }
}
