package unnamed;

/**
 * Autofill of one owner view: the semantics ids of the autofillable nodes it tracks.
 */
public final class AutofillController {
    public OwnerView view;
    public PlatformAutofill platformAutofill;
    public IntSet trackedIds;
}
