package unnamed;

import java.util.HashMap;

/** Caches the runtime shaders of the effect nodes under it, one per name and source. */
public final class RenderContext implements ButtonFactory {
    private final HashMap<String, ShaderProgram> programs = new HashMap<>();

    // A name asked for with a different source than before is rebuilt from the new one.
    @Override
    public final ShaderProgram resolve(String tag, String source) {
        ShaderProgram program = programs.get(tag);
        if (program == null || !program.source.equals(source)) {
            program = new ShaderProgram(source);
            programs.put(tag, program);
        }
        return program;
    }
}
