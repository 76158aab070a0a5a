/*
 * Orders semantics nodes into one flat list. collectRuns walks the tree depth-first and keeps
 * nodes that pass predicate when they carry primaryFlag or rtlOf holds for them. A flagged node's
 * children are not walked; reorderRuns orders them on their own and the result is stored under the
 * node's semanticsId. reorderRuns groups the collected runs into lines by vertical overlap, sorts
 * the lines, sorts the runs in each line with a direction-dependent comparator, sorts the
 * flattened list once more, and splices each stored subtree back beside its parent.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class BidiRunReorderer {
    /**
     * Index 0 wraps SortOrder.START and index 1 wraps SortOrder.END, each behind two nested
     * KeyComparator layers.
     */
    public static final Comparator[] COMPARATORS;
    public static final IndexedFunction FUNCTION;

    static {
        Comparator[] comparatorArr = new Comparator[2];
        for (int i = 0; i < 2; i++) {
            SortOrder sortOrderSortDirection = i == 0 ? SortOrder.START : SortOrder.END;
            KeyComparator keyComparatorByDirection = new KeyComparator((byte) 0);
            keyComparatorByDirection.delegate = sortOrderSortDirection;
            // The fence keeps the delegate store ordered before the later stores that publish the
            // comparator.
            VarHandle.storeStoreFence();
            KeyComparator comparator = new KeyComparator((byte) 1);
            comparator.delegate = keyComparatorByDirection;
            VarHandle.storeStoreFence();
            comparatorArr[i] = comparator;
        }
        COMPARATORS = comparatorArr;
        FUNCTION = new IndexedFunction((byte) 14);
    }

    /**
     * Appends matching nodes from node's subtree to acc in depth-first order and fills treeOutput
     * with separately ordered subtrees; mutually recursive with reorderRuns.
     */
    public static final void collectRuns(SemanticsItem node, ArrayList acc, DispatchFunction predicate, TaggedLambda rtlOf, IdentityMap treeOutput) {
        Object groupFlag = node.config.props.get(PropertyKeys.primaryFlag);
        // A node without primaryFlag counts as unflagged.
        boolean iterative = (Boolean) (groupFlag == null ? Boolean.FALSE : groupFlag);
        // A flagged node can be added even when rtlOf is false, but only if predicate also accepts
        // it.
        if (iterative || ((Boolean) rtlOf.invoke(node)).booleanValue()) {
            if (((Boolean) predicate.apply(node)).booleanValue()) {
                acc.add(node);
            }
        }
        if (iterative) {
            // Flagged nodes are reordered as a separate subtree and spliced in later.
            treeOutput.put(node.layoutNode.semanticsId, reorderRuns(node, predicate, rtlOf, node.getChildren(false, false)));
            return;
        }
        // Unflagged nodes pass acc and treeOutput straight down, so their descendants' runs land
        // in the same flat list.
        List childs = node.getChildren(false, false);
        int size = childs.size();
        for (int i = 0; i < size; i++) {
            collectRuns((SemanticsItem) childs.get(i), acc, predicate, rtlOf, treeOutput);
        }
    }

    /**
     * Collects runs from children with a subtree map of its own, so nested flagged subtrees are
     * ordered at this level before being spliced in.
     */
    public static final ArrayList reorderRuns(SemanticsItem node, DispatchFunction predicate, TaggedLambda rtlOf, List children) {
        IdentityMap emptyMap = MapDefaults.EMPTY;
        IdentityMap subtreeRuns = new IdentityMap();
        ArrayList flattenRuns = new ArrayList();
        int size = children.size();
        for (int i = 0; i < size; i++) {
            collectRuns((SemanticsItem) children.get(i), flattenRuns, predicate, rtlOf, subtreeRuns);
        }
        // Only node's own layout direction picks the in-line comparator; the children's directions
        // are not consulted.
        boolean isRtl = node.layoutNode.layoutDirection == LayoutDirection.Rtl;
        ArrayList lines = new ArrayList(flattenRuns.size() / 2);
        int lastRunIndex = flattenRuns.size() - 1;
        if (lastRunIndex >= 0) {
            int runIndex = 0;
            while (true) {
                SemanticsItem run = (SemanticsItem) flattenRuns.get(runIndex);
                // Runs that vertically overlap an existing line join it; otherwise they start a new line.
                addToLine:
                {
                    // The first run always opens a new line because no line exists yet.
                    if (runIndex != 0) {
                        float top = run.getBounds().top;
                        float bottom = run.getBounds().bottom;
                        // A run with top >= bottom never joins a line and always opens its own.
                        boolean emptyHeight = top >= bottom;
                        int lastLineIndex = lines.size() - 1;
                        if (lastLineIndex >= 0) {
                            int lineIndex = 0;
                            while (true) {
                                BidiGroup bidiGroup = (BidiGroup) lines.get(lineIndex);
                                float groupTop = ((FloatRect) bidiGroup.bounds).top;
                                float groupBottom = ((FloatRect) bidiGroup.bounds).bottom;
                                // Both the run and the line must have positive height before
                                // overlap is tested.
                                if (!emptyHeight && (groupTop >= groupBottom) == emptyHeight) {
                                    boolean disjoint = true;
                                    // Overlap is strict: a run from 20 to 30 does not join a line
                                    // spanning 10 to 20.
                                    if (Math.max(top, groupTop) < Math.min(bottom, groupBottom)) {
                                        disjoint = false;
                                    }
                                    if (!disjoint) {
                                        // The line's vertical band shrinks to the overlap: a line
                                        // from 0 to 20 joined by a run from 10 to 30 becomes 10 to
                                        // 20, and later runs must overlap that narrower band.
                                        FloatRect rectFromBounds = new FloatRect(Math.max(((FloatRect) bidiGroup.bounds).left, 0.0f), Math.max(((FloatRect) bidiGroup.bounds).top, top), Math.min(((FloatRect) bidiGroup.bounds).right, Float.POSITIVE_INFINITY), Math.min(groupBottom, bottom));
                                        lines.set(lineIndex, new BidiGroup(rectFromBounds, ((BidiGroup) lines.get(lineIndex)).runs));
                                        ((List) ((BidiGroup) lines.get(lineIndex)).runs).add(run);
                                        break addToLine;
                                    }
                                }
                                if (lineIndex == lastLineIndex) {
                                    break;
                                } else {
                                    lineIndex++;
                                }
                            }
                        }
                    }
                    // Reached when no existing line accepted the run.
                    lines.add(new BidiGroup(run.getBounds(), CollectionsKt.mutableListOf(new SemanticsItem[]{run})));
                }
                if (runIndex == lastRunIndex) {
                    break;
                }
                runIndex++;
            }
        }
        // Lines are ordered with SortOrder.POSITION before their runs are flattened.
        CollectionsKt.sortWith(lines, SortOrder.POSITION);
        ArrayList runs2 = new ArrayList();
        // Left-to-right layout uses the END-based comparator at index 1, right-to-left the
        // START-based one at index 0.
        Comparator comparator = COMPARATORS[!isRtl ? 1 : 0];
        int lineCount = lines.size();
        for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
            BidiGroup line = (BidiGroup) lines.get(lineIndex);
            CollectionsKt.sortWith((List) line.runs, comparator);
            runs2.addAll((Collection) line.runs);
        }
        LayoutNodeComparator comparator2 = new LayoutNodeComparator((byte) 5);
        VarHandle.storeStoreFence();
        // This sort runs over the whole flattened list after the per-line ordering.
        CollectionsKt.sortWith(runs2, comparator2);
        // Splice the separately ordered subtrees in after their parent runs.
        int index = 0;
        while (index <= runs2.size() - 1) {
            List list = (List) subtreeRuns.get(((SemanticsItem) runs2.get(index)).layoutNode.semanticsId);
            if (list != null) {
                // When rtlOf is false the parent run is replaced by its subtree, otherwise the
                // subtree follows it: [A, B] with A's subtree [x, y] becomes [x, y, B] or [A, x,
                // y, B].
                if (!((Boolean) rtlOf.invoke(runs2.get(index))).booleanValue()) {
                    runs2.remove(index);
                } else {
                    index++;
                }
                runs2.addAll(index, list);
                // Stepping past the inserted runs keeps them from being checked again for subtrees
                // of their own.
                index += list.size();
            } else {
                index++;
            }
        }
        return runs2;
    }

}
