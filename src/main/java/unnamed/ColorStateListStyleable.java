package unnamed;

public final class ColorStateListStyleable {
    // The attributes of a color state list item: color, alpha and lStar, then the alpha and lStar
    // read when the first two are absent (the framework's again, the app declaring none of its own).
    public static final int[] ITEM_ATTRS = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, android.R.attr.alpha,
            android.R.attr.lStar};

    private ColorStateListStyleable() {}
}
