package unnamed;

/** NodeUpdates under the name some composables use. */
public final class NodeUpdater extends NodeUpdates {
}
