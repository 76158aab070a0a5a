package unnamed;

import android.graphics.RuntimeShader;
import java.util.HashMap;

/** Compiled shaders by key; each is built from its source on first use and reused after. */
public final class ShaderState {
    private final HashMap<String, ShaderHolder> holders = new HashMap<>();

    public final ShaderHolder getOrCreate(String key, String source) {
        ShaderHolder holder = holders.get(key);
        if (holder == null) {
            holder = new ShaderHolder(new RuntimeShader(source));
            holders.put(key, holder);
        }
        return holder;
    }
}
