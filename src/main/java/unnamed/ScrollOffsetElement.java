package unnamed;

public final class ScrollOffsetElement extends Frame implements LayoutAware {
    public Evaluator onResize;
    public long lastSize;

    @Override
    public final void onSizeChanged(long size) {
        long previous = this.lastSize;
        boolean unchanged = PackedSize.areEqual(previous, size);
        if (!unchanged) {
            this.onResize.invoke(PackedSize.box(size));
            this.lastSize = size;
        }
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return true;
    }
}
