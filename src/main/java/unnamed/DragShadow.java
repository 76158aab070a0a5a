/*
 * Abstract, empty subtype of View.DragShadowBuilder that adds no behavior of its own.
 */
package unnamed;

import android.view.View;

public abstract class DragShadow extends View.DragShadowBuilder {}
