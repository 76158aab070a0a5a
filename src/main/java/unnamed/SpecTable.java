package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Shared specs built once in the static block. Each pairs a scope operation with an action.
 * SignalIconDrawer fields come from Pipelines.create and SpecEntry fields from createSpec.
 */
public abstract class SpecTable {
    public static final SignalIconDrawer SPEC_1;
    public static final SignalIconDrawer SPEC_10;
    public static final SignalIconDrawer SPEC_11;
    public static final SignalIconDrawer SPEC_12;
    public static final SignalIconDrawer SPEC_13;
    public static final SignalIconDrawer SPEC_14;
    public static final SignalIconDrawer SPEC_15;
    public static final SignalIconDrawer SPEC_16;
    public static final SignalIconDrawer SPEC_17;
    public static final SignalIconDrawer SPEC_18;
    public static final SpecEntry SPEC_19;
    public static final SignalIconDrawer SPEC_2;
    public static final SpecEntry SPEC_20;
    public static final SignalIconDrawer SPEC_21;
    public static final SpecEntry SPEC_22;
    public static final SignalIconDrawer SPEC_23;
    public static final SpecEntry SPEC_24;
    public static final SignalIconDrawer SPEC_25;
    public static final SpecEntry SPEC_26;
    public static final SpecEntry SPEC_27;
    public static final SignalIconDrawer SPEC_28;
    public static final SignalIconDrawer SPEC_29;
    public static final SignalIconDrawer SPEC_3;
    public static final SignalIconDrawer SPEC_30;
    public static final SpecEntry SPEC_31;
    public static final SpecEntry SPEC_32;
    public static final SpecEntry SPEC_33;
    public static final SpecEntry SPEC_4;
    public static final SignalIconDrawer SPEC_5;
    public static final SignalIconDrawer SPEC_6;
    public static final SignalIconDrawer SPEC_7;
    public static final SignalIconDrawer SPEC_8;
    public static final SignalIconDrawer SPEC_9;

    static {
        // Each final field must be assigned exactly once in this block. The byte picks the variant
        // of each operation, and no code repeats within one operation type here.
        SPEC_3 = Pipelines.create(new ScopeOpA((byte) 18), new ValueFunction((byte) 5));
        SPEC_1 = Pipelines.create(new ScopeOpA((byte) 25), new ValueFunction((byte) 17));
        SPEC_21 = Pipelines.create(new ScopeOpB((byte) 7), new ValueFunction((byte) 29));
        SPEC_6 = Pipelines.create(new ScopeOpB((byte) 16), new ProtoDecoder((byte) 2));
        SPEC_9 = Pipelines.create(new ScopeOpB((byte) 17), new ProtoDecoder((byte) 3));
        SPEC_15 = Pipelines.create(new ScopeOpA((byte) 23), new ValueFunction((byte) 14));
        SPEC_23 = Pipelines.create(new ScopeOpB((byte) 4), new ValueFunction((byte) 25));
        SPEC_8 = Pipelines.create(new ScopeOpB((byte) 15), new ProtoDecoder((byte) 4));
        SPEC_5 = Pipelines.create(new ScopeOpB((byte) 18), new ProtoDecoder((byte) 5));
        SPEC_10 = Pipelines.create(new ScopeOpB((byte) 19), new ValueFunction((byte) 4));
        SPEC_11 = Pipelines.create(new ScopeOpA((byte) 19), new ValueFunction((byte) 6));
        SPEC_12 = Pipelines.create(new ScopeOpA((byte) 20), new ValueFunction((byte) 7));
        SPEC_13 = Pipelines.create(new ScopeOpA((byte) 21), new ValueFunction((byte) 8));
        SPEC_2 = Pipelines.create(new ScopeOpA((byte) 22), new ValueFunction((byte) 9));
        SPEC_14 = Pipelines.create(new ScopeOpA((byte) 24), new ValueFunction((byte) 10));
        SPEC_16 = Pipelines.create(new ScopeOpA((byte) 26), new ValueFunction((byte) 11));
        SPEC_17 = Pipelines.create(new ScopeOpA((byte) 27), new ValueFunction((byte) 12));
        SPEC_18 = Pipelines.create(new ScopeOpA((byte) 28), new ValueFunction((byte) 13));
        // SPEC_19 reuses the shared ScopeHolder.SCOPE and IdentityHolder.IDENTITY instances
        // instead of building new ones.
        SPEC_19 = createSpec(ScopeHolder.SCOPE, IdentityHolder.IDENTITY);
        SPEC_22 = createSpec(new ScopeOpA((byte) 29), new ValueFunction((byte) 15));
        SPEC_27 = createSpec(new ScopeOpB((byte) 0), new ValueFunction((byte) 16));
        SPEC_4 = createSpec(new ScopeOpB((byte) 1), new ValueFunction((byte) 18));
        SPEC_7 = Pipelines.create(new ScopeOpB((byte) 2), new ValueFunction((byte) 19));
        SPEC_30 = Pipelines.create(new ScopeOpB((byte) 3), new ValueFunction((byte) 20));
        SPEC_24 = createSpec(new ScopeOpB((byte) 5), new ValueFunction((byte) 21));
        SPEC_20 = createSpec(new ScopeOpB((byte) 6), new ValueFunction((byte) 22));
        SPEC_26 = createSpec(new ScopeOpB((byte) 8), new ValueFunction((byte) 23));
        SPEC_25 = Pipelines.create(new ScopeOpB((byte) 9), new ValueFunction((byte) 24));
        SPEC_29 = Pipelines.create(new ScopeOpB((byte) 10), new ValueFunction((byte) 26));
        SPEC_28 = Pipelines.create(new ScopeOpB((byte) 11), new ValueFunction((byte) 27));
        SPEC_31 = createSpec(new ScopeOpB((byte) 12), new ValueFunction((byte) 28));
        SPEC_33 = createSpec(new ScopeOpB((byte) 13), new ProtoDecoder((byte) 0));
        SPEC_32 = createSpec(new ScopeOpB((byte) 14), new ProtoDecoder((byte) 1));
    }

    /**
     * Fills a fresh SpecEntry. The store-store fence keeps both field writes ahead of any later
     * store of the returned reference, so a thread that picks it up through a racy read sees scope
     * and action set.
     */
    public static final SpecEntry createSpec(final BinaryFunction binaryFunction, final ActionFunction actionFunction) {
        final SpecEntry specEntry = new SpecEntry();
        specEntry.scope = binaryFunction;
        specEntry.action = actionFunction;
        VarHandle.storeStoreFence();
        return specEntry;
    }

    /**
     * Never returns null. A null input skips the resolver entirely, and a null result from the
     * resolver also becomes Boolean.FALSE.
     */
    public static final Object resolveOrFalse(final Object o, final ValueResolver valueResolver, final ResolveScope resolveScope) {
        Object o3;
        if (o != null) {
            Object o2;
            if ((o2 = valueResolver.resolve(resolveScope, o)) == null) {
                o2 = Boolean.FALSE;
            }
            o3 = o2;
        }
        else {
            o3 = Boolean.FALSE;
        }
        return o3;
    }
}
