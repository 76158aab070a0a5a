// Stand-in for System UI (host program): the logger that a mobile icon view is built with. The
// stand-in logs nothing; it is the type that constructAndBind takes.
package com.android.systemui.statusbar.pipeline.mobile.ui;

public final class MobileViewLogger {
}
