/*
 * Replays a stored call to ArrangeUtil.textField. Every argument is captured in a field, and each
 * call to e passes those fields, the given composer and three flag words to that function, then
 * returns UnitAlias.a.
 */
package unnamed;

public final class TextFieldComposable implements TwoArgFunction {
   public String text;
   public Evaluator onClick;
   public Combinable modifier;
   public long duration;
   public FieldLayoutState layoutState;
   public float alpha;
   public String label;
   public boolean enabled;
   public TextStyleSpec fontProvider;
   public FieldColors colors;
   public KeyboardActions keyboardActions;
   public boolean singleLine;
   public int maxLines;
   public boolean readOnly;
   public Config config;
   public Evaluator onDone;
   public FieldShape shape;
   public int paddingStart;
   public int paddingTop;
   public int paddingEnd;

   @Override
   public final Object e(Object composerArg, Object changedArg) {
      String lockScreenDelayMs = this.text;
      Evaluator keyboardVisible = this.onClick;
      Combinable modifier = this.modifier;
      long screenStateKey = this.duration;
      FieldLayoutState batteryPercentage = this.layoutState;
      float revealAlpha = this.alpha;
      String label = this.label;
      boolean enabled = this.enabled;
      TextStyleSpec activeColor = this.fontProvider;
      FieldColors composable = this.colors;
      KeyboardActions msg = this.keyboardActions;
      boolean textColor = this.singleLine;
      int colorValue = this.maxLines;
      // readOnly is passed on as an int: 1 when true, 0 when false.
      boolean color = this.readOnly;
      Config tripleArgLambda = this.config;
      Evaluator fragment = this.onDone;
      FieldShape view = this.shape;
      int shape = this.paddingStart;
      int paddingTop = this.paddingTop;
      int paddingEnd = this.paddingEnd;
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // paddingStart and paddingTop go through LayoutUtilsKt.updateChangedFlags, the first with
      // bit 0 forced on by | 1, while paddingEnd is passed as is. changedArg is only checked for
      // null, and its value is unused.
      ArrangeUtil.textField(lockScreenDelayMs, keyboardVisible, modifier, screenStateKey, batteryPercentage, revealAlpha, label, enabled, activeColor, composable, msg, textColor, colorValue, color ? 1 : 0, tripleArgLambda, fragment, view, composer, LayoutUtilsKt.updateChangedFlags(shape | 1), LayoutUtilsKt.updateChangedFlags(paddingTop), paddingEnd);
      return UnitAlias.a;
   }
}
