package unnamed;

import java.util.ArrayList;

/**
 * The shader slots of a blur node, parallel arrays per slot: key of the shader, uniform location
 * and version uploaded; pending holds updates not yet applied, and the scales bound an animation.
 */
public final class ShaderSlots {
    public BlurModifierNode node;
    public ArrayList pending;
    public float startScale;
    public float endScale;
    public String[] keys;
    public int[] locations;
    public int[] versions;
    public ShaderEntry[] entries;
}
