package unnamed;

public final class BlendModeNames {
    private BlendModeNames() {}

    public static String blendModeName(int mode) {
        return PaintWrapper.toBlendMode(mode).name();
    }
}
