package unnamed;

/**
 * Value type of a settings column; CapsuleLayoutUtils dispatches on the ordinal.
 */
public enum SettingType {
    INTEGER,
    BOOLEAN,
    STRING
}
