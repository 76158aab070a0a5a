/*
 * Builds one of two settings screen fragments, chosen by the kind byte given at construction. Kind
 * 0 emits a padded column of three text lines, then a list item and two navigation rows. Any other
 * kind emits two outlined buttons, each weighted in the given modifier scope. The callbacks come
 * from primaryState and secondaryState, which the constructor leaves unset, so they must be
 * assigned before invoke runs. Both branches return UnitResult.INSTANCE.
 */
package unnamed;

public final class SettingsContentLambda implements TripleArgLambda {
    public final byte kind;
    /**
     * Used as the click target of the first navigation row in kind 0 and of the first button in
     * the default branch.
     */
    public NoArgFunction primaryState;
    /**
     * Used as the click target of the second navigation row in kind 0 and of the second button in
     * the default branch.
     */
    public NoArgFunction secondaryState;

    public SettingsContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                NoArgFunction other = this.secondaryState;
                ColumnContentScope scope = (ColumnContentScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Bit 0 of the third argument and the masked test decide whether the content is
                // emitted; for example 16 gives false for the second argument, and 0 gives true.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoArgFunction other2 = this.primaryState;
                    ShapeSpec shape = ThemedComponents.defaultShape;
                    NoOpModifier noOpModifier = NoOpModifier.INSTANCE;
                    // The column gets 20 units of padding around its content, 8 units of spacing
                    // between children, and start alignment.
                    Combinable padded = ArrangeUtil.padding(noOpModifier, 20.0f);
                    MeasurePolicy policy = ColumnLayout.columnMeasurePolicy(ArrangeUtil.spacedBy(8.0f), EmptyKey.startAlignment, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap locals = composer.currentLocals();
                    Combinable materialized = Strings.materialize(composer, padded);
                    LayoutNode.CONSTRUCTOR.getClass();
                    // Between this call and end(true), the node is either created, when the
                    // composer is inserting, or reused, and then the setters below update it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, locals and key hash are set and flushed before the
                    // modifier is set; the modifier is always applied last.
                    NodeUpdates.set(EmptyKey.setMeasurePolicy, composer, policy);
                    NodeUpdates.set(EmptyKey.setLocals, composer, locals);
                    NodeUpdates.set(EmptyKey.setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdater.flush(composer);
                    NodeUpdates.set(EmptyKey.setModifier, composer, materialized);
                    LocalKey typographyKey = TextThemes.LOCAL;
                    // The title uses the title style from the typography local and leaves the
                    // color at 0L, while the two lines below take the secondary color from the
                    // palette local.
                    TextComponent.text("Circular", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (TextStyleSpec) ((TypographySet) composer.consume(typographyKey)).titleStyle.getValue(), composer, 6, 0, 131070);
                    TextStyleSpec versionStyle = ((TypographySet) composer.consume(typographyKey)).bodyStyle();
                    LocalKey colorsKey = Palettes.LOCAL;
                    TextComponent.text("\u7248\u672c 3.1.0", null, ((Palette) composer.consume(colorsKey)).mutedText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, versionStyle, composer, 0, 0, 131066);
                    TextStyleSpec descriptionStyle = ((TypographySet) composer.consume(typographyKey)).bodyStyle();
                    TextComponent.text("\u81ea\u5b9a\u4e49\u72b6\u6001\u680f\u56fe\u6807\uff0c\u63d0\u4f9b\u4e09\u5408\u4e00\u4e0e\u53cc\u5361\u6837\u5f0f\u3001\u5b9e\u65f6\u9884\u89c8\u548c\u4e2a\u6027\u5316\u8bbe\u7f6e\u3002", null, ((Palette) composer.consume(colorsKey)).mutedText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 6, 0, 131066);
                    // Closes the column node, so the list item and the rows after it are emitted
                    // after the column and not inside it.
                    composer.end(true);
                    SettingsRows.listItem(null, "\u5f00\u53d1\u4e0e\u7ef4\u62a4", null, "Rivet42", null, null, ThemedComponents.defaultShape, null, null, false, false, composer, 3120, 0, 32501);
                    SettingsRoute route = SettingsRoute.THEME_SETTINGS;
                    SettingsRows.navigationRow("\u53c2\u8003\u4e0e\u5f00\u6e90\u8bf4\u660e", "\u9879\u76ee\u6cbf\u9769\u3001\u81f4\u8c22\u4e0e\u7b2c\u4e09\u65b9\u7ec4\u4ef6", false, other2, composer, 48, 4);
                    SettingsRows.navigationRow("\u4f7f\u7528\u987b\u77e5", "\u5f00\u542f\u4f53\u9a8c\u524d\uff0c\u5148\u8bfb\u4e00\u6bb5\u5173\u4e8e Circular \u7684\u7ea6\u5b9a\u3002", false, other, composer, 54, 4);
                } else {
                    // When shouldExecute says no, the rest of the group is skipped and no content
                    // is emitted.
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            default: {
                NoArgFunction other3 = this.secondaryState;
                ModifierFactory modifierFactory = (ModifierFactory) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                // When bits 1 and 2 of the flags are both clear, the scope's change status is
                // computed and ORed in: 4 if changed, 2 if not. For example, 0 becomes 2, and 2 &
                // 19 is 2, not 18, so the buttons are emitted.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(modifierFactory) ? 4 : 2;
                }
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                    NoArgFunction other4 = this.primaryState;
                    // Both buttons get a weighted modifier from the same scope, so they share the
                    // available space; only the second uses the filled color set.
                    ArrangeUtil.button("\u53d6\u6d88", other4, ScopeModifiers.weighted(modifierFactory), false, 0.0f, 0.0f, 0.0f, null, null, null, composer2, 6, 4088);
                    ArrangeUtil.button("\u6388\u6743\u5e76\u91cd\u542f", other3, ScopeModifiers.weighted(modifierFactory), false, 0.0f, 0.0f, 0.0f, ButtonStyles.filledColors(composer2), null, null, composer2, 6, 3960);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
