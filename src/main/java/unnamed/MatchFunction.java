package unnamed;

/** Decides whether a tree element matches. */
public interface MatchFunction {
    Object apply(TreeElement element);
}
