package com.syvavex.wordpuzzlegame;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class BackgroundDrawable {
    /**
     * Sets, as the view's background, an image picked at random from the given assets folder.
     */
    public void setRandomBackground(Activity activity, View view, String folder) {
        try {
            String[] files = activity.getAssets().list(folder);
            try (InputStream in = activity.getAssets().open(folder + "/" + files[new Random().nextInt(files.length)])) {
                view.setBackground(Drawable.createFromStream(in, null));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
