/*
 * Maps each EdgeLightMode to a lazily built stroke source and supplies per-mode shader text for an
 * edgeStrokeLights function. The static block fills sourcesByKind in registry order with one
 * LazyValue per mode, each wrapping a factory tagged with that mode. edgeStrokeSource picks a
 * lighting body by ordinal and joins it between a shared opening and a return.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;

public abstract class EdgeStrokeShaders {
    public static final LinkedHashMap sourcesByKind;

    static {
        Registry registry = EdgeLightMode.entries;
        // Capacity comes from the entry count, with a floor of 16.
        int size = MapSizing.capacity(CollectionSizing.sizeOf(registry));
        if (size < 16) {
            size = 16;
        }
        LinkedHashMap map = new LinkedHashMap(size);
        ReadOnlyIterator iterator = new ReadOnlyIterator(registry);
        while (iterator.hasNext()) {
            Object next = iterator.next();
            EdgeLightMode source = (EdgeLightMode) next;
            EdgeStrokeSourceFactory factory = new EdgeStrokeSourceFactory((byte) 0);
            factory.kind = source;
            // The fence orders the write of kind before the factory is published into the map.
            VarHandle.storeStoreFence();
            map.put(next, new LazyValue(factory));
        }
        sourcesByKind = map;
    }

    public static final String edgeStrokeSource(EdgeLightMode mode) {
        String fromPos;
        switch (mode.ordinal()) {
            case 0:
                // Mode 0 gates light 1 by -normal.y and light 2 by normal.y, so each light reaches
                // only one vertical facing. Each light adds its color times the squared clamped
                // term times its w.
                fromPos = HashUtil.concat("\nfloat3 edgeStrokeLights(float3 normal) {\n    float3 rgb = float3(0.0);\n", "\n    float lit1 = clamp(dot(normal, in_light1.xyz) * (-normal.y), 0.0, 1.0);\n    rgb += in_light1Color.rgb * (lit1 * lit1 * in_light1.w);\n    float lit2 = clamp(dot(normal, in_light2.xyz) * normal.y, 0.0, 1.0);\n    rgb += in_light2Color.rgb * (lit2 * lit2 * in_light2.w);\n", "\n    return rgb;\n}\n");
                break;
            case 1:
                // Mode 1 gates each light by how far the normal faces axis1 or axis2.
                fromPos = HashUtil.concat("\nfloat3 edgeStrokeLights(float3 normal) {\n    float3 rgb = float3(0.0);\n", "\n    float gate1 = max(dot(float3(axis1, 0.0), normal), 0.0);\n    float lit1 = clamp(dot(normal, in_light1.xyz) * gate1, 0.0, 1.0);\n    rgb += in_light1Color.rgb * (lit1 * lit1 * in_light1.w);\n    float gate2 = max(dot(float3(axis2, 0.0), normal), 0.0);\n    float lit2 = clamp(dot(normal, in_light2.xyz) * gate2, 0.0, 1.0);\n    rgb += in_light2Color.rgb * (lit2 * lit2 * in_light2.w);\n", "\n    return rgb;\n}\n");
                break;
            case 2:
                // Mode 2 squares the unclamped 2D dot, so normals facing away from a light also
                // add to it.
                fromPos = HashUtil.concat("\nfloat3 edgeStrokeLights(float3 normal) {\n    float3 rgb = float3(0.0);\n", "\n    float peak1 = dot(normal.xy, in_light1.xy);\n    rgb += in_light1Color.rgb * (peak1 * peak1 * in_light1.w);\n    float peak2 = dot(normal.xy, in_light2.xy);\n    rgb += in_light2Color.rgb * (peak2 * peak2 * in_light2.w);\n", "\n    return rgb;\n}\n");
                break;
            default:
                // Any other ordinal reports an unexpected value and yields null.
                CoroutineLog.unexpectedValue();
                return null;
        }

        return fromPos;
    }
}
