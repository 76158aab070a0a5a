/*
 * A single mutable slot holding one Controller reference, which is null until assigned.
 */
package unnamed;

public final class ControllerHolder {
    public Controller controller;
}
