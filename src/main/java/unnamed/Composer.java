package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * The composer. It keeps a tree of groups, each keyed by (key, position) among its siblings and
 * holding its remembered values, its restart scope and the node it emits. A group whose inputs are
 * unchanged is skipped; a group that is no longer started is removed with its nodes, and its
 * remembered values are forgotten. Nodes go to the applier (NodeOps) as they are created, bottom
 * up. An invalidated scope is recomposed on the main looper by re-running its update block.
 */
public final class Composer implements CompositionOwner, CompositionHandle, ParentComposition, CompositionState, RememberManager {
    /** What rememberedValue returns for a slot that holds nothing yet. */
    public static final LayoutHelper EMPTY = new LayoutHelper((byte) 0);
    /** The composer that is composing now, whose scope records the states read. */
    public static Composer active;
    static Handler handler;

    // Whether the current group is new.
    public boolean inserting;
    // The compound key hash of the current group.
    public long compoundKeyHash;
    public boolean nodeExpected;
    // The group being read; reuse of groups is not done, so reusing stays false.
    public Composer.Group reader;
    public boolean reusing;
    public int reusingGroup = -1;

    public final NodeOps applier;
    public final Group root = new Group(0, null, null);
    Group current = root;
    int child;
    int slot;
    int nodeIndex;
    boolean providersInvalid;
    CompositionLocalMap locals = CompositionLocalMap.EMPTY;
    final ArrayList<RecomposeScope> scopes = new ArrayList<>();
    final ArrayList<RecomposeScope> pending = new ArrayList<>();
    final ArrayList<RememberListener> remembering = new ArrayList<>();
    final ArrayList<RememberListener> forgetting = new ArrayList<>();
    final ArrayList<NoArgFunction> sideEffects = new ArrayList<>();
    boolean posted;
    boolean disposed;

    /** One group of the tree. */
    public static final class Group {
        public final int key;
        public final Object objectKey;
        public final Group up;
        // The key of the enclosing group, read as reader.parent.
        public final int parent;
        public final int depth;
        public final ArrayList<Group> children = new ArrayList<>();
        public final ArrayList<Object> slots = new ArrayList<>();
        public boolean isNode;
        public boolean inserted;
        public Object node;
        public RecomposeScope scope;
        public int nodeCount;
        // The state of the composer when the group was entered, restored at its end.
        int savedChild;
        int savedSlot;
        int savedNode;
        boolean savedInserting;
        boolean savedProvidersInvalid;
        long savedHash;
        CompositionLocalMap savedLocals;

        Group(int key, Object objectKey, Group up) {
            this.key = key;
            this.objectKey = objectKey;
            this.up = up;
            this.parent = up == null ? -1 : up.key;
            this.depth = up == null ? 0 : up.depth + 1;
        }
    }

    public Composer(NodeOps applier) {
        this.applier = applier;
        this.reader = root;
    }

    /** Composes content at the root, or recomposes it when it is already there. */
    public final void setContent(CoroutineScope content) {
        Composer previous = active;
        active = this;
        try {
            current = root;
            child = 0;
            slot = 0;
            nodeIndex = 0;
            locals = CompositionLocalMap.EMPTY;
            inserting = root.children.isEmpty();
            compoundKeyHash = 0;
            startGroup(100, 0, null, null);
            content.invoke(this, 1);
            endGroup(false);
            removeRest(root, child);
        } finally {
            active = previous;
            scopes.clear();
        }
        dispatchRemembers();
        applier.onEndChanges();
    }

    /** Removes everything composed and forgets every remembered value. */
    public final void dispose() {
        disposed = true;
        nodeIndex = 0;
        removeRest(root, 0);
        dispatchRemembers();
    }

    public final void startGroup(int key, int kind, Object objectKey, Object data) {
        Group group = null;
        if (!inserting) {
            ArrayList<Group> children = current.children;
            for (int i = child; i < children.size(); i++) {
                Group candidate = children.get(i);
                if (candidate.key == key && Objects.equals(candidate.objectKey, objectKey)) {
                    group = candidate;
                    if (i != child) {
                        // A keyed group found further on moves to the cursor, with its nodes.
                        int from = nodeIndex;
                        for (int j = child; j < i; j++) {
                            from += children.get(j).nodeCount;
                        }
                        if (group.nodeCount > 0) {
                            applier.move(from, nodeIndex, group.nodeCount);
                        }
                        children.remove(i);
                        children.add(child, group);
                    }
                    break;
                }
            }
        }
        boolean isNew = group == null;
        if (isNew) {
            group = new Group(key, objectKey, current);
            group.isNode = kind == 1;
            group.inserted = true;
            current.children.add(child, group);
        }
        group.savedChild = child;
        group.savedSlot = slot;
        group.savedNode = nodeIndex;
        group.savedInserting = inserting;
        group.savedProvidersInvalid = providersInvalid;
        group.savedHash = compoundKeyHash;
        group.savedLocals = locals;
        current = group;
        reader = group;
        child = 0;
        slot = 0;
        if (group.isNode) {
            nodeIndex = 0;
            nodeExpected = true;
        }
        if (isNew) {
            inserting = true;
        }
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ (objectKey != null ? objectKey.hashCode() : key);
    }

