package unnamed;

/**
 * Two-argument functions built by kind. Kinds 0 to 6 are the setters of a node that hosts an
 * Android view: 0 runs update on the view, 1 keeps onReset as the holder's reuse callback, 2 sets
 * the modifier, 3 the density, 4 the lifecycle owner tag, 5 the saved-state registry owner tag (the composition local under
 * BrushLocals), 6 the layout
 * direction. Kind 8 is animated visibility's should-dispose check: the content goes once the
 * current and target states are both PostExit.
 */
public final class LambdaFunction implements CoroutineScope {
    public final byte kind;

    public LambdaFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object value) {
        if (kind == 8) {
            return first == value && value == EnterExitState.PostExit;
        }
        LayoutNode node = (LayoutNode) first;
        InteropViewHolder holder = node.interopViewHolder;
        switch (kind) {
            case 0:
                ((ActionFunction) value).invoke(holder.view);
                break;
            case 1:
                holder.reuseCallback = () -> ((ActionFunction) value).invoke(holder.view);
                break;
            case 2:
                node.setModifier((Combinable) value);
                break;
            case 3: {
                // The node's density also carries the node's layout direction, as on attach.
                DensityUnitConverter density = (DensityUnitConverter) value;
                SubcomposeMeasureScope nodeDensity = new SubcomposeMeasureScope();
                nodeDensity.density = density.getDensity();
                nodeDensity.fontScale = density.getFontScale();
                nodeDensity.layoutDirection = node.layoutDirection;
                node.density = nodeDensity;
                break;
            }
            case 4:
                holder.setTag(2131099752, value);
                break;
            case 5:
                holder.setTag(2131099756, value);
                break;
            default:
                node.layoutDirection = (LayoutDirection) value;
                holder.setLayoutDirection(value == LayoutDirection.Rtl ? 1 : 0);
        }
        return Unit.INSTANCE;
    }
}
