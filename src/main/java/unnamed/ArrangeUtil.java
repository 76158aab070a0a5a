package unnamed;

/**
 * Arrangement helpers and other shared layout utilities.
 */
public final class ArrangeUtil {
    private ArrangeUtil() {
    }

    /** Padding from four sizes kept as a RoundedShape's corners: start, top, end, bottom. */
    public static Combinable withPadding(Combinable modifier, RoundedShape padding) {
        return modifier.andThen(new PaddingElement(((DpCornerValue) padding.topStart).size, ((DpCornerValue) padding.topEnd).size,
                ((DpCornerValue) padding.bottomEnd).size, ((DpCornerValue) padding.bottomStart).size));
    }

    /**
     * A button: label centred on a rounded fill of the container colour, in the content colour;
     * a tap runs onClick while enabled. Defaults bits: 4 modifier (none), 8 enabled (true), 0x10
     * horizontal padding (24), 0x20 vertical padding (12), 0x40 corner radius (24), 0x80 colours
     * (outlined). border and elevation are not drawn.
     */
    public static void button(String label, NoArgFunction onClick, Combinable modifier, boolean enabled, float paddingH, float paddingV,
            float radius, ButtonColors colors, EdgeValues border, BrushSpec elevation, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1129372419);
        boolean any = composer.changed(label) | composer.changedInstance(onClick) | composer.changed(modifier) | composer.changedBoolean(enabled)
                | composer.changedFloat(paddingH) | composer.changedFloat(paddingV) | composer.changedFloat(radius) | composer.changed(colors);
        if (composer.shouldExecute(changed & 1, any)) {
            boolean on = (defaults & 8) != 0 || enabled;
            ButtonColors c = (defaults & 0x80) != 0 || colors == null ? ButtonDefaults.outlinedColors(composer) : colors;
            float r = (defaults & 0x40) != 0 ? 24.0F : radius;
            Combinable box = Backgrounds.withBackground((defaults & 4) != 0 || modifier == null ? NoOpModifier.INSTANCE : modifier,
                    on ? c.containerColor : c.disabledContainerColor, r, composer, 0);
            if (on) {
                box = MiscOps.makeClickable(box, true, null, null, null, onClick, 0);
            }
            box = paddingSymmetric(box, (defaults & 0x10) != 0 ? 24.0F : paddingH, (defaults & 0x20) != 0 ? 12.0F : paddingV, 0);
            long textColor = on ? c.contentColor : c.disabledContentColor;
            TextStyleSpec style = ((TypographySet) composer.consume(TextThemes.LOCAL)).labelStyle();
            BoxHelpers.emit(box, ComposeDefaults.specFor(UiKeys.topKey, false), (scope, inner, bits) -> {
                TextComponent.text(label, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, (Composer) inner, 0, 0, 131066);
                return Unit.INSTANCE;
            }, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (again, bits) -> {
                button(label, onClick, modifier, enabled, paddingH, paddingV, radius, colors, border, elevation, (Composer) again, changed | 1,
                        defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /** The theme icon's content for a state: the moon while true, else the sun, in the text colour. */
    public static final TripleArgLambda defaultSpacing = (state, composer, changed) -> {
        Composer c = (Composer) composer;
        GlassIconRendererKt.GlassIconRenderer(Boolean.TRUE.equals(state) ? AppIcons.moonIcon : AppIcons.sunIcon, "theme icon",
                Sizing.squareSize(NoOpModifier.INSTANCE, 24.0F), ((Palette) c.consume(Palettes.LOCAL)).textColor(), c, 0);
        return Unit.INSTANCE;
    };

    /** The resolver, callback and window source of a blur node before LayerSpec wires its own: they do nothing. */
    public static final Evaluator defaultSizeResolver = new Evaluator() {
        @Override
        public Object invoke(Object value) {
            return Unit.INSTANCE;
        }
    };
    public static final Object defaultCallback = defaultSizeResolver;
    public static final Object defaultWindowSource = defaultSizeResolver;

    /** The key mapping of text fields. */
    public static final KeyMapping defaultKeyMapping = new KeyMapping();

    /**
     * Maps a key event to a text field command: arrows move (with shift they select), home and end
     * jump (with ctrl to the text's ends), backspace and delete delete, enter and tab insert, ctrl+A
     * selects all and escape deselects; other keys map to none.
     */
    public static final class KeyMapping {
        public final KeyCommand map(android.view.KeyEvent event) {
            boolean shift = event.isShiftPressed();
            switch (event.getKeyCode()) {
                case android.view.KeyEvent.KEYCODE_DPAD_LEFT:
                    return shift ? KeyCommand.SELECT_LEFT_CHAR : KeyCommand.LEFT_CHAR;
                case android.view.KeyEvent.KEYCODE_DPAD_RIGHT:
                    return shift ? KeyCommand.SELECT_RIGHT_CHAR : KeyCommand.RIGHT_CHAR;
                case android.view.KeyEvent.KEYCODE_MOVE_HOME:
                    return event.isCtrlPressed() ? KeyCommand.HOME : KeyCommand.LINE_START;
                case android.view.KeyEvent.KEYCODE_MOVE_END:
                    return event.isCtrlPressed() ? KeyCommand.END : KeyCommand.LINE_END;
                case android.view.KeyEvent.KEYCODE_DEL:
                    return KeyCommand.DELETE_PREV_CHAR;
                case android.view.KeyEvent.KEYCODE_FORWARD_DEL:
                    return KeyCommand.DELETE_NEXT_CHAR;
                case android.view.KeyEvent.KEYCODE_ENTER:
                case android.view.KeyEvent.KEYCODE_NUMPAD_ENTER:
                    return KeyCommand.NEW_LINE;
                case android.view.KeyEvent.KEYCODE_TAB:
                    return KeyCommand.TAB;
                case android.view.KeyEvent.KEYCODE_A:
                    return event.isCtrlPressed() ? KeyCommand.SELECT_ALL : null;
                case android.view.KeyEvent.KEYCODE_ESCAPE:
                    return KeyCommand.DESELECT;
                default:
                    return null;
            }
        }
    }

    /**
     * A text field: the value (or the placeholder, muted, while it is empty) on a faint rounded
     * fill. This runtime has no text input of its own, so a tap opens the platform's editor in a
     * dialog, and its OK hands the edited text to onValueChange. Defaults bits: 4 modifier (none),
     * 8 text colour (the palette's), 0x80 readOnly (false), 0x800 singleLine (false). The layout
     * state, colours, actions, config and shape are the caller's.
     */
    public static void textField(String value, ActionFunction onValueChange, Combinable modifier, long textColor, FieldLayoutState layoutState,
            float minHeight, String placeholder, boolean readOnly, TextStyleSpec style, FieldColors colors, KeyboardActions actions,
            boolean singleLine, int maxLines, int minLines, Config config, Evaluator onDone, FieldShape shape, Composer composer, int changed,
            int changed1, int defaults) {
        composer.startRestartGroup(1387519036);
        boolean any = composer.changed(value) | composer.changedInstance(onValueChange) | composer.changed(modifier) | composer.changed(placeholder)
                | composer.changedBoolean(readOnly);
        if (composer.shouldExecute(changed & 1, any)) {
            Palette palette = (Palette) composer.consume(Palettes.LOCAL);
            TextStyleSpec textStyle = style != null ? style : ((TypographySet) composer.consume(TextThemes.LOCAL)).bodyStyle();
            android.content.Context context = ((android.view.View) composer.consume(ViewLocals.view)).getContext();
            boolean oneLine = (defaults & 0x800) == 0 && singleLine;
            Combinable box = Backgrounds.withBackground(((defaults & 4) != 0 || modifier == null ? NoOpModifier.INSTANCE : modifier).andThen(Sizing.fillWidth),
                    PackedColor.withAlpha(palette.textColor(), 0.06F), 12.0F, composer, 0);
            if ((defaults & 0x80) != 0 || !readOnly) {
                box = MiscOps.makeClickable(box, true, null, null, null, new NoArgFunction() {
                    @Override
                    public Object invoke() {
                        android.widget.EditText edit = new android.widget.EditText(context);
                        edit.setText(value);
                        edit.setHint(placeholder);
                        edit.setSingleLine(oneLine);
                        new android.app.AlertDialog.Builder(context).setView(edit)
                                .setPositiveButton(android.R.string.ok, (dialog, which) -> onValueChange.invoke(edit.getText().toString()))
                                .setNegativeButton(android.R.string.cancel, null).show();
                        return Unit.INSTANCE;
                    }
                }, 0);
            }
            box = paddingSymmetric(box, 16.0F, 12.0F, 0);
            boolean empty = value == null || value.isEmpty();
            String shown = empty ? (placeholder != null ? placeholder : "") : value;
            long color = empty ? palette.mutedText() : (defaults & 8) != 0 || textColor == 0L ? palette.textColor() : textColor;
            BoxHelpers.emit(box, ComposeDefaults.specFor(EmptyKey.TOP_START, false), (scope, inner, bits) -> {
                TextComponent.text(shown, null, color, 0L, null, 0L, null, 0L, 0, false, oneLine ? 1 : maxLines, 0, null, textStyle, (Composer) inner,
                        0, 0, 131066);
                return Unit.INSTANCE;
            }, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (again, bits) -> {
                textField(value, onValueChange, modifier, textColor, layoutState, minHeight, placeholder, readOnly, style, colors, actions,
                        singleLine, maxLines, minLines, config, onDone, shape, (Composer) again, changed | 1, changed1, defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /** A state holder starting at initial. */
    public static StateSink stateOf(Object initial) {
        return new StateSink(initial);
    }

    /** Children one after another from the top, and from the start of a row. */
    public static final SpacedArrangement arrangeTop = new SpacedArrangement(0.0f);
    public static final SpacedArrangement arrangeStart = arrangeTop;

    /** Children one after another with space dp between them. */
    public static SpacedArrangement spacedBy(float space) {
        return new SpacedArrangement(space);
    }

    /** The same padding of all dp on every side. */
    public static Combinable padding(Combinable modifier, float all) {
        return modifier.andThen(new PaddingElement(all, all, all, all));
    }

    /**
     * Padding on each side in dp. Bits 1, 2, 4 and 8 of defaults leave start, top, end and bottom
     * at 0.
     */
    public static Combinable paddingEdges(Combinable modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier.andThen(new PaddingElement((defaults & 1) != 0 ? 0.0f : start, (defaults & 2) != 0 ? 0.0f : top,
                (defaults & 4) != 0 ? 0.0f : end, (defaults & 8) != 0 ? 0.0f : bottom));
    }

    /** horizontal dp at the start and end, vertical dp at the top and bottom; bits 1 and 2 of defaults leave them at 0. */
    public static Combinable paddingSymmetric(Combinable modifier, float horizontal, float vertical, int defaults) {
        float h = (defaults & 1) != 0 ? 0.0f : horizontal;
        float v = (defaults & 2) != 0 ? 0.0f : vertical;
        return modifier.andThen(new PaddingElement(h, v, h, v));
    }

    /**
     * Centres the children as a block in totalSize; positions go into outPositions. With reverse
     * the children are laid out from the last one.
     */
    public static void placeCenter(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
        int consumed = 0;
        for (int size : sizes) {
            consumed += size;
        }
        float current = (totalSize - consumed) / 2.0f;
        for (int step = 0; step < sizes.length; step++) {
            int index = reverse ? sizes.length - 1 - step : step;
            outPositions[index] = Math.round(current);
            current += sizes[index];
        }
    }

    /**
     * Puts the first child at the start, the last at the end and equal gaps between; a single child
     * goes to the start, or to the end with reverse.
     */
    public static void placeSpaceBetween(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
        if (sizes.length == 0) {
            return;
        }
        int consumed = 0;
        for (int size : sizes) {
            consumed += size;
        }
        float gap = (totalSize - consumed) / (float) Math.max(sizes.length - 1, 1);
        float current = reverse && sizes.length == 1 ? gap : 0.0f;
        for (int step = 0; step < sizes.length; step++) {
            int index = reverse ? sizes.length - 1 - step : step;
            outPositions[index] = Math.round(current);
            current += sizes[index] + gap;
        }
    }

    /**
     * Post-multiplies the 4x4 column-major matrix m by a translation (x, y), so the translation
     * applies to points first.
     */
    public static void translatePoints(float[] m, float x, float y, float[] scratch) {
        MatrixUtils.translate(m, x, y);
    }

    /** Post-multiplies the 4x4 matrix m by an android.graphics.Matrix given as its 9 values. */
    public static void applyMatrix(float[] m, float[] values) {
        float[] v = new float[16];
        v[0] = values[0];
        v[1] = values[3];
        v[3] = values[6];
        v[4] = values[1];
        v[5] = values[4];
        v[7] = values[7];
        v[10] = 1.0F;
        v[12] = values[2];
        v[13] = values[5];
        v[15] = values[8];
        float[] result = new float[16];
        for (int col = 0; col < 4; col++) {
            for (int row = 0; row < 4; row++) {
                float sum = 0.0F;
                for (int k = 0; k < 4; k++) {
                    sum += m[k * 4 + row] * v[col * 4 + k];
                }
                result[col * 4 + row] = sum;
            }
        }
        System.arraycopy(result, 0, m, 0, 16);
    }

    public static java.util.List listOf(Object element) {
        return java.util.Collections.singletonList(element);
    }

    public static java.util.List listOf(Object[] elements) {
        return elements.length == 0 ? java.util.Collections.emptyList() : java.util.Arrays.asList(elements);
    }

    public static java.util.List asList(Object[] elements) {
        return java.util.Arrays.asList(elements);
    }

    public static java.util.List toSingletonList(Object element) {
        return java.util.Collections.singletonList(element);
    }

    public static java.util.List listOfOne(Object element) {
        return java.util.Collections.singletonList(element);
    }

    public static java.util.ArrayList arrayListOf(Object[] elements) {
        return new java.util.ArrayList(java.util.Arrays.asList(elements));
    }

    public static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static int u(int radix) {
        return MiscOps.checkRadix(radix);
    }

    /**
     * The data slots of group in table, from its first one (start): all of them for a null index,
     * else the one at index, or none past the end.
     */
    public static java.util.List t(SlotTableReader table, Integer index, int group, int start) {
        int next = (group + 1) * 5 + 4;
        int end = next < table.groupFields.length ? table.groupFields[next] : table.slots.length;
        if (index == null) {
            return new java.util.ArrayList(java.util.Arrays.asList(table.slots).subList(start, end));
        }
        int slot = start + index;
        return slot < end ? listOf(table.slots[slot]) : new java.util.ArrayList();
    }
}
