package unnamed;

/**
 * The value part of a settings row: composable content of one scope parameter, as
 * EmptyState.wrap keeps it.
 */
public interface SettingValue extends TripleArgLambda {
}
