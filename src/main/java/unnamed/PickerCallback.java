/*
 * Handles an item chosen from a list: id 0 treats the message as an index into items holding Style
 * values, and any other id as an index into items holding detail strings. Both paths update the
 * ThemeSettings in viewModel, save the scene state and bump its counter. viewModel and items must
 * be assigned before invoke runs.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class PickerCallback implements ActionFunction {
    public final byte id;

    /**
     * id is fixed per instance and selects the branch in invoke.
     */
    public PickerCallback(byte id) {
        this.id = id;
    }

    public ThemeSettings viewModel;

    public List items;

    @Override
    public final Object invoke(Object message) {
        switch (id) {
            case 0: {
                selectStyle((Integer) message);
                return Unit.INSTANCE;
            }
            default: {
                selectDetail((Integer) message);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Applies the chosen Style. amoledEnabled is refreshed first because saveLayout receives
     * isAmoledEnabled(); if saveLayout returns false, none of the later refresh, sync or save
     * steps run.
     */
    private void selectStyle(Integer index) {
        ThemeSettings settings = this.viewModel;
        Style revision = (Style) this.items.get(index);
        Context context = settings.context;
        settings.amoledEnabled.setValue(UtilityHelpers.hasDualSim(context));
        if (!settings.sizeProvider.saveLayout(revision, settings.isAmoledEnabled())) {
            return;
        }
        PanelController opacityQueue = settings.pendingWork;
        // The pending panel work is refreshed only while it is not stopped, with its pending flag
        // cleared first.
        if (!opacityQueue.stopped) {
            opacityQueue.pending = false;
            opacityQueue.refresh();
        }
        settings.sizeController.syncState();
        DeviceStatus movie = settings.sceneConfig;
        LayoutUtilsKt.configureBorderFlags(movie, true);
        UtilityHelpers.resetDirtyFlag(movie);
        settings.saveSceneState();
        HashUtil.increment(settings.opacityDefault, 1, settings);
    }

    /**
     * Stores the chosen string as the scene's detail text, then clears the dirty flag, saves and
     * bumps the counter in the same order as selectStyle.
     */
    private void selectDetail(Integer index) {
        ThemeSettings viewModel = this.viewModel;
        List items = this.items;
        int idx = index;
        DeviceStatus movie = viewModel.sceneConfig;
        movie.detailText = (String) items.get(idx);
        UtilityHelpers.resetDirtyFlag(movie);
        viewModel.saveSceneState();
        HashUtil.increment(viewModel.opacityDefault, 1, viewModel);
    }
}
