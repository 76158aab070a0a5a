/*
 * Declares a MutationPolicy implementation that adds no members of its own.
 */
package unnamed;

public final class EmptyPolicy implements MutationPolicy {}
