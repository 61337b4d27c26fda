/*
 * Maps a numeric tool index to a GPU filter object and routes two slider values to the effect
 * chosen last. All 45 filter instances are built once, in field initializers or the constructor,
 * and selectTool hands back those same objects. selectTool also records the index in mode, and
 * applyStrength reads mode to pick which effect class receives the values, so callers must select
 * a tool before applying strength. The values go into static fields, so they are shared by every
 * instance of that effect class rather than held per object.
 */
package app.glitch;

import android.content.Context;

import app.filters.BleedEffect;
import app.filters.ColorEffect;
import app.filters.ContrastEffect;
import app.filters.CropEffect;
import app.filters.DistortEffect;
import app.filters.EdgeEffect;
import app.filters.EmbossEffect;
import app.filters.ExportEffect;
import app.filters.ExposureEffect;
import app.filters.FadeEffect;
import app.filters.FlipEffect;
import app.filters.FrameEffect;
import app.filters.GradientEffect;
import app.filters.GrainEffect;
import app.filters.JitterEffect;
import app.filters.MaskEffect;
import app.filters.MirrorEffect;
import app.filters.NoiseEffect;
import app.filters.OverlayEffect;
import app.filters.PixelateEffect;
import app.filters.PixelateFilter;
import app.filters.PosterizeEffect;
import app.filters.PreviewEffect;
import app.filters.ResetEffect;
import app.filters.ResizeEffect;
import app.filters.RgbSplitEffect;
import app.filters.RotateEffect;
import app.filters.SaveEffect;
import app.filters.ScanlineEffect;
import app.filters.ShareEffect;
import app.filters.ShiftEffect;
import app.filters.SharpenFilter;
import app.filters.SolarizeEffect;
import app.filters.StrobeEffect;
import app.filters.SwirlEffect;
import app.filters.TearEffect;
import app.filters.TextureEffect;
import app.filters.TimeEffect;
import app.filters.TrailEffect;
import app.filters.VhsFilter;
import app.filters.VignetteEffect;
import app.filters.WaveEffect;
import app.filters.WaveFilter;
import app.filters.BulgeEffect;
import app.filters.ZoomEffect;
import gpu.GpuFilter;

/**
 * Holds one instance of every effect, addressed by an index from 0 to 44. selectTool returns the
 * same object each time, so per-instance state survives switching away and back.
 */
public final class EffectToolbox {

    /**
     * Last index passed to selectTool, including out-of-range ones; stays 0 until the first
     * selection, and while it is 0 applyStrength changes nothing. Being public, it can also be set
     * directly, which redirects applyStrength without changing which filter the caller holds.
     */
    public int mode = 0;

