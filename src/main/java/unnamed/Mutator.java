package unnamed;

/** A running mutation: its priority and the job that runs it. */
public final class Mutator {
    /** The priority order; a later constant outranks an earlier one. */
    public enum Priority {
        Default,
        UserInput,
        PreventUserInput
    }

    public final Priority priority;
    public final Job job;

    public Mutator(Priority priority, Job job) {
        this.priority = priority;
        this.job = job;
    }
}
