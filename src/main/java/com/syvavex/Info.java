package com.syvavex;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Store pages of the maker's other apps.
 */
public class Info {
    /**
     * A placeholder: the puzzle game's package is not known here.
     */
    static final String PUZZLE_PACKAGE = "com.syvavex.puzzle";
    static final String WORDS_PACKAGE = "com.syvavex.wordpuzzlegame";

    public static Intent goToPazzle(View view) {
        return market(PUZZLE_PACKAGE);
    }

    public static Intent goToWords(View view) {
        return market(WORDS_PACKAGE);
    }

    public static Intent market(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }
}