    /**
     * Field order follows the selectTool indices 0 to 44, so noiseTool is index 0 and
     * waveFilterTool is index 44; a new effect must be placed in both switches under the same
     * index.
     */
    public final NoiseEffect noiseTool = new NoiseEffect();
    public final ScanlineEffect scanlineTool = new ScanlineEffect();
    public final ShiftEffect shiftTool = new ShiftEffect();
    public final PixelateEffect pixelateTool = new PixelateEffect();
    public final DistortEffect distortTool = new DistortEffect();
    public final TearEffect tearTool = new TearEffect();
    public final RgbSplitEffect rgbSplitTool = new RgbSplitEffect();
    /**
     * Left unassigned here because its constructor needs the Context, which only the toolbox
     * constructor has; textureTool and vhsTool work the same way.
     */
    public final WaveEffect waveTool;
    public final ZoomEffect zoomTool = new ZoomEffect();
    public final MirrorEffect mirrorTool = new MirrorEffect();
    public final FlipEffect flipTool = new FlipEffect();
    public final RotateEffect rotateTool = new RotateEffect();
    public final JitterEffect jitterTool = new JitterEffect();
    public final SwirlEffect swirlTool = new SwirlEffect();
    public final BulgeEffect bulgeTool = new BulgeEffect();
    public final VignetteEffect vignetteTool = new VignetteEffect();
    public final GrainEffect grainTool = new GrainEffect();
    public final PosterizeEffect posterizeTool = new PosterizeEffect();
    public final EmbossEffect embossTool = new EmbossEffect();
    public final EdgeEffect edgeTool = new EdgeEffect();
    public final SolarizeEffect solarizeTool = new SolarizeEffect();
    public final OverlayEffect overlayTool = new OverlayEffect();
    public final MaskEffect maskTool = new MaskEffect();
    public final FadeEffect fadeTool = new FadeEffect();
    public final TextureEffect textureTool;
    public final BleedEffect bleedTool = new BleedEffect();
    public final TrailEffect trailTool = new TrailEffect();
    public final StrobeEffect strobeTool = new StrobeEffect();
    public final GradientEffect gradientTool = new GradientEffect();
    public final FrameEffect frameTool = new FrameEffect();
    public final TimeEffect timeTool = new TimeEffect();
    public final ExportEffect exportTool = new ExportEffect();
    public final PreviewEffect previewTool = new PreviewEffect();
    public final ResetEffect resetTool = new ResetEffect();
    public final SaveEffect saveTool = new SaveEffect();
    public final ShareEffect shareTool = new ShareEffect();
    public final CropEffect cropTool = new CropEffect();
    public final SharpenFilter sharpenTool;
    public final ResizeEffect resizeTool = new ResizeEffect();
    public final ColorEffect colorTool = new ColorEffect();
    public final VhsFilter vhsTool;
    public final PixelateFilter pixelateFilterTool;
    public final ContrastEffect contrastTool = new ContrastEffect();
    public final ExposureEffect exposureTool = new ExposureEffect();
    public final WaveFilter waveFilterTool = new WaveFilter();

    /**
     * Must run with a Context the three Context-taking effects can use, since they are built here
     * together with sharpenTool and pixelateFilterTool before the toolbox is usable.
     */
    public EffectToolbox(Context glContext) {
        waveTool = new WaveEffect(glContext);
        sharpenTool = new SharpenFilter();
        textureTool = new TextureEffect(glContext);
        vhsTool = new VhsFilter(glContext);
        pixelateFilterTool = new PixelateFilter();
    }

    // Stores the two slider values in the static fields of the effect selected last;
    // effects without adjustable values are left untouched.
    public final void applyStrength(float strength, float extra) {
        // Index 0 and indices 33, 36, 37, 38, 40, 41 and 44 have no case, nor does any index
        // outside 0 to 44, so for them the call changes nothing. Example: selectTool(7) then
        // applyStrength(0.5f, 0.2f) sets WaveEffect.strength to 0.5 and WaveEffect.extra to 0.2;
        // selectTool(50) followed by the same call matches no case.
        switch (mode) {
            // Noise (index 0) is listed but writes no fields, so the sliders have no effect while
            // it is selected.
            case 0:  break;
            // Because these fields are static, writing them for index 1 also reaches every
            // ScanlineEffect built by the selectTool fallback, not just scanlineTool.
            case 1:  ScanlineEffect.strength = strength; ScanlineEffect.extra = extra; break;
            case 2:  ShiftEffect.strength = strength; ShiftEffect.extra = extra; break;
            case 3:  PixelateEffect.strength = strength; PixelateEffect.extra = extra; break;
            case 4:  DistortEffect.strength = strength; DistortEffect.extra = extra; break;
            case 5:  TearEffect.strength = strength; TearEffect.extra = extra; break;
            case 6:  RgbSplitEffect.strength = strength; RgbSplitEffect.extra = extra; break;
            case 7:  WaveEffect.strength = strength; WaveEffect.extra = extra; break;
            case 8:  ZoomEffect.strength = strength; ZoomEffect.extra = extra; break;
            case 9:  MirrorEffect.strength = strength; MirrorEffect.extra = extra; break;
            case 10: FlipEffect.strength = strength; FlipEffect.extra = extra; break;
            case 11: RotateEffect.strength = strength; RotateEffect.extra = extra; break;
            case 12: JitterEffect.strength = strength; JitterEffect.extra = extra; break;
            case 13: SwirlEffect.strength = strength; SwirlEffect.extra = extra; break;
            case 14: BulgeEffect.strength = strength; BulgeEffect.extra = extra; break;
            case 15: VignetteEffect.strength = strength; VignetteEffect.extra = extra; break;
            case 16: GrainEffect.strength = strength; GrainEffect.extra = extra; break;
            case 17: PosterizeEffect.strength = strength; PosterizeEffect.extra = extra; break;
            case 18: EmbossEffect.strength = strength; EmbossEffect.extra = extra; break;
            case 19: EdgeEffect.strength = strength; EdgeEffect.extra = extra; break;
            case 20: SolarizeEffect.strength = strength; SolarizeEffect.extra = extra; break;
            case 21: OverlayEffect.strength = strength; OverlayEffect.extra = extra; break;
            case 22: MaskEffect.strength = strength; MaskEffect.extra = extra; break;
            case 23: FadeEffect.strength = strength; FadeEffect.extra = extra; break;
            case 24: TextureEffect.strength = strength; TextureEffect.extra = extra; break;
            case 25: BleedEffect.strength = strength; BleedEffect.extra = extra; break;
            case 26: TrailEffect.strength = strength; TrailEffect.extra = extra; break;
            case 27: StrobeEffect.strength = strength; StrobeEffect.extra = extra; break;
            case 28: GradientEffect.strength = strength; GradientEffect.extra = extra; break;
            case 29: FrameEffect.strength = strength; FrameEffect.extra = extra; break;
            case 30: TimeEffect.strength = strength; TimeEffect.extra = extra; break;
            case 31: ExportEffect.strength = strength; ExportEffect.extra = extra; break;
            case 32: PreviewEffect.strength = strength; PreviewEffect.extra = extra; break;
            case 34: SaveEffect.strength = strength; SaveEffect.extra = extra; break;
            case 35: ShareEffect.strength = strength; ShareEffect.extra = extra; break;
            case 39: ColorEffect.strength = strength; ColorEffect.extra = extra; break;
            case 42: ContrastEffect.strength = strength; ContrastEffect.extra = extra; break;
            case 43: ExposureEffect.strength = strength; ExposureEffect.extra = extra; break;
        }
    }

