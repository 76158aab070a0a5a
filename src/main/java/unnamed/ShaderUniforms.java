/*
 * Writes light-direction uniforms into a shader program, measured from the fixed point (0.5, 0.7).
 * Both methods take their position from an EdgeLightSource, and they differ in dimensions and in
 * how a zero direction is handled.
 */
package unnamed;

import android.graphics.RuntimeShader;

public abstract class ShaderUniforms {
    public static final ShaderState DEFAULT_SHADER_STATE = new ShaderState();

    /**
     * The first uniform gets the unit direction from (0.5, 0.7, 0) to the light, plus colour
     * component 0 as its fourth value. The second uniform gets colour components 1 to 3, with 0 as
     * its fourth value.
     */
    public static final void setColorUniforms(ShaderProgram program, String handle, String vertex, EdgeLightSource tilt) {
        long rgba = tilt.color;
        float dx = tilt.x - 0.5f;
        float dy = tilt.y - 0.7f;
        float dz = tilt.z;
        float length = (float) Math.sqrt((dz * dz) + ((dy * dy) + (dx * dx)));
        // A length floor of 1e-6 avoids division by zero; a light exactly at (0.5, 0.7, 0) yields
        // the zero vector.
        if (length < 1e-06f) length = 1e-06f;
        float nx = dx / length;
        float ny = dy / length;
        float nz = dz / length;
        float alpha = Unicode.component0(rgba) * 1.0f;
        RuntimeShader shader = program.shader;
        shader.setFloatUniform(handle, nx, ny, nz, alpha);
        shader.setFloatUniform(vertex, Unicode.component1(rgba), Unicode.component2(rgba), Unicode.component3(rgba), 0.0f);
    }

    public static final void setTiltUniform(ShaderProgram program, String handle, EdgeLightSource tilt, float fallback) {
        float dx = tilt.x - 0.5f;
        float dy = tilt.y - 0.7f;
        float length = (float) Math.sqrt((dy * dy) + (dx * dx));
        // For example, x 0.8 and y 0.3 give (0.3, -0.4) with length 0.5, so the uniform is (0.6,
        // -0.8). At length 0.001 or below, (0, fallback) is written instead.
        if (length > 0.001f) {
            program.shader.setFloatUniform(handle, dx / length, dy / length);
            return;
        }
        program.shader.setFloatUniform(handle, 0.0f, fallback);
    }
}
