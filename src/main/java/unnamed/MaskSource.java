package unnamed;

import android.graphics.Shader;

/** A mask for a blur: a shader whose alpha scales the blurred result, over bounds packed as float width and height. */
public final class MaskSource {
    public final Shader shader;
    public final long size;

    public MaskSource(Shader shader, long size) {
        this.shader = shader;
        this.size = size;
    }
}
