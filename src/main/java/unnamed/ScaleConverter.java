package unnamed;

/** Converts text sizes between sp and dp at one font scale, where the scaling is not linear. */
public interface ScaleConverter {
    float convertSpToDp(float sp);

    float convertDpToSp(float dp);
}