    /**
     * Starts a group with a scope of its own. Callers use it both as a restart group and as a
     * plain one, so a pass that runs the enclosing scope runs this one too.
     */
    public final void startGroup(int key) {
        startGroup(key, 0, null, null);
        RecomposeScope enclosing = currentScope();
        pushScope();
        if (enclosing != null && enclosing.forced) {
            currentScope().forced = true;
        }
    }

    public final void endGroup(boolean node) {
        Group group = current;
        removeRest(group, child);
        while (group.slots.size() > slot) {
            drop(group.slots.remove(group.slots.size() - 1));
        }
        if (group.scope != null && !scopes.isEmpty() && scopes.get(scopes.size() - 1) == group.scope) {
            scopes.remove(scopes.size() - 1);
        }
        if (group.isNode) {
            if (group.node != null) {
                applier.up();
                if (group.inserted) {
                    applier.insertBottomUp(group.savedNode, group.node);
                }
            }
            group.nodeCount = 1;
            nodeIndex = group.savedNode + 1;
        } else {
            group.nodeCount = nodeIndex - group.savedNode;
        }
        group.inserted = false;
        current = group.up;
        reader = current;
        child = group.savedChild + 1;
        slot = group.savedSlot;
        inserting = group.savedInserting;
        providersInvalid = group.savedProvidersInvalid;
        locals = group.savedLocals;
        compoundKeyHash = group.savedHash;
    }

    /** Removes the children of group from index on, with their nodes and remembered values. */
    void removeRest(Group group, int index) {
        ArrayList<Group> children = group.children;
        while (children.size() > index) {
            Group gone = children.remove(children.size() - 1);
            if (gone.nodeCount > 0) {
                int at = nodeIndex;
                for (int i = index; i < children.size(); i++) {
                    at += children.get(i).nodeCount;
                }
                applier.remove(at, gone.nodeCount);
            }
            release(gone);
        }
    }

    void release(Group group) {
        for (int i = group.children.size() - 1; i >= 0; i--) {
            release(group.children.get(i));
        }
        for (int i = group.slots.size() - 1; i >= 0; i--) {
            drop(group.slots.get(i));
        }
        if (group.scope != null) {
            group.scope.release();
        }
    }

    void drop(Object value) {
        if (value instanceof RememberListener) {
            forget((Remembered) value);
        } else if (value instanceof Composer && value != this) {
            // A slot may hold this composer as the parent composition it hands on; only a
            // composition of its own ends with the slot.
            releaseComposition((Composer) value);
        }
    }

    /** Queues onForgotten, or drops a pending onRemembered for a value that never entered. */
    public final void forget(Remembered value) {
        RememberListener listener = (RememberListener) value;
        if (!remembering.remove(listener)) {
            forgetting.add(listener);
        }
    }

    /** A composition kept in a slot ends with its slot. */
    public final void releaseComposition(CompositionHandle composition) {
        ((Composer) composition).dispose();
    }

    /**
     * Calls onForgotten, then onRemembered, for the values dropped and stored in this pass, then
     * runs the side effects it recorded.
     */
    void dispatchRemembers() {
        while (!forgetting.isEmpty() || !remembering.isEmpty() || !sideEffects.isEmpty()) {
            if (!forgetting.isEmpty()) {
                forgetting.remove(forgetting.size() - 1).onForgotten();
            } else if (!remembering.isEmpty()) {
                remembering.remove(0).onRemembered();
            } else {
                sideEffects.remove(0).invoke();
            }
        }
    }

    /** Runs effect once the current pass has been applied. */
    public final void recordSideEffect(NoArgFunction effect) {
        sideEffects.add(effect);
    }

    void pushScope() {
        RecomposeScope scope = current.scope;
        if (scope == null) {
            scope = new RecomposeScope();
            scope.owner = this;
            scope.group = current;
            current.scope = scope;
        }
        scope.parent = scopes.isEmpty() ? null : scopes.get(scopes.size() - 1);
        // An invalidation from here on, by a write during this pass, asks for another pass.
        synchronized (pending) {
            scope.forced = scope.invalid;
            scope.invalid = false;
        }
        scopes.add(scope);
    }

