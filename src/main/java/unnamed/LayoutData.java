package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A group subtree of the composer laid out flat, in the order the groups are composed. Each group
 * is a record of five ints: key, flags (1 for a node group), parent, subtree size and the index of
 * its first slot; the slots of all groups follow one another in one array. Group 0 is the root of
 * the subtree and has parent -1.
 */
public class LayoutData {
    public int[] groups = new int[80];
    public Object[] slots;
    final ArrayList<Object> nodes = new ArrayList<>();
    int count;

    public LayoutData(Composer.Group root) {
        ArrayList<Object> values = new ArrayList<>();
        add(root, -1, values);
        slots = values.toArray();
    }

    final void add(Composer.Group group, int parent, ArrayList<Object> values) {
        int index = count++;
        if (groups.length < count * 5) {
            groups = Arrays.copyOf(groups, groups.length * 2);
        }
        groups[index * 5] = group.key;
        groups[index * 5 + 1] = group.isNode ? 1 : 0;
        groups[index * 5 + 2] = parent;
        groups[index * 5 + 4] = values.size();
        values.addAll(group.slots);
        nodes.add(group.node);
        for (Composer.Group child : group.children) {
            add(child, index, values);
        }
        groups[index * 5 + 3] = count - index;
    }

    public final boolean isNode(int group) {
        return (groups[group * 5 + 1] & 1) != 0;
    }

    public final Object node(int group) {
        return nodes.get(group);
    }

    public final int size() {
        return count;
    }

    public final int groupSize(int group) {
        return groups[group * 5 + 3];
    }

    public final int parentOf(int[] groups, int group) {
        return groups[group * 5 + 2];
    }

    public final int slotStart(int group) {
        return slotStart(groups, group);
    }

    public final int slotStart(int[] groups, int group) {
        return group < count ? groups[group * 5 + 4] : slots.length;
    }
}
