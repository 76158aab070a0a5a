package unnamed;

/**
 * A remembered value told when it enters the composition, and when it leaves it or never enters.
 */
public interface RememberListener extends Remembered {
    void onRemembered();

    void onForgotten();

    void onAbandoned();
}
