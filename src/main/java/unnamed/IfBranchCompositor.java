/*
 * Composable callback with two behaviors chosen by variant. Variant 0 renders the prelude, then
 * wraps a variant-1 copy sharing next under a fixed key and renders it as branch content. Every
 * other variant invokes next with flags 0. Both skip when the composer declines to render, and
 * both return Unit.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class IfBranchCompositor implements CoroutineScope {

    public CoroutineScope next;

    public final byte variant;

    public IfBranchCompositor(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                int value = (Integer) flagsObj;
                // Bit 0 of the flags, and whether the low two bits differ from 2, decide between
                // rendering and skipping.
                if (composer.shouldRender(value & 1, (value & 3) != 2)) {
                    PreludeContent.render(composer, 0);
                    IfBranchCompositor content = new IfBranchCompositor((byte) 1);
                    content.next = this.next;
                    VarHandle.storeStoreFence();
                    BranchContent.render(ListUtils.wrap(1188199238, content, composer), composer, 6);
                } else {
                    composer.skip();
                }

                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                int value2 = (Integer) flagsObj;
                if (composer2.shouldRender(value2 & 1, (value2 & 3) != 2)) {
                    this.next.invoke(composer2, 0);
                } else {
                    composer2.skip();
                }

                return Unit.INSTANCE;
        }
    }
}
