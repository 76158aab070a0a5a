/*
 * BaseBinding subclass that carries one mutable Tile reference.
 */
package unnamed;

public final class TileState extends BaseBinding {
    public Tile tile;
}
