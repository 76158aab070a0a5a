/*
 * Marker interface that adds no members to BaseScope.
 */
package unnamed;

public interface ExtendedScope extends BaseScope {
}
