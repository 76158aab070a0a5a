/*
 * Composes one of three settings sections, chosen by the kind byte fixed at construction. The
 * sections are navigation rows with a network-type text editor, an arrangement-style picker, or a
 * status-colour toggle with colour rows and a low-battery slider. The creator sets settings, state
 * and label first, and invoke casts state and label to what the chosen section needs. Each section
 * runs only when composer.shouldExecute agrees and otherwise calls skipToGroupEnd. Each action
 * handed to a row, field, button, picker or slider is remembered in the composer and rebuilt only
 * when its captured values change or nothing is remembered yet.
 */
package unnamed;

import android.content.SharedPreferences;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class SettingsScreenLambda implements RangeFunction {
   public ThemeSettings settings;
   /**
    * state and label change meaning with kind: for 0 they are the navigator and the text
    * StateHolder, for 1 the style list and the current Style, and otherwise the ColorEntry list
    * and the colour StateHolder.
    */
   public Object state;
   public Object label;
   /**
    * Selects the branch of invoke: 0, 1, or any other value for the colour section.
    */
   public final byte kind;

   public SettingsScreenLambda(byte kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
      byte selector = this.kind;
      Unit result = Unit.INSTANCE;
      // rememberedValue returns this sentinel when nothing has been stored yet, so each remember
      // step compares against it to build its action on the first pass.
      LayoutHelper empty = ComposerConstants.EMPTY;
      switch (selector) {
         case 0: {
            Evaluator navigate = (Evaluator)this.state;
            StateHolder textState = (StateHolder)this.label;
            ThemeSettings controller = this.settings;
            Scope scope = (Scope)scopeArg;
            Composer composer = (Composer)composerArg;
            int flags = (Integer)flagsArg;
            // getClass only serves to throw if scope is null; the scope is not used otherwise.
            scope.getClass();
            if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
               // The four navigation rows repeat the same remember step and differ only in the
               // LinkActionHandler code, 0 to 3, and in their texts: icon scale, battery and
               // layout, status colours, and content position fine-tuning. Each handler is rebuilt
               // whenever navigate changes.
               boolean iconChanged = composer.changed(navigate);
               Object iconAction = composer.rememberedValue();
               if (iconChanged || iconAction == empty) {
                  LinkActionHandler handler = new LinkActionHandler((byte)0);
                  handler.navigator = navigate;
                  // The fence keeps the navigator store ordered before the handler is published as
                  // the remembered value.
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(handler);
                  iconAction = handler;
               }

               SimStyles.showStyleItem("图标比例", "图标尺寸、粗细与网络制式文字", (NoArgFunction)iconAction, composer, 54);
               boolean batteryChanged = composer.changed(navigate);
               Object batteryAction = composer.rememberedValue();
               if (batteryChanged || batteryAction == empty) {
                  LinkActionHandler handler = new LinkActionHandler((byte)1);
                  handler.navigator = navigate;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(handler);
                  batteryAction = handler;
               }

               SimStyles.showStyleItem("电量与布局", "电量数字与内容排列", (NoArgFunction)batteryAction, composer, 54);
               boolean colourChanged = composer.changed(navigate);
               Object colourAction = composer.rememberedValue();
               if (colourChanged || colourAction == empty) {
                  LinkActionHandler handler = new LinkActionHandler((byte)2);
                  handler.navigator = navigate;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(handler);
                  colourAction = handler;
               }

               SimStyles.showStyleItem("状态颜色", "充电、低电量、省电与性能模式", (NoArgFunction)colourAction, composer, 54);
               boolean offsetChanged = composer.changed(navigate);
               Object offsetAction = composer.rememberedValue();
               if (offsetChanged || offsetAction == empty) {
                  LinkActionHandler handler = new LinkActionHandler((byte)3);
                  handler.navigator = navigate;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(handler);
                  offsetAction = handler;
               }

               SimStyles.showStyleItem("内容位置微调", "上下开口和电量环中的内容位置细调", (NoArgFunction)offsetAction, composer, 54);
               RoundedShape defaultShape = ThemedComponents.defaultShape;
               // This static row explains the replacement syntax: write original=new pairs
               // separated by semicolons, use *=new to apply to every network type, and leave the
               // text empty to restore the system text.
               SettingsRows.listItem(null, "网络制式文本", null, "写「原=新」做替换，多条用分号隔开；「*=新」代表任何制式都显示它，留空恢复系统文本。", null, null, new RoundedShape(20.0F, 20.0F, 20.0F, 8.0F), null, null, false, false, composer, 3120, 0, 32501);
               Combinable spacing = Spacings.DEFAULT;
               Combinable padded = ArrangeUtil.paddingEdges(spacing, 20.0F, 0.0F, 20.0F, 20.0F, 2);
               MeasurePolicy alignment = Layouts.create(ArrangeUtil.spacedBy(8.0F), EmptyKey.defaultAlignment, composer, 6);
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               CompositionLocalMap policy = composer.currentNode();
               Combinable modifier = Strings.applyModifier(composer, padded);
               Holder.instance.getClass();
               // Opens a layout node: a new node is created on the first pass (inserting), and
               // otherwise the existing one is reused. Its alignment, policy, key hash and
               // modifier are set before any children are emitted.
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(LayoutNode.FACTORY);
               } else {
                  composer.useNode();
               }

               Updater.set(EmptyKey.alignmentSetter, composer, alignment);
               Updater.set(EmptyKey.policySetter, composer, policy);
               Integer boxedHash = keyHash;
               Updater.set(EmptyKey.hashSetter, composer, boxedHash);
               Updater.end(composer);
               Updater.set(EmptyKey.modifierSetter, composer, modifier);
               // The field shows the StateHolder's current text, and its change action is a
               // StateUpdateAction that captures textState and is rebuilt only when textState
               // changes.
               String text = (String)textState.getValue();
               boolean textChanged = composer.changed(textState);
               Object textAction = composer.rememberedValue();
               if (textChanged || textAction == empty) {
                  StateUpdateAction update = new StateUpdateAction((byte)1);
                  update.state = textState;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(update);
                  textAction = update;
               }

               ArrangeUtil.textField(text, (ActionFunction)textAction, spacing, 0L, null, 0.0F, "例如 5G=5G+;LTE=4G", false, null, null, null, false, 0, 0, null, null, null, composer, 1573248, 0, 4194232);
               // Both change checks run because | does not short-circuit, and the save task
               // captures both the controller and textState.
               boolean saveChanged = composer.changedInstance(controller) | composer.changed(textState);
               Object saveAction = composer.rememberedValue();
               if (saveChanged || saveAction == empty) {
                  ActionTask task = new ActionTask((byte)0);
                  task.controller = controller;
                  task.state = textState;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(task);
                  saveAction = task;
               }

               ArrangeUtil.button("保存网络制式文本", (NoArgFunction)saveAction, spacing, false, 0.0F, 0.0F, 0.0F, null, null, null, composer, 390, 4088);
               // Closes the node opened above, so the text field and save button are emitted
               // between its start and its end.
               composer.endNode(true);
            } else {
               composer.skipToGroupEnd();
            }

            return result;
         }
         case 1: {
            ThemeSettings controller = this.settings;
            List styles = (List)this.state;
            Style current = (Style)this.label;
            Scope scope = (Scope)scopeArg;
            Composer composer = (Composer)composerArg;
            int flags = (Integer)flagsArg;
            scope.getClass();
            if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
               String hint;
               // The dual-SIM hint, saying the capsule and DUO need a device with dual-SIM
               // support, appears only when isAmoledEnabled returns false.
               if (controller.isAmoledEnabled()) {
                  hint = null;
               } else {
                  hint = "双卡胶囊与 DUO 需设备支持双卡。";
               }

               // options holds one styleOptions label per style, in the styles' order.
               ArrayList options = new ArrayList(Iterables.sizeOf(styles));

               for(Style style : (List<Style>)styles) {
                  // Labels are looked up by each style's ordinal, so styleOptions needs an entry
                  // for every ordinal that appears in styles.
                  options.add(SimStyles.styleOptions.get(style.ordinal()));
               }

               // A current style that is missing from the list makes indexOf return -1, and the
               // picker then falls back to the first option.
               int selected = styles.indexOf(current);
               if (selected < 0) {
                  selected = 0;
               }

               // The picker is enabled only while isDarkTheme returns true.
               boolean enabled = controller.isDarkTheme();
               // The selection callback captures controller and styles and is rebuilt when either
               // instance changes.
               boolean changed = composer.changedInstance(controller);
               changed |= composer.changedInstance(styles);
               Object remembered = composer.rememberedValue();
               if (changed || remembered == empty) {
                  PickerCallback callback = new PickerCallback((byte)0);
                  callback.viewModel = controller;
                  callback.items = styles;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(callback);
                  remembered = callback;
               }

               ThemedComponents.tintedLabel("排列方式", options, selected, enabled, hint, false, (ActionFunction)remembered, composer, 6, 32);
            } else {
               composer.skipToGroupEnd();
            }

            return result;
         }
         default: {
            ThemeSettings controller = this.settings;
            SharedPreferences prefs = controller.prefs;
            Iterable entries = (List)this.state;
            StateHolder colourState = (StateHolder)this.label;
            Scope scope = (Scope)scopeArg;
            Composer composer = (Composer)composerArg;
            int flags = (Integer)flagsArg;
            scope.getClass();
            if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
               // The toggle shows the colour preference and is on when the key is absent; its
               // action is SettingsUpdateAction code 17 on the controller.
               boolean colourEnabled = prefs.getBoolean("colour", true);
               boolean toggleChanged = composer.changedInstance(controller);
               Object toggleAction = composer.rememberedValue();
               if (toggleChanged || toggleAction == empty) {
                  SettingsUpdateAction action = new SettingsUpdateAction((byte)17);
                  action.settings = controller;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(action);
                  toggleAction = action;
               }

               ThemedComponents.toggleRow("启用状态颜色", colourEnabled, null, false, (ActionFunction)toggleAction, composer, 6, 12);
               composer.startGroup(862954598);

               for(ColorEntry entry : (Iterable<ColorEntry>)entries) {
                  String title = (String)entry.title;
                  String prefKey = (String)entry.prefKey;
                  // Each entry supplies a title, a preference key and a default colour, and the
                  // default is used when the key has not been stored.
                  int defaultColor = ((Number)entry.defaultValue).intValue();
                  // stored colours are always shown fully opaque
                  int color = prefs.getInt(prefKey, defaultColor) | -16777216;
                  String hex = UtilityHelpers.toHexColorString(color);
                  RoundedShape defaultShape = ThemedComponents.defaultShape;
                  ColorHolder holder = new ColorHolder();
                  holder.color = color;
                  VarHandle.storeStoreFence();
                  // The swatch block is built from a holder that carries this entry's colour, and
                  // the fence orders that store before the holder is passed on.
                  ComposableBlock swatch = ComposableLambdas.lambda(2101268720, holder, composer);
                  // Each row's action is rebuilt when colourState or this entry's key changes, and
                  // it captures both, which ties the action to the entry's own preference key.
                  boolean entryChanged = composer.changed(colourState) | composer.changed(prefKey);
                  Object entryAction = composer.rememberedValue();
                  if (entryChanged || entryAction == empty) {
                     PrefUpdateAction action = new PrefUpdateAction((byte)4);
                     action.prefKey = prefKey;
                     action.state = colourState;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(action);
                     entryAction = action;
                  }

                  SettingsRows.listItem(null, title, null, hex, null, swatch, defaultShape, (NoArgFunction)entryAction, null, false, false, composer, 1572864, 0, 31925);
               }

               composer.endNode(false);
               // The stored threshold is 20 when the key is absent and goes through clampPercent
               // before reaching the slider, whose range arguments are 1 and 100.
               int threshold = UiHelpers.clampPercent(prefs.getInt("low_battery_threshold", 20));
               boolean flushChanged = composer.changedInstance(controller);
               Object flushAction = composer.rememberedValue();
               if (flushChanged || flushAction == empty) {
                  // A reference to the controller's flushSettings method serves as the slider's
                  // finish callback and is rebuilt only when the controller instance changes.
                  FlushReference reference = new FlushReference(0, controller, ThemeSettings.class, "flushSettings", "flushSettings()V", 0, (byte)10);
                  composer.updateRememberedValue(reference);
                  flushAction = reference;
               }

               NoArgFunction onFinished = (NoArgFunction)flushAction;
               // The change and reset actions are SettingsUpdateAction codes 18 and 19 on the same
               // controller, and each is rebuilt only when the controller instance changes.
               boolean changeChanged = composer.changedInstance(controller);
               Object changeAction = composer.rememberedValue();
               if (changeChanged || changeAction == empty) {
                  SettingsUpdateAction action = new SettingsUpdateAction((byte)18);
                  action.settings = controller;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(action);
                  changeAction = action;
               }

               ActionFunction onChange = (ActionFunction)changeAction;
               boolean resetChanged = composer.changedInstance(controller);
               Object resetAction = composer.rememberedValue();
               if (resetChanged || resetAction == empty) {
                  SettingsUpdateAction action = new SettingsUpdateAction((byte)19);
                  action.settings = controller;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(action);
                  resetAction = action;
               }

               ThemedComponents.labeledSlider("低电量阈值", threshold, 1, 100, 0, null, false, onFinished, onChange, null, null, (ActionFunction)resetAction, composer, 3462, 0, 1648);
            } else {
               composer.skipToGroupEnd();
            }

            return result;
         }
      }
   }
}
