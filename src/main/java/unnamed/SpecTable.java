/*
 * Builds a fixed table of paired functions once, during class initialization. Each entry pairs one
 * converter or scope operation with one function or decoder. Of the 33 entries, 23 are built by
 * Pipelines.create as SignalIconDrawer and 10 by createSpec as plain SpecEntry. The single-letter
 * fields then expose the same objects under short names, plus one taken from SpringSpecs.
 * resolveOrFalse applies a saver to a non-null value and returns Boolean.FALSE for null input or
 * null output.
 */
package unnamed;

import java.lang.invoke.VarHandle;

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
        // Across the block, each ScopeOpA byte 18-29, ValueConverter byte 0-19, ValueFunction byte
        // 4-29 and ProtoDecoder byte 0-5 is used exactly once, so no two entries share a first or
        // second argument kind.
        SPEC_3 = Pipelines.create(new ScopeOpA((byte) 18), new ValueFunction((byte) 5));
        SPEC_1 = Pipelines.create(new ScopeOpA((byte) 25), new ValueFunction((byte) 17));
        SPEC_21 = Pipelines.create(new ValueConverter((byte) 7), new ValueFunction((byte) 29));
        SPEC_6 = Pipelines.create(new ValueConverter((byte) 16), new ProtoDecoder((byte) 2));
        SPEC_9 = Pipelines.create(new ValueConverter((byte) 17), new ProtoDecoder((byte) 3));
        SPEC_15 = Pipelines.create(new ScopeOpA((byte) 23), new ValueFunction((byte) 14));
        SPEC_23 = Pipelines.create(new ValueConverter((byte) 4), new ValueFunction((byte) 25));
        SPEC_8 = Pipelines.create(new ValueConverter((byte) 15), new ProtoDecoder((byte) 4));
        SPEC_5 = Pipelines.create(new ValueConverter((byte) 18), new ProtoDecoder((byte) 5));
        SPEC_10 = Pipelines.create(new ValueConverter((byte) 19), new ValueFunction((byte) 4));
        SPEC_11 = Pipelines.create(new ScopeOpA((byte) 19), new ValueFunction((byte) 6));
        SPEC_12 = Pipelines.create(new ScopeOpA((byte) 20), new ValueFunction((byte) 7));
        SPEC_13 = Pipelines.create(new ScopeOpA((byte) 21), new ValueFunction((byte) 8));
        SPEC_2 = Pipelines.create(new ScopeOpA((byte) 22), new ValueFunction((byte) 9));
        SPEC_14 = Pipelines.create(new ScopeOpA((byte) 24), new ValueFunction((byte) 10));
        SPEC_16 = Pipelines.create(new ScopeOpA((byte) 26), new ValueFunction((byte) 11));
        SPEC_17 = Pipelines.create(new ScopeOpA((byte) 27), new ValueFunction((byte) 12));
        SPEC_18 = Pipelines.create(new ScopeOpA((byte) 28), new ValueFunction((byte) 13));
        // This is the only entry built from shared singleton instances instead of new objects.
        SPEC_19 = createSpec(ScopeHolder.SCOPE, IdentityHolder.IDENTITY);
        SPEC_22 = createSpec(new ScopeOpA((byte) 29), new ValueFunction((byte) 15));
        SPEC_27 = createSpec(new ValueConverter((byte) 0), new ValueFunction((byte) 16));
        SPEC_4 = createSpec(new ValueConverter((byte) 1), new ValueFunction((byte) 18));
        SPEC_7 = Pipelines.create(new ValueConverter((byte) 2), new ValueFunction((byte) 19));
        SPEC_30 = Pipelines.create(new ValueConverter((byte) 3), new ValueFunction((byte) 20));
        SPEC_24 = createSpec(new ValueConverter((byte) 5), new ValueFunction((byte) 21));
        SPEC_20 = createSpec(new ValueConverter((byte) 6), new ValueFunction((byte) 22));
        SPEC_26 = createSpec(new ValueConverter((byte) 8), new ValueFunction((byte) 23));
        SPEC_25 = Pipelines.create(new ValueConverter((byte) 9), new ValueFunction((byte) 24));
        SPEC_29 = Pipelines.create(new ValueConverter((byte) 10), new ValueFunction((byte) 26));
        SPEC_28 = Pipelines.create(new ValueConverter((byte) 11), new ValueFunction((byte) 27));
        SPEC_31 = createSpec(new ValueConverter((byte) 12), new ValueFunction((byte) 28));
        SPEC_33 = createSpec(new ValueConverter((byte) 13), new ProtoDecoder((byte) 0));
        SPEC_32 = createSpec(new ValueConverter((byte) 14), new ProtoDecoder((byte) 1));
    }

    // The savers under the names the save functions use.
    public static final SignalIconDrawer a = SpringSpecs.fastSpring;
    /**
     * Aliases of the SPEC fields. SPEC_11, SPEC_13, SPEC_15, SPEC_21 and SPEC_26 have no alias.
     */
    public static final SignalIconDrawer d = SPEC_6;
    public static final SignalIconDrawer e = SPEC_9;
    public static final SignalIconDrawer f = SPEC_3;
    public static final SignalIconDrawer g = SPEC_23;
    public static final SignalIconDrawer h = SPEC_8;
    public static final SignalIconDrawer i = SPEC_5;
    public static final SignalIconDrawer j = SPEC_10;
    public static final SignalIconDrawer k = SPEC_18;
    public static final SignalIconDrawer l = SPEC_16;
    public static final SignalIconDrawer m = SPEC_14;
    public static final SignalIconDrawer n = SPEC_12;
    public static final SignalIconDrawer o = SPEC_2;
    public static final SignalIconDrawer p = SPEC_1;
    public static final SignalIconDrawer r = SPEC_17;
    public static final SpecEntry s = SPEC_22;
    public static final SpecEntry t = SPEC_19;
    public static final SpecEntry u = SPEC_27;
    public static final SpecEntry v = SPEC_4;
    public static final SignalIconDrawer w = SPEC_7;
    public static final SignalIconDrawer x = SPEC_30;
    public static final SpecEntry y = SPEC_24;
    public static final SpecEntry z = SPEC_20;
    public static final SignalIconDrawer B = SPEC_25;
    public static final SignalIconDrawer C = SPEC_29;
    public static final SignalIconDrawer D = SPEC_28;
    public static final SpecEntry E = SPEC_31;
    public static final SpecEntry F = SPEC_33;
    public static final SpecEntry G = SPEC_32;

    /**
     * Unlike Pipelines.create, this stores the pair directly in a new SpecEntry. The fence orders
     * the two field stores before the entry is returned and shared.
     */
    public static final SpecEntry createSpec(final BinaryFunction binaryFunction, final ActionFunction actionFunction) {
        final SpecEntry specEntry = new SpecEntry();
        specEntry.scope = binaryFunction;
        specEntry.action = actionFunction;
        VarHandle.storeStoreFence();
        return specEntry;
    }

    /**
     * A null o gives FALSE without calling the saver. A non-null o whose saver call returns null
     * also gives FALSE. Any other result is returned as is, so a caller cannot tell a null input
     * from a null result.
     */
    public static final Object resolveOrFalse(final Object o, final ValueSaver valueResolver, final SaverScope resolveScope) {
        Object o3;
        if (o != null) {
            Object o2;
            if ((o2 = valueResolver.a(resolveScope, o)) == null) {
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
