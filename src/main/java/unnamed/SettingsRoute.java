package unnamed;

/**
 * Routes of the about page; THEME_SETTINGS is the app theme's settings.
 */
public enum SettingsRoute {
    THEME_SETTINGS
}
