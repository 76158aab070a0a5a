package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.lang.invoke.VarHandle;

/**
 * One Evaluator behind many bound callbacks. The kind picks the branch, and the receiver must be
 * the type that branch casts it to.
 */
public final class ActionHandler extends BoundReference implements Evaluator {
    public final byte kind;

    public ActionHandler(int arity, Object receiver,
                                         Class owner, String name, String signature,
                                         int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object event) {
        byte b = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        Object receiver = this.receiver;
        switch (b) {
            case 20: {
                boolean darkMode = ((Boolean) event).booleanValue();
                ThemeSettings scope = (ThemeSettings) receiver;
                ThemeConfig theme = scope.getThemeMode();
                // The copy mask 125 is binary 1111101. Only the second bit is clear, so only the
                // dark-mode argument replaces the old value and the rest are kept from theme.
                scope.setThemeMode(ThemeConfig.copy(theme, null, darkMode, false, false, 0, null, null, 125));
                return unit;
            }
            case 21: {
                boolean blurEnabled = ((Boolean) event).booleanValue();
                ThemeSettings scope = (ThemeSettings) receiver;
                ThemeConfig theme = scope.getThemeMode();
                // Mask 123 is binary 1111011, so only the blur argument replaces the old value.
                scope.setThemeMode(ThemeConfig.copy(theme, null, false, blurEnabled, false, 0, null, null, 123));
                return unit;
            }
            case 22: {
                boolean lock = ((Boolean) event).booleanValue();
                ThemeSettings scope = (ThemeSettings) receiver;
                ThemeConfig theme = scope.getThemeMode();
                boolean enabled;
                // Turning lock on forces blur on. Turning it off leaves blur as it was.
                if (!scope.getThemeMode().customColor) { if (lock) { enabled = true; } else { enabled = false; } } else { enabled = true; }
                boolean highContrast;
                if (lock) { highContrast = true; } else { highContrast = false; }

                // Mask 115 is binary 1110011, so the blur and high-contrast arguments replace the
                // old values.
                scope.setThemeMode(ThemeConfig.copy(theme, null, false, enabled, highContrast, 0, null, null, 115));
                return unit;
            }
            case 23: {
                int customColor = ((Number) event).intValue();
                ThemeSettings scope = (ThemeSettings) receiver;
                ThemeConfig theme = scope.getThemeMode();
                // Forces the color opaque, for example 0x00336699 becomes 0xFF336699. Mask 99 is
                // binary 1100011, so the third to fifth arguments are replaced.
                scope.setThemeMode(ThemeConfig.copy(theme, null, false, true, false, customColor | 0xFF000000, null, null, 99));
                return unit;
            }
            case 19: {
                KeyEvent keyEvent = ((KeyEventWrapper) event).keyEvent;
                TextFieldKeyInput fieldState = (TextFieldKeyInput) receiver;
                SelectionState layoutResult = fieldState.preparedSelection;
                boolean isEditable = fieldState.editable;

                CommitTextEdit content = null;
                int action = keyEvent.getAction();
                // Only key-down events with a non-control character become typed text. Everything
                // else goes through the key mapping below.
                if (action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    int unicodeChar = keyEvent.getUnicodeChar();
                    DeadKeyCombiner keyState = fieldState.deadKeys;
                    keyState.getClass();
                    Integer nonDeadCharacter;
                    // A dead key produces no text by itself; its accent waits for the next key.
                    if ((KeyCharacterMap.COMBINING_ACCENT & unicodeChar) != 0) {
                        // remember the accent and wait for the next key
                        int accentDiacritic = unicodeChar & KeyCharacterMap.COMBINING_ACCENT_MASK;
                        keyState.deadCharCode = accentDiacritic;
                        nonDeadCharacter = null;
                    } else {
                        Integer cached = keyState.deadCharCode;
                        if (cached != null) {
                            keyState.deadCharCode = null;
                            // A result of 0 means the accent and this key have no combined form.
                            // The plain character is then typed and the accent is dropped.
                            int displayChar = KeyCharacterMap.getDeadChar(cached, unicodeChar);
                            if (displayChar == 0) { cached = null; } else { cached = displayChar; }
                            int dc;
                            if (cached != null) { dc = cached.intValue(); } else { dc = unicodeChar; }
                            nonDeadCharacter = dc;
                        } else {
                            nonDeadCharacter = unicodeChar;
                        }
                    }

                    if (nonDeadCharacter != null) {
                        int c = nonDeadCharacter.intValue();
                        // appendCodePoint writes supplementary characters as a surrogate pair.
                        String result = new StringBuilder().appendCodePoint(c).toString();
                        content = new CommitTextEdit(result, 1);
                    }
                }

                CommitTextEdit editorText = content;
                if (editorText != null) {
                    // On a read-only field typed text is not committed, and the key is reported
                    // unhandled.
                    if (isEditable) {
                        fieldState.applyCommands(ArrangeUtil.listOfOne(editorText));
                        // Resets the cached horizontal position after the edit.
                        layoutResult.cachedX = null;
                        return true;
                    }
                    return false;
                } else {
                    int eventType = LayerUtils.keyEventType(keyEvent);
                    // Only event type 2 is looked up in the key mapping. Other types are reported
                    // unhandled.
                    if (eventType == 2) {
                        KeyCommand command = ArrangeUtil.defaultKeyMapping.map(keyEvent);
                        if (command == null) { return false; }
                        // Text-editing commands are refused on a read-only field, but other
                        // commands still run.
                        if (command.editsText && !isEditable) { return false; }

                        // Starts true. The deferred action receives this holder, and its value
                        // afterwards is what this handler returns.
                        DragState state = new DragState();
                        state.value = true;

                        DeferredAction oldClipboardMenu = new DeferredAction((byte) 20);
                        oldClipboardMenu.first = command;
                        oldClipboardMenu.second = fieldState;
                        oldClipboardMenu.third = state;
                        VarHandle.storeStoreFence();

                        TextFieldValue editorState = fieldState.value;
                        AnnotatedText currentText = editorState.text;
                        OffsetMapping inputState = fieldState.inputState;
                        LayoutResultProxy textLayoutResult = fieldState.layoutHolder.getLayoutResult();
                        long selection = editorState.selection;

                        TextLayout oldLayoutResult = null;
                        if (textLayoutResult != null) { oldLayoutResult = textLayoutResult.value; }
                        // Original and working text and selection start out identical, so the
                        // effect of the command can be measured afterwards.
                        EditScope editCommandReceiverScope = new EditScope();
                        editCommandReceiverScope.originalText = currentText;
                        editCommandReceiverScope.originalSelection = selection;
                        editCommandReceiverScope.layout = oldLayoutResult;
                        editCommandReceiverScope.inputState = inputState;
                        editCommandReceiverScope.selectionState = layoutResult;
                        editCommandReceiverScope.selection = selection;
                        editCommandReceiverScope.text = currentText;
                        editCommandReceiverScope.value = editorState;
                        editCommandReceiverScope.layoutProxy = textLayoutResult;
                        VarHandle.storeStoreFence();

                        oldClipboardMenu.invoke(editCommandReceiverScope);

                        long finalSelection = editCommandReceiverScope.selection;
                        // Sends an updated value when the command moved the selection.
                        if (!TextRangeValue.rangesEqual(finalSelection, selection) || !Comparisons.areEqual(currentText, currentText)) {
                            fieldState.onValueChange.invoke(TextFieldValue.copy(editorState, currentText, finalSelection, 4));
                        }

                        // The session is marked edited even when the command changed nothing.
                        fieldState.session.edited = true;
                        return state.value;
                    }
                    return false;
                }
            }
            case 16: {
                ((FailureSink) receiver).onFailure((Throwable) event);
                return unit;
            }
            case 0: {
                // When shown, the node is activated. When hidden, an emitter is launched for each
                // tracked press and for the current press, then all of them are forgotten.
                boolean isShowing = ((Boolean) event).booleanValue();
                ClickableNode searchController = (ClickableNode) receiver;
                SlotMap taskList = searchController.pressInteractions;
                if (isShowing) {
                    searchController.onActivated();
                } else {
                    // Emitters are launched only when an interaction source exists. The tracked
                    // presses are cleared either way.
                    if (searchController.interactionSource != null) {
                        Object[] keys = taskList.values;
                        long[] metadata = taskList.metadata;
                        // Scans words 0 through length - 2. With 3 metadata words, words 0 and 1
                        // are scanned.
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int index = 0;
                            // scan the control bytes, eight slots per word, for occupied slots
                            while (true) {
                                long slot = metadata[index];
                                // Skips a word when every byte has its high bit set and its low
                                // bit clear. None of those bytes passes the below-128 test used
                                // for occupied slots.
                                if (((~slot << 7) & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Evaluates to 8 for every word but the last scanned one,
                                    // which gets 7.
                                    int bitCount = 8 - ((~(index - lastIndex)) >>> 31);
                                    for (int slotIndex = 0; slotIndex < bitCount; slotIndex++) {
                                        if ((255 & slot) < 128) {
                                            // Eight slots per word, so for example word 2, slot 3
                                            // maps to entry 19.
                                            int bucketIndex = (index << 3) + slotIndex;
                                            PressStarted task = (PressStarted) keys[bucketIndex];
                                            PressEmitter block = new PressEmitter(searchController, task, null, (byte) 0);
                                            ColorMatrices.launch(searchController.getCoroutineScope(), null, block, 3);
                                        }
                                        // Moves the next slot's control byte into the low eight
                                        // bits.
                                        slot >>= 8;
                                    }
                                    // A partial word is the last one scanned, so the scan ends
                                    // here.
                                    if (bitCount != 8) {
                                        break;
                                    }
                                }
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }

                        PressStarted activeTask = searchController.currentPress;
                        if (activeTask != null) {
                            PressEmitter block = new PressEmitter(searchController, activeTask, null, (byte) 1);
                            ColorMatrices.launch(searchController.getCoroutineScope(), null, block, 3);
                        }
                    }

                    taskList.clear();
                    searchController.currentPress = null;
                }
                return unit;
            }
            // Kinds 1 to 14 all pass the context to the receiver's evaluate and return its result.
            // getClass throws on a null context before evaluate runs.
            case 1: {
                EvalContext scope = (EvalContext) event;
                scope.getClass();
                return ((ScopedEvaluator) receiver).evaluate(scope);
            }
            case 17: {
                long offset = ((PackedOffset) event).packed;
                GestureNode cacheIntrinsicSize = (GestureNode) receiver;
                cacheIntrinsicSize.getClass();
                GestureListener listener = (GestureListener) CompositionLocals.currentValueOf(cacheIntrinsicSize, GestureLocals.listener);
                // The gesture task is launched only when a listener is provided at this node.
                if (listener != null) {
                    OffsetHolder decoder = new OffsetHolder();
                    decoder.node = cacheIntrinsicSize;
                    decoder.offset = offset;
                    VarHandle.storeStoreFence();

                    GestureTask block = new GestureTask(cacheIntrinsicSize, offset, listener, decoder, null);
                    ColorMatrices.launch(cacheIntrinsicSize.getCoroutineScope(), null, block, 3);
                }
                return unit;
            }
            case 18: {
                Evaluator pluginPath = (Evaluator) event;
                ((ItemFilterChain) receiver).filters.add(pluginPath);
                return unit;
            }
            case 2: {
                EvalContext scope = (EvalContext) event;
                scope.getClass();
                return ((ScopedEvaluator) receiver).evaluate(scope);
            }
            case 3: {
                EvalContext scope = (EvalContext) event;
                scope.getClass();
                return ((ScopedEvaluator) receiver).evaluate(scope);
            }
            case 4: {
                EvalContext scope = (EvalContext) event;
                scope.getClass();
                return ((ScopedEvaluator) receiver).evaluate(scope);
            }
            case 5: {
                EvalContext scope = (EvalContext) event;
                scope.getClass();
                return ((ScopedEvaluator) receiver).evaluate(scope);
            }
            case 6: {
                EvalContext scope = (EvalContext) event;
                scope.getClass();
                return ((ScopedEvaluator) receiver).evaluate(scope);
            }
            case 7: {
                EvalContext scope = (EvalContext) event;
                scope.getClass();
                return ((ScopedEvaluator) receiver).evaluate(scope);
            }
            case 8: {
                EvalContext scope = (EvalContext) event;
                scope.getClass();
                return ((ScopedEvaluator) receiver).evaluate(scope);
            }
            case 9: {
                EvalContext scope = (EvalContext) event;
                scope.getClass();
                return ((ScopedEvaluator) receiver).evaluate(scope);
            }
            case 10: {
                EvalContext scope = (EvalContext) event;
                scope.getClass();
                return ((ScopedEvaluator) receiver).evaluate(scope);
            }
            case 11: {
                EvalContext scope = (EvalContext) event;
                scope.getClass();
                return ((ScopedEvaluator) receiver).evaluate(scope);
            }
            case 12: {
                EvalContext scope = (EvalContext) event;
                scope.getClass();
                return ((ScopedEvaluator) receiver).evaluate(scope);
            }
            case 13: {
                EvalContext scope = (EvalContext) event;
                scope.getClass();
                return ((ScopedEvaluator) receiver).evaluate(scope);
            }
            case 14: {
                EvalContext scope = (EvalContext) event;
                scope.getClass();
                return ((ScopedEvaluator) receiver).evaluate(scope);
            }
            case 15: {
                boolean hideIcon = ((Boolean) event).booleanValue();
                ThemeSettings controller = (ThemeSettings) receiver;
                Context context = controller.context;
                // Enabling or disabling the package's .Launcher component shows or hides its
                // launcher entry. DONT_KILL_APP keeps the process running.
                try {
                    PackageManager packageManager = context.getPackageManager();
                    String iconClassName = context.getPackageName() + ".Launcher";
                    ComponentName componentName = new ComponentName(context, iconClassName);
                    int iconEnabledSetting;
                    if (!hideIcon) { iconEnabledSetting = PackageManager.COMPONENT_ENABLED_STATE_ENABLED; } else { iconEnabledSetting = PackageManager.COMPONENT_ENABLED_STATE_DISABLED; }
                    packageManager.setComponentEnabledSetting(componentName, iconEnabledSetting, PackageManager.DONT_KILL_APP);
                    // The stored setting changes only after the package manager call succeeded.
                    controller.customColorEnabled.setValue(event);
                } catch (RuntimeException e) {
                    String message = e.getMessage();
                    // A null exception message becomes empty, so the hint is just the fixed text.
                    if (message == null) { message = ""; }
                    String hintPrefix = "\u8bf7\u91cd\u65b0\u6253\u5f00\u8bbe\u7f6e\u540e\u91cd\u8bd5\u3002";
                    String hint = hintPrefix.concat(message);
                    String title = "\u4fee\u6539\u5931\u8d25";
                    MessageDialogState errorState = new MessageDialogState(title, hint);
                    controller.setSelectedPage(errorState);
                }
                return unit;
            }
            default: {
                int selectedColor = ((Number) event).intValue();
                ThemeSettings settings = (ThemeSettings) receiver;
                ThemeConfig theme = settings.getThemeMode();
                // Same as kind 23: the color is made opaque and mask 99 replaces the third to
                // fifth arguments.
                settings.setThemeMode(ThemeConfig.copy(theme, null, false, true, false, selectedColor | 0xFF000000, null, null, 99));
                return unit;
            }
        }
    }
}
