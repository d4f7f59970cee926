// Stand-in for Eyes (flyn): not served by any registry; only the members the app calls.
package flyn;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class Eyes {

    /** Paints the status bar in the colour and draws its icons dark, for a light colour. */
    public static void setStatusBarLightMode(Activity activity, int color) {
        // No Android version check here, unlike the library, which branches by version.
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