    public final Composer startRestartGroup(int key) {
        startGroup(key, 0, null, null);
        pushScope();
        return this;
    }

    public final RecomposeScope endRestartGroup() {
        RecomposeScope scope = current.scope;
        endGroup(false);
        return scope;
    }

    public final boolean getSkipping() {
        if (inserting || providersInvalid) {
            return false;
        }
        return scopes.isEmpty() || !scopes.get(scopes.size() - 1).forced;
    }

    public final boolean shouldExecute(int flags, boolean changed) {
        return changed || !getSkipping();
    }

    public final void skipToGroupEnd() {
        ArrayList<Group> children = current.children;
        for (int i = child; i < children.size(); i++) {
            nodeIndex += children.get(i).nodeCount;
        }
        child = children.size();
        slot = current.slots.size();
    }

    /** The next remembered value of the group, or EMPTY; a new group has none to read. */
    public final Object rememberedValue() {
        if (inserting) {
            return EMPTY;
        }
        ArrayList<Object> slots = current.slots;
        if (slot < slots.size()) {
            return slots.get(slot++);
        }
        slots.add(EMPTY);
        slot++;
        return EMPTY;
    }

    /** Stores value in the slot just read, or appends it to a new group. */
    public final void updateRememberedValue(Object value) {
        ArrayList<Object> slots = current.slots;
        Object old = EMPTY;
        if (inserting) {
            slots.add(slot++, value);
        } else {
            old = slots.set(slot - 1, value);
        }
        if (old != value) {
            drop(old);
            if (value instanceof RememberListener) {
                remembering.add((RememberListener) value);
            }
        }
    }

    public final Object consume(LocalKey key) {
        return locals.get(key);
    }

    public final CompositionLocalMap currentLocals() {
        return locals;
    }

    /** Provides values to the content up to endProviders; a change makes that content execute. */
    public final void startProviders(CompositionLocalMap provided) {
        startGroup(201, 0, null, null);
        Object old = rememberedValue();
        if (!inserting && !provided.map.equals(old instanceof CompositionLocalMap ? ((CompositionLocalMap) old).map : null)) {
            providersInvalid = true;
        }
        updateRememberedValue(provided);
        locals = locals.plus(provided);
    }

    public final void startProviders(ProvidedEntry[] values) {
        HashMap<LocalKey, Object> provided = new HashMap<>();
        for (ProvidedEntry entry : values) {
            provided.put((LocalKey) entry.local, entry.value);
        }
        startProviders(new CompositionLocalMap(provided));
    }

    public final void endProviders() {
        endGroup(false);
    }

    public final void createNode(Object factory) {
        Object node = ((NoArgFunction) factory).invoke();
        current.node = node;
        applier.down(node);
    }

    public final void useNode() {
        applier.down(current.node);
    }

    /** Hands value to the current node through block, as a node setter does. */
    public final void apply(Object value, CoroutineScope block) {
        block.invoke(current.node, value);
    }

    /** Reads of state objects made now are recorded against the innermost scope. */
    public final RecomposeScope currentScope() {
        return scopes.isEmpty() ? null : scopes.get(scopes.size() - 1);
    }

