// Stand-in for the zxing-lib library (com.uuzuche.lib_zxing; not served by any registry here): only the members this app calls. QR work is done by com.google.zxing:core.
package com.uuzuche.lib_zxing;

import android.app.Application;

/** The application base the app's MyApp extends; it adds nothing to Application. */
public class ZApplication extends Application {
}
