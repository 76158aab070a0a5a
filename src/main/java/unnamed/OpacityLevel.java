package unnamed;

/** How a blend layer mixes into glass; the ordinal is the mode number the blend shader reads. */
public enum OpacityLevel {
    Normal,
    PlusDarker,
    PlusLighter,
    SoftLight,
    HardLight,
    Overlay,
    Luminosity,
    ColorDodge,
    ColorBurn
}
