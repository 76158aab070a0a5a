package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Effects run from composition: a disposable effect starts when it enters the composition or its
 * keys change, and is released when it leaves or before it restarts; a side effect runs after
 * every pass that reaches it.
 */
public abstract class Effects {
    public static final void disposableEffect(Object key, ActionFunction effect, Composer composer) {
        disposableEffect(key, null, effect, composer);
    }

    public static final void disposableEffect(Object key1, Object key2, ActionFunction effect, Composer composer) {
        boolean changed = composer.changed(key1) | composer.changed(key2);
        if (changed | composer.rememberedValue() == Composer.EMPTY) {
            composer.updateRememberedValue(new RememberedHolder(new Evaluator() {
                @Override
                public Object invoke(Object scope) {
                    return effect.invoke(scope);
                }
            }));
        }
    }

    /** Launches block (a two-argument suspend lambda) when key enters the composition or changes. */
    public static final void launchedEffect(Object key, CoroutineScope block, Composer composer) {
        launchedEffect(key, null, block, composer);
    }

    public static final void launchedEffect(Object key1, Object key2, CoroutineScope block, Composer composer) {
        boolean changed = composer.changed(key1) | composer.changed(key2);
        if (changed | composer.rememberedValue() == Composer.EMPTY) {
            composer.updateRememberedValue(new Launched(block));
        }
    }

    /** launchedEffect for a block that takes only its completion. */
    public static final void launch(Object key1, Object key2, Evaluator block, Composer composer) {
        boolean changed = composer.changed(key1) | composer.changed(key2);
        if (changed | composer.rememberedValue() == Composer.EMPTY) {
            composer.updateRememberedValue(new Launched(block));
        }
    }

    public static final Combinable materialize(Composer composer, Combinable modifier) {
        return Strings.materialize(composer, modifier);
    }

    public static final void sideEffect(NoArgFunction effect, Composer composer) {
        composer.recordSideEffect(effect);
    }

    /**
     * A launched effect: starts its block as a coroutine under its own job when remembered, and
     * cancels the job when forgotten or abandoned. It is the block's scope and completion.
     */
    public static final class Launched implements RememberListener, ParentScope, TaskScope, ContinuationFrame {
        public final Object block;
        public final ChildJob job;
        public final CoroutineContext context;

        public Launched(Object block) {
            this(block, EmptyContext.INSTANCE);
        }

        /** A coroutine in parent's context, under a job that is a child of parent's job. */
        public Launched(Object block, CoroutineContext parent) {
            this.block = block;
            Object parentJob = parent.get(EmptyKey.JOB_KEY);
            this.job = new ChildJob(parentJob instanceof Job ? (Job) parentJob : null);
            this.context = parent.plus(this.job);
        }

        /** Runs block with this as its scope and completion. */
        public final void start() {
            if (block instanceof CoroutineScope) {
                ((CoroutineScope) block).invoke(this, this);
            } else {
                ((ActionFunction) block).invoke(this);
            }
        }

        @Override
        public final void onRemembered() {
            start();
        }

        @Override
        public final void onForgotten() {
            job.cancel(new CancellationException("The effect left the composition"));
        }

        @Override
        public final void onAbandoned() {
            onForgotten();
        }

        @Override
        public final KeyedContext f() {
            return context;
        }

        /** The block finished: a failure goes to the uncaught-exception handler. */
        @Override
        public final void h(Object result) {
            Throwable failure = ResultUtils.extractThrowable(result);
            if (failure != null && !(failure instanceof CancellationException)) {
                RuntimeHelpers.handleUncaughtException(context, failure);
            }
        }
    }
}
