package unnamed;

/** The light on glass: the strength of its specular highlight and of its diffuse falloff. */
public final class PreferenceCache {
    public final float specular;
    public final float diffuse;

    public PreferenceCache(float specular, float diffuse) {
        this.specular = specular;
        this.diffuse = diffuse;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof PreferenceCache && Float.compare(((PreferenceCache) other).specular, specular) == 0
                && Float.compare(((PreferenceCache) other).diffuse, diffuse) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(specular) * 31 + Float.hashCode(diffuse);
    }

    @Override
    public final String toString() {
        return "GlassLight(specular=" + specular + ", diffuse=" + diffuse + ")";
    }
}
