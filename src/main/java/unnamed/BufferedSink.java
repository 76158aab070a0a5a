/*
 * Forwards ShadowCache values to an optional delegate holder and keeps a list of every value it
 * reads. getValue fetches from the delegate and appends the result to the sink list, which is
 * created on first use with capacity 1. flush sends each recorded value back through setValue in
 * read order and then empties the list. setValue does nothing while the delegate is null.
 */
package unnamed;

public final class BufferedSink implements ValueHolder
{
    public ElementList sink;
    public ValueHolder delegate;

    @Override
    public final void setValue(final ShadowCache shadowCache) {
        final ValueHolder delegate = this.delegate;
        if (delegate != null) {
            delegate.setValue(shadowCache);
        }
    }

    @Override
    public final ShadowCache getValue() {
        final ValueHolder delegate = this.delegate;
        if (delegate == null) {
            LayoutRuntimeErrors.warn("GraphicsContext not provided");
        }
        final ShadowCache shadowCache = (ShadowCache)delegate.getValue();
        ElementList sink;
        if ((sink = this.sink) == null) {
            final Object[] values = ArrayHolder.VALUES;
            sink = new ElementList(1);
            sink.add(shadowCache);
            this.sink = sink;
        }
        else {
            sink.add(shadowCache);
        }
        return shadowCache;
    }

    /**
     * setValue does not append to the sink, so the loop's size stays fixed while it replays. After
     * clear, later reads start a fresh record in the same list object.
     */
    public final void flush() {
        final ElementList sink = this.sink;
        if (sink != null) {
            final Object[] elements = sink.elements;
            for (int size = sink.size, i = 0; i < size; ++i) {
                this.setValue((ShadowCache) elements[i]);
            }
            sink.clear();
        }
    }
}
