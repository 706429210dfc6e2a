package com.syvavex.framework;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Keeps the screen's shorter side, so that views sized for a 320 px side scale to this screen.
 */
public class DisplayConfiguration {
    private static final int BASE_SIDE = 320;
    private static int side = BASE_SIDE;

    public DisplayConfiguration(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        side = Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Sizes the view to width by height, given in pixels of a 320 px side.
     */
    public static void setSizeViewScale(View view, int width, int height) {
        view.getLayoutParams().width = width * side / BASE_SIDE;
        view.getLayoutParams().height = height * side / BASE_SIDE;
    }
}
