package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base activity of the app: a lifecycle owner with a saved-state registry, a result registry,
 * context-available listeners, a view-model cache and a fully-drawn reporter. The subclass
 * constructor builds the plumbing; this class drives it from the Activity callbacks.
 */
public class ComponentActivity extends Activity implements LifecycleOwner, BrushProvider {
    public LifecycleRegistry lifecycleRegistry;
    public ContextHolder contextHolder;
    public AnimationHost hostRef;
    public HostBinding savedStateBinding;
    public FullyDrawnReporter fullyDrawnReporter;
    public LazyValue lazyFactory;
    public LazyValue lazyDispatcher;
    public LazyValue lazyReporter;
    public StateRegistry resultRegistry;
    public CopyOnWriteArrayList configurationListeners;
    public CopyOnWriteArrayList trimMemoryListeners;
    public CopyOnWriteArrayList newIntentListeners;
    public CopyOnWriteArrayList multiWindowListeners;
    public CopyOnWriteArrayList pictureInPictureListeners;
    public CopyOnWriteArrayList userLeaveHintListeners;
    public CopyOnWriteArrayList additionalListeners;

    @Override
    public final LifecycleRegistry g() {
        return lifecycleRegistry;
    }

    /** The view-model cache; it survives a configuration change through the retained instance. */
    public final EntryCache getCache() {
        return (EntryCache) lazyFactory.getValue();
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        return getCache();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedStateBinding.performRestore(savedInstanceState);
        ContextHolder holder = contextHolder;
        holder.context = this;
        for (Object listener : holder.listeners) {
            ((ContextAwareHelper) listener).onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving moves the lifecycle back to CREATED, as the owner may not change state afterwards.
        if (lifecycleRegistry.state.isAtLeast(LifecycleState.CREATED)) {
            lifecycleRegistry.setCurrentState(LifecycleState.CREATED);
        }
        super.onSaveInstanceState(outState);
        savedStateBinding.performSave(outState);
    }

    @Override
    public void onBackPressed() {
        ((BackCallbackHolder) lazyDispatcher.getValue()).callback.run();
    }

    /** The platform's own back handling, used once no callback takes the event. */
    public final void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        fullyDrawnReporter.viewCreated(getWindow().getDecorView());
        super.setContentView(view, params);
    }

    @Override
    public void reportFullyDrawn() {
        super.reportFullyDrawn();
    }
}
