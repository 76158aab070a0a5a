/*
 * Draws a list of string items as popup entries and marks the entry whose position equals
 * selectedIndex as selected. The caller sets the five public fields before invoke runs, and invoke
 * copies them into locals. For each item, invoke builds or reuses a remembered ResetStateAction
 * that carries the state host, both actions and the item's index. That action is passed to
 * UiHelpers.drawPopupItem as the entry's callback.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class ItemListLambda implements RangeFunction {
   /**
    * Each element is cast to String, so an element of any other type fails with
    * ClassCastException.
    */
   public List items;
   public int selectedIndex;
   public Feedback state;
   public ActionFunction onSelect;
   public ActionFunction onDismiss;

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
      Iterable itemList = this.items;
      int selected = this.selectedIndex;
      Feedback stateHost = this.state;
      ActionFunction selectAction = this.onSelect;
      ActionFunction dismissAction = this.onDismiss;
      Scope scope = (Scope)scopeArg;
      Composer composer = (Composer)composerArg;
      int flags = (Integer)flagsArg;
      scope.getClass();
      // When the composer says this pass need not run, nothing is drawn and skipToGroupEnd jumps
      // past the group.
      if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
         int index = 0;

         for(Object element : itemList) {
            // index counts from zero in iteration order and only advances at the end of the body,
            // so each item is compared with selectedIndex at its own position.
            int nextIndex = index + 1;
            // the index wrapped around past Integer.MAX_VALUE
            if (index < 0) {
               ArrangeUtil.throwIndexOverflow();
               throw null;
            }

            String label = (String)element;
            boolean isSelected;
            // For example, with selectedIndex 2 only the third item is marked; a negative or too
            // large selectedIndex marks none.
            if (selected == index) {
               isSelected = true;
            } else {
               isSelected = false;
            }

            // The callback is rebuilt only when the state host, select action, dismiss action or
            // index changes, or when nothing has been remembered yet.
            boolean stateChanged = composer.changedInstance(stateHost);
            boolean selectChanged = composer.changed(selectAction);
            boolean dismissChanged = composer.changed(dismissAction);
            boolean indexChanged = composer.changed(index);
            Object remembered = composer.rememberedValue();
            // The non-short-circuit | runs all four change checks on every pass rather than
            // stopping at the first true one.
            if (stateChanged | selectChanged | dismissChanged | indexChanged || remembered == ComposerConstants.EMPTY) {
               ResetStateAction action = new ResetStateAction();
               action.feedback = stateHost;
               action.flagSetter = dismissAction;
               action.valueSetter = selectAction;
               action.value = index;
               // The fence keeps the field stores above ordered before the action is published
               // through updateRememberedValue.
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(action);
               remembered = action;
            }

            UiHelpers.drawPopupItem(label, (NoArgFunction)remembered, null, false, isSelected, null, 0L, 0L, 0L, 0L, composer, 0);
            index = nextIndex;
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
