package unnamed;

/**
 * Selection colours of the glass choice controls (as packed colours): the label colour of the
 * selected option and the fill of the others, on a light or a dark theme.
 */
public final class LinkSupport {
    public static final SelectionStyle defaultSelection = new SelectionStyle(0xFF000000L << 32, 0x14000000L << 32);
    public static final SelectionStyle darkSelection = new SelectionStyle(0xFFFFFFFFL << 32, 0x14FFFFFFL << 32);

    private LinkSupport() {
    }

    public static SelectionStyle selectionStyle(boolean dark) {
        return dark ? darkSelection : defaultSelection;
    }
}
