package unnamed;

/**
 * Selection colours of the glass choice controls (as packed colours): the label colour of the
 * selected option and the fill of the others; an inactive control shows them faded and takes no
 * taps.
 */
public final class LinkSupport {
    public static final SelectionStyle defaultSelection = new SelectionStyle(0xFFFFFFFFL << 32, 0x14000000L << 32);
    public static final SelectionStyle inactiveSelection = new SelectionStyle(0x99FFFFFFL << 32, 0x0A000000L << 32);

    private LinkSupport() {
    }

    public static SelectionStyle selectionStyle(boolean active) {
        return active ? defaultSelection : inactiveSelection;
    }
}