    /** Queues scope to be recomposed on the main looper. */
    final void invalidate(RecomposeScope scope) {
        synchronized (pending) {
            scope.invalid = true;
            if (!pending.contains(scope)) {
                pending.add(scope);
            }
            if (posted) {
                return;
            }
            posted = true;
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(this::recompose);
    }

    /**
     * Recomposes the scopes queued so far, outermost first. A scope that an outer one already
     * recomposed is no longer invalid and is passed over; scopes invalidated meanwhile wait for
     * the next pass.
     */
    public final void recompose() {
        ArrayList<RecomposeScope> queued;
        synchronized (pending) {
            posted = false;
            queued = new ArrayList<>(pending);
            pending.clear();
        }
        queued.sort((a, b) -> (a.group == null ? 0 : a.group.depth) - (b.group == null ? 0 : b.group.depth));
        for (RecomposeScope scope : queued) {
            if (scope.group != null && scope.invalid && !disposed) {
                recompose(scope);
            }
        }
        dispatchRemembers();
        applier.onEndChanges();
    }

    void recompose(RecomposeScope scope) {
        Group group = scope.group;
        Group parent = group.up;
        CoroutineScope block = scope.restartBlock();
        // The node index of the group within the nearest enclosing node.
        int index = 0;
        Group inner = group;
        Group outer = parent;
        while (true) {
            for (Group sibling : outer.children) {
                if (sibling == inner) {
                    break;
                }
                index += sibling.nodeCount;
            }
            if (outer.isNode || outer.up == null) {
                break;
            }
            inner = outer;
            outer = outer.up;
        }
        int oldCount = group.nodeCount;
        Composer previous = active;
        active = this;
        boolean down = outer.isNode && outer.node != null;
        if (down) {
            applier.down(outer.node);
        }
        try {
            current = parent;
            reader = parent;
            child = parent.children.indexOf(group);
            slot = group.savedSlot;
            nodeIndex = index;
            inserting = false;
            providersInvalid = false;
            locals = group.savedLocals;
            compoundKeyHash = group.savedHash;
            scopes.clear();
            if (scope.parent != null) {
                scopes.add(scope.parent);
            }
            block.invoke(this, 1);
            scopes.clear();
        } finally {
            active = previous;
            if (down) {
                applier.up();
            }
        }
        // A change in the group's node count is carried up to the enclosing node.
        int delta = group.nodeCount - oldCount;
        for (Group up = parent; delta != 0 && up != null && !up.isNode; up = up.up) {
            up.nodeCount += delta;
        }
    }

    public final boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != EMPTY && java.util.Objects.equals(old, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public final boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != EMPTY && old == value) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public final void startReplaceGroup(int key) {
        startGroup(key, 0, null, null);
    }

    public final void startNode() {
        startGroup(125, 1, null, null);
    }

    public final void startReusableNode() {
        startGroup(125, 1, null, null);
    }

    public final void startReusableGroup(Object dataKey) {
        startGroup(207, 0, dataKey, null);
    }

    public final void startDefaults() {
        startGroup(-127, 0, null, null);
    }

    public final void endDefaults() {
        endGroup(false);
    }

    public final boolean isDefaultsInvalid() {
        return !getSkipping();
    }

    public final RecomposeScope endGroup() {
        return endRestartGroup();
    }

    // The other words for the same operations.
    public final Composer Y(int key) { return startRestartGroup(key); }
    public final Composer openRestartGroup(int key) { return startRestartGroup(key); }
    public final RecomposeScope s() { return endRestartGroup(); }
    public final RecomposeScope closeRestartGroup() { return endRestartGroup(); }
    public final boolean P(int flags, boolean changed) { return shouldExecute(flags, changed); }
    public final boolean shouldRender(int flags, boolean changed) { return shouldExecute(flags, changed); }
    public final boolean shouldUpdate(int flags, boolean changed) { return shouldExecute(flags, changed); }
    public final void S() { skipToGroupEnd(); }
    public final void skip() { skipToGroupEnd(); }
    public final void skipGroup() { skipToGroupEnd(); }
    public final Object M() { return rememberedValue(); }
    public final Object nextSlot() { return rememberedValue(); }
    public final Object slotValue() { return rememberedValue(); }
    public final void g0(Object value) { updateRememberedValue(value); }
    public final void updateValue(Object value) { updateRememberedValue(value); }
    public final void storeSlot(Object value) { updateRememberedValue(value); }
    public final boolean d(Object value) { return changed(value); }
    public final boolean f(Object value) { return changed(value); }
    public final boolean g(boolean value) { return changed(value); }
    public final boolean h(Object value) { return changed(value); }
    public final boolean isChanged(Object value) { return changed(value); }
    public final boolean changedBoolean(boolean value) { return changed(value); }
    public final boolean changedInt(int value) { return changed(value); }
    public final boolean changedLong(long value) { return changed(value); }
    public final boolean changedFloat(float value) { return changed(value); }
    public final boolean isFloatChanged(float value) { return changed(value); }
    public final boolean changedValue(Object value) { return changed(value); }
    public final boolean isInstanceChanged(Object value) { return changedInstance(value); }
    public final void startReplaceableGroup(int key) { startReplaceGroup(key); }
    public final void openReplaceGroup(int key) { startReplaceGroup(key); }
    public final void endReplaceableGroup(boolean node) { endGroup(node); }
    public final void closeGroup(boolean node) { endGroup(node); }
    public final void end(boolean node) { endGroup(node); }
    public final void endNode(boolean node) { endGroup(node); }
    public final void openNode() { startNode(); }
    public final void reuseNode() { useNode(); }
    public final void insertNode(Object factory) { createNode(factory); }
    public final void openDefaults() { startDefaults(); }
    public final void closeDefaults() { endDefaults(); }
    public final boolean defaultsInvalid() { return isDefaultsInvalid(); }
    public final Object readLocal(LocalKey key) { return consume(key); }
    public final CompositionLocalMap localScope() { return currentLocals(); }
    public final CompositionLocalMap currentNode() { return currentLocals(); }
    public final CompositionLocalMap snapshot() { return currentLocals(); }
    public final CompositionLocalMap captureScope() { return currentLocals(); }
    public final CompositionLocalMap getCurrentCompositionLocalScope() { return currentLocals(); }
}
