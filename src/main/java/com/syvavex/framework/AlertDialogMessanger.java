package com.syvavex.framework;

import android.app.Activity;
import android.content.Intent;

import com.syvavex.Info;

public class AlertDialogMessanger {
    /**
     * Starts the app with that package when it is installed, else opens its store page.
     */
    public static void startNewActivity(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        activity.startActivity(intent != null ? intent : Info.market(packageName));
    }
}
