package unnamed;

/**
 * A flow that SettingsAdapter collects: installProfile runs the producer block into collector and
 * answers Unit, or COROUTINE_SUSPENDED.
 */
public interface ProfileLoader {
    Object installProfile(ValueCollector collector, CoroutineFrame completion);
}
