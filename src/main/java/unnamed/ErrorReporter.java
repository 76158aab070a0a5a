package unnamed;

import com.elvetor.circular.hook.runtime.ModuleMain;

/**
 * Reports a failed install stage: its capability becomes unavailable and the failure is logged.
 */
public final class ErrorReporter {
    public ModuleMain module;

    public final void report(Capability capability, HookScope scope, Throwable failure) {
        ModuleMain module = this.module;
        if (capability != null && module.compatibility != null) {
            module.compatibility.report(capability, Status.UNAVAILABLE, "install", failure.toString());
        }
        module.log(5, "Circular", "stage " + scope + " failed", failure);
    }
}
