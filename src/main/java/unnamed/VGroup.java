/*
 * Vector group node that draws its child handlers under a cached transform and optional clip path,
 * and tracks whether all solid colors beneath it share one RGB value. The matrix is rebuilt only
 * while transformDirty is set and the clip path only while clipPending is set; both start true and
 * handle clears them. Children added through insertChild get invalidateHandler as their delegate
 * and feed their brushes into the color tracking.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class VGroup extends DelegatingHandler {
    public Evaluator listener;
    /**
     * Dispatch function of kind 27 whose target is this group, given to each child inserted
     * through insertChild.
     */
    public final DispatchFunction invalidateHandler;
    public final ArrayList children = new ArrayList();
    /**
     * Becomes false once a non-solid brush, a non-uniform child group or a differing RGB value is
     * seen; nothing in this class sets it back to true.
     */
    public boolean uniformColor = true;
    /**
     * Starts as ColorBoxes.UNSPECIFIED; updateColor replaces a current value of 16L outright
     * instead of comparing against it.
     */
    public long color = ColorBoxes.UNSPECIFIED;
    public float scaleX;
    public float scaleY;
    public float translateX;
    public float translateY;
    public float[] matrix;
    public String name = "";
    public boolean transformDirty = true;
    public float pivotX;
    public float pivotY;
    public float rotation;
    public boolean clipPending = true;
    public PathWrapper clipPath;
    public List clipPathNodes = EmptyLists.EMPTY;

    public VGroup() {
        final DispatchFunction invalidateHandler = new DispatchFunction((byte) 27);
        invalidateHandler.target = this;
        VarHandle.storeStoreFence();
        this.invalidateHandler = invalidateHandler;
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
    }

    @Override
    public final void handle(DrawScope dc) {
        if (this.transformDirty) {
            float[] create = this.matrix;
            if (create != null) {
                MatrixUtils.reset(create);
            } else {
                create = MatrixUtils.create();
                this.matrix = create;
            }
            // Steps run in the order translation plus pivot, rotation, scale, minus pivot;
            // changing that order changes where the pivot lands.
            MatrixUtils.translate(create, this.translateX + this.pivotX, this.translateY + this.pivotY);
            final float rotation = this.rotation;
            if (create.length >= 16) {
                // rotate the upper-left 2x4 block around the z axis
                final double radians = rotation * 0.017453292519943295;
                final float sin = (float) Math.sin(radians);
                final float cos = (float) Math.cos(radians);
                final float m0 = create[0];
                final float m1 = create[1];
                final float m2 = create[2];
                final float m3 = create[3];
                final float m4 = create[4];
                final float m5 = create[5];
                final float m6 = create[6];
                final float m7 = create[7];
                create[0] = m4 * sin + m0 * cos;
                create[1] = m5 * sin + m1 * cos;
                create[2] = m6 * sin + m2 * cos;
                create[3] = m7 * sin + m3 * cos;
                create[4] = m4 * cos + m0 * -sin;
                create[5] = m5 * cos + m1 * -sin;
                create[6] = m6 * cos + m2 * -sin;
                create[7] = m7 * cos + -sin * m3;
            }
            final float scaleX = this.scaleX;
            final float scaleY = this.scaleY;
            // Only elements 0-7 change: the first four scale by scaleX and the next four by
            // scaleY, while 8-11 are multiplied by 1 and keep their values.
            if (create.length >= 16) {
                create[0] *= scaleX;
                create[1] *= scaleX;
                create[2] *= scaleX;
                create[3] *= scaleX;
                create[4] *= scaleY;
                create[5] *= scaleY;
                create[6] *= scaleY;
                create[7] *= scaleY;
                create[8] *= 1.0f;
                create[9] *= 1.0f;
                create[10] *= 1.0f;
                create[11] *= 1.0f;
            }
            MatrixUtils.translate(create, -this.pivotX, -this.pivotY);
            this.transformDirty = false;
        }
        if (this.clipPending) {
            if (!this.clipPathNodes.isEmpty()) {
                // The path is created on first need and reused afterwards; clipPending is cleared
                // even when there are no nodes, so no path is made then.
                PathWrapper path2 = this.clipPath;
                PathWrapper path3;
                if (path2 != null) {
                    path3 = path2;
                } else {
                    path3 = PathFactory.create();
                    this.clipPath = path3;
                }
                NetworkMonitor.appendPaths(this.clipPathNodes, path3);
            }
            this.clipPending = false;
        }
        final DrawContext context = dc.getCanvas();
        // The size is read before save, and finally restores both even if a child throws.
        final long size = context.getSize();
        context.canvas().save();
        try {
            final float[] matrix2 = this.matrix;
            if (matrix2 != null) {
                context.canvas().transform(matrix2);
            }
            final PathWrapper clipPath = this.clipPath;
            // Clipping needs both nodes and a built path, so an empty clipPathNodes list draws
            // children unclipped even if an older path exists.
            if (!this.clipPathNodes.isEmpty() && clipPath != null) {
                context.canvas().clipPath(clipPath);
            }
            final ArrayList children = this.children;
            for (int i = 0, size2 = children.size(); i < size2; ++i) {
                ((DelegatingHandler) children.get(i)).handle(dc);
            }
        } finally {
            context.canvas().restore();
            context.setSize(size);
        }
    }

    @Override
    public final Evaluator getDelegate() {
        return this.listener;
    }

    public final void insertChild(final int n, final DelegatingHandler ux) {
        final ArrayList children = this.children;
        // An index inside the list replaces that child instead of shifting; any index at or past
        // the end appends, so n 7 on three children lands at 3, and a negative n throws
        // IndexOutOfBoundsException.
        if (n < children.size()) {
            children.set(n, ux);
        } else {
            children.add(ux);
        }
        this.updateBrushFrom(ux);
        // The child's delegate becomes invalidateHandler, whose target is this group, and dispatch
        // runs only after the list and color state are updated.
        ux.setDelegate(this.invalidateHandler);
        this.dispatch();
    }

    @Override
    public final void setDelegate(final DispatchFunction listener) {
        this.listener = listener;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("VGroup: ");
        sb.append(this.name);
        final ArrayList children = this.children;
        // Each child line is prefixed by a tab and ends with a newline; the name itself is not
        // followed by one.
        for (int size = children.size(), i = 0; i < size; i++) {
            final DelegatingHandler ux = (DelegatingHandler) children.get(i);
            sb.append("\t");
            sb.append(ux.toString());
            sb.append("\n");
        }
        return sb.toString();
    }

    public final void updateBrushFrom(final DelegatingHandler ux) {
        // Fill is folded before stroke; the first non-solid brush turns tracking off and sets
        // color to packed zero in sRGB, after which the stroke check is skipped.
        if (ux instanceof BrushedNode) {
            final BrushedNode brushedNode = (BrushedNode) ux;
            final Brush fill = brushedNode.fill;
            if (this.uniformColor && fill != null) {
                if (fill instanceof SolidBrush) {
                    this.updateColor(((SolidBrush) fill).color);
                } else {
                    this.uniformColor = false;
                    this.color = ColorPacking.pack(0.0f, 0.0f, 0.0f, 0.0f, KnownColorSpaces.SRGB);
                }
            }
            final Brush stroke = brushedNode.stroke;
            if (this.uniformColor && stroke != null) {
                if (stroke instanceof SolidBrush) {
                    this.updateColor(((SolidBrush) stroke).color);
                } else {
                    this.uniformColor = false;
                    this.color = ColorPacking.pack(0.0f, 0.0f, 0.0f, 0.0f, KnownColorSpaces.SRGB);
                }
            }
        } else if (ux instanceof VGroup) {
            final VGroup group = (VGroup) ux;
            // A child group merges only when both it and this group are still uniform; handler
            // types other than brushed nodes and groups leave the tracking unchanged.
            if (group.uniformColor && this.uniformColor) {
                this.updateColor(group.color);
            } else {
                this.uniformColor = false;
                this.color = ColorPacking.pack(0.0f, 0.0f, 0.0f, 0.0f, KnownColorSpaces.SRGB);
            }
        }
    }

    public final void updateColor(final long color) {
        // Only red, green and blue are compared, so the same RGB with alpha 0.5 and 1.0 stays
        // uniform; an incoming color of 16L is ignored.
        if (this.uniformColor && color != 16L) {
            final long color2 = this.color;
            if (color2 != 16L) {
                final float red = Colors.red(color2);
                final float red2 = Colors.red(color);
                final float green = Colors.green(color2);
                final float green2 = Colors.green(color);
                final float blue = Colors.blue(color2);
                final float blue2 = Colors.blue(color);
                if (red != red2 || green != green2 || blue != blue2) {
                    this.uniformColor = false;
                    this.color = ColorPacking.pack(0.0f, 0.0f, 0.0f, 0.0f, KnownColorSpaces.SRGB);
                }
                return;
            }
            this.color = color;
        }
    }
}