    /**
     * Returns the preallocated instance for indices 0 to 44, so repeated calls with one index give
     * the identical object.
     */
    public final GpuFilter selectTool(int index) {
        // Set before the switch, so even an index that falls through to the fallback becomes the
        // target of later applyStrength calls.
        mode = index;
        // Only the default branch returns this. An index outside 0 to 44 gets a new ScanlineEffect
        // on every call, not scanlineTool, so its per-instance state is not kept between calls.
        ScanlineEffect fallback = new ScanlineEffect();
        switch (index) {
            case 0:  return noiseTool;
            case 1:  return scanlineTool;
            case 2:  return shiftTool;
            case 3:  return pixelateTool;
            case 4:  return distortTool;
            case 5:  return tearTool;
            case 6:  return rgbSplitTool;
            case 7:  return waveTool;
            case 8:  return zoomTool;
            case 9:  return mirrorTool;
            case 10: return flipTool;
            case 11: return rotateTool;
            case 12: return jitterTool;
            case 13: return swirlTool;
            case 14: return bulgeTool;
            case 15: return vignetteTool;
            case 16: return grainTool;
            case 17: return posterizeTool;
            case 18: return embossTool;
            case 19: return edgeTool;
            case 20: return solarizeTool;
            case 21: return overlayTool;
            case 22: return maskTool;
            case 23: return fadeTool;
            case 24: return textureTool;
            case 25: return bleedTool;
            case 26: return trailTool;
            case 27: return strobeTool;
            case 28: return gradientTool;
            case 29: return frameTool;
            case 30: return timeTool;
            case 31: return exportTool;
            case 32: return previewTool;
            case 33: return resetTool;
            case 34: return saveTool;
            case 35: return shareTool;
            case 36: return cropTool;
            case 37: return sharpenTool;
            case 38: return resizeTool;
            case 39: return colorTool;
            case 40: return vhsTool;
            case 41: return pixelateFilterTool;
            case 42: return contrastTool;
            case 43: return exposureTool;
            case 44: return waveFilterTool;
            // Taken for negative indices and any index above 44.
            default: return fallback;
        }
    }
}
