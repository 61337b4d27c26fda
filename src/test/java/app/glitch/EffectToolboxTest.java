/*
 * Tests the effect toolbox. Each of the 45 effects at indices 0 to 44 must provide a fragment
 * shader that links with the shared vertex shader, and applyStrength must write only to the
 * currently selected effect.
 */
package app.glitch;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filters.ScanlineEffect;
import gpu.GpuFilter;

@RunWith(RobolectricTestRunner.class)
public class EffectToolboxTest {
    private final EffectToolbox toolbox = new EffectToolbox(RuntimeEnvironment.getApplication());

    @Test
    public void everyEffectsShaderLinksAsGlslEs100() throws Exception {
        // Prefixes a GLSL ES 1.00 version line. The target directory must exist, and
        // glslangValidator must be on the PATH.
        Path vert = Files.writeString(Path.of("target", "effect.vert"), "#version 100\n" + GpuFilter.VERTEX_SHADER);
        Path frag = Path.of("target", "effect.frag");
        for (int i = 0; i <= 44; i++) {
            Files.writeString(frag, "#version 100\n" + toolbox.selectTool(i).fragmentShader);
            Process p = new ProcessBuilder("glslangValidator", "-l", vert.toString(), frag.toString())
                    .redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes());
            // The validator's output is put in the failure message, so a failing shader shows its
            // errors.
            assertEquals("effect " + i + ": " + out, 0, p.waitFor());
        }
    }

    @Test
    public void applyStrengthSetsOnlyTheSelectedEffectsValues() {
        toolbox.selectTool(1);
        toolbox.applyStrength(0.25f, 0.75f);
        assertEquals(0.25f, ScanlineEffect.strength, 0f);
        assertEquals(0.75f, ScanlineEffect.extra, 0f);
        // After switching to effect 33, the scanline strength is expected to stay 0.25, which
        // shows that applyStrength only touches the selected effect.
        toolbox.selectTool(33);
        toolbox.applyStrength(0.5f, 0.5f);
        assertEquals(0.25f, ScanlineEffect.strength, 0f);
    }
}
