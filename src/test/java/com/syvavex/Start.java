package com.syvavex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app in Robolectric as the launcher does, and writes a picture of its window to
 * target/start.png. With -Dtaps=a,b,... it first taps each view named by its id or its word, as a
 * user would, and follows the screens that the app opens. Not a test: the README's start command
 * runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        Host.install();
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Deque<Activity> screens = new ArrayDeque<>();
        Activity activity = open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app));
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty())
                continue;
            int id = activity.getResources().getIdentifier(tap, "id", app);
            if (id != 0)
                activity.findViewById(id).performClick();
            else
                Host.tap(activity, activity.getResources().getIdentifier(tap, "string", app));
            Host.idle(600); // a page's scroll ends
            if (activity.isFinishing()) {
                System.out.println("Tapped " + tap + ", which closes " + activity.getLocalClassName());
                activity = screens.pop();
                continue;
            }
            Intent started = Host.started(activity);
            System.out.println("Tapped " + tap + (started == null ? "" : ", which opens " + started.toUri(0)));
            if (started != null && started.getComponent() != null) {
                screens.push(activity);
                activity = open(started);
            }
        }
        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Shows " + activity.getLocalClassName() + "; its window is in target/start.png");
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }
}
