package unnamed;

import java.util.List;

/**
 * Kind 1: the scene editor's network type choice; the chosen index of capturedSecond becomes the
 * scene's network type text.
 */
public final class ChoiceLambdas implements ActionFunction {
    public final byte kind;
    public StatusBarEditor capturedFirst;
    public List capturedSecond;

    public ChoiceLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        capturedFirst.settings.sceneConfig.detailText = (String) capturedSecond.get(((Number) index).intValue());
        capturedFirst.commit();
        return Unit.INSTANCE;
    }
}
