/*
 * One Evaluator class whose type byte picks among many small functions: color-scheme lookups on an
 * EvalContext, string prefix tests, layout and scope checks, and reads of composition locals. Each
 * case casts its argument to the type it expects, so passing the wrong type throws
 * ClassCastException. Several cases repeat another case exactly.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class ValueExtractor implements Evaluator {
    public final byte type;

    public ValueExtractor(byte b) {
        this.type = b;
    }

    @Override
    public final Object apply(Object obj) {
        // Cases 0 and 2 give the primary palette, 5 and 15 the secondary palette, and 11, 12 and
        // 18 the contrast level.
        switch (this.type) {
            case 0:
                EvalContext evalContext0 = (EvalContext) obj;
                return evalContext0.primaryPalette;
            // Cases 1, 3, 4, 6 and 8 only null-check the context, since getClass throws on null,
            // and return the same 6.0 tone pair.
            case 1:
                ((EvalContext) obj).getClass();
                return ColorSchemeTokens.getTonePair(6.0d);
            case 2:
                EvalContext evalContext = (EvalContext) obj;
                return evalContext.primaryPalette;
            case 3:
                ((EvalContext) obj).getClass();
                return ColorSchemeTokens.getTonePair(6.0d);
            case 4:
                ((EvalContext) obj).getClass();
                return ColorSchemeTokens.getTonePair(6.0d);
            case 5:
                EvalContext evalContext1 = (EvalContext) obj;
                return evalContext1.secondaryPalette;
            case 6:
                ((EvalContext) obj).getClass();
                return ColorSchemeTokens.getTonePair(6.0d);
            case 7:
                EvalContext evalContext2 = (EvalContext) obj;
                return evalContext2.neutralPalette;
            case 8:
                ((EvalContext) obj).getClass();
                return ColorSchemeTokens.getTonePair(6.0d);
            case 9:
                EvalContext evalContext3 = (EvalContext) obj;
                return evalContext3.neutralVariantPalette;
            case 10:
                EvalContext evalContext4 = (EvalContext) obj;
                // Returns null unless the contrast level is above 0.
                if (evalContext4.contrastLevel > 0.0d) {
                    return ColorSchemeTokens.getTonePair(1.5d);
                }
                return null;
            case 11:
                EvalContext evalContext5 = (EvalContext) obj;
                return evalContext5.contrastLevel;
            case 12:
                EvalContext evalContext6 = (EvalContext) obj;
                return evalContext6.contrastLevel;
            // Only cases 13 and 14 depend on isDark; for CMF, a dark context gets 1.0 and 4.0, a
            // light one 1.7 and 87.0.
            case 13:
                EvalContext evalContext7 = (EvalContext) obj;
                // Cases 13, 14 and 19 give 0.0 for any variant other than SettingsSource.CMF.
                if (evalContext7.variant != SettingsSource.CMF) {
                    return Double.valueOf(0.0d);
                }
                return Double.valueOf(evalContext7.isDark ? 1.0d : 1.7d);
            case 14:
                EvalContext evalContext8 = (EvalContext) obj;
                if (evalContext8.variant != SettingsSource.CMF) {
                    return Double.valueOf(0.0d);
                }
                return Double.valueOf(evalContext8.isDark ? 4.0d : 87.0d);
            case 15:
                EvalContext evalContext15 = (EvalContext) obj;
                return evalContext15.secondaryPalette;
            case 16:
                EvalContext evalContext9 = (EvalContext) obj;
                // Uses the second rule's tone when rules has an element at index 1, and the source
                // color's tone otherwise.
                ToneRule rule = (ToneRule) CollectionUtils.getOrNull(1, evalContext9.rules);
                return (rule == null ? evalContext9.sourceColor : rule).tone;
            case 17:
                ((EvalContext) obj).getClass();
                return ColorSchemeTokens.getTonePair(4.5d);
            case 18:
                EvalContext evalContext10 = (EvalContext) obj;
                return evalContext10.contrastLevel;
            case 19:
                EvalContext evalContext11 = (EvalContext) obj;
                if (evalContext11.variant != SettingsSource.CMF) {
                    return Double.valueOf(0.0d);
                }
                return Double.valueOf(1.4d);
            case 20:
                String str = (String) obj;
                // For example, "aod:clock" and "keyguard:lock" both give true here, while case 21
                // accepts only the first, so every case 21 match also matches case 20.
                if (!str.startsWith("keyguard:") && !str.startsWith("aod:")) {
                    return false;
                }
                return true;
            case 21:
                return ((String) obj).startsWith("aod:");
            // Case 22 only null-checks the Long and returns Unit.
            case 22:
                ((Long) obj).getClass();
                return Unit.INSTANCE;
            case 23:
                Object ctx = obj;
                LayoutNode node = ctx instanceof LayoutNode ? (LayoutNode) ctx : null;
                // Reports the error but still returns Unit; arguments that are not LayoutNodes
                // pass without a check.
                if (node != null && node.deactivated) {
                    LayoutRuntimeErrors.report("Apply is called on deactivated node ".concat(String.valueOf(ctx)));
                }
                return Unit.INSTANCE;
            case 24:
                // True for any scope except a ScopeNode.
                return !(((ScopeBase) obj) instanceof ScopeNode);
            case 25:
                LocalScope viewScope = (LocalScope) obj;
                View view = ((ViewRef) LocalReader.read(viewScope, ViewLocals.ownerView)).view;
                // Walks from the owner view up through its View parents and returns the first tag
                // found under that id; a view whose parent is not a View ends the walk with null.
                while (view != null) {
                    Object tag = view.getTag(2131099753);
                    if (tag != null) {
                        return tag;
                    }
                    ViewParent parent = ViewParents.parentOf(view);
                    if (parent instanceof View) {
                        view = (View) parent;
                    } else {
                        view = null;
                    }
                }
                return null;
            case 26:
                LocalScope reporterScope = (LocalScope) obj;
                // Returns the first entry of the reporter owners read from the scope.
                return (DrawReporterOwner) CollectionUtils.first((Iterable) LocalReader.read(reporterScope, LocalKeys.reporterOwners));
            case 27:
                LocalScope uriScope = (LocalScope) obj;
                // Cases 27 and 28 read the host view from the scope and return its URI handler or
                // its sound effect.
                return ((OwnerView) LocalReader.read(uriScope, LocalKeys.host)).getUriHandler();
            case 28:
                LocalScope soundScope = (LocalScope) obj;
                return ((OwnerView) LocalReader.read(soundScope, LocalKeys.host)).getSoundEffect();
            default:
                // Any other type sets the root property to Unit on the receiver.
                PropertyReceiver receiver = (PropertyReceiver) obj;
                PropertyRef[] properties = PropertyDelegates.properties;
                receiver.set(PropertyKeys.root, Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
