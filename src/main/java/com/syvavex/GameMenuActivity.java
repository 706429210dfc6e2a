/*
 * Shows the game menu from its layout; clickSpinner ignores the view it is given and starts
 * SpinnerActivity with an explicit intent.
 */
package com.syvavex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The games that the app holds: the spinner.
 */
public class GameMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_menu);
    }

    public void clickSpinner(View v) {
        startActivity(new Intent(this, SpinnerActivity.class));
    }
}
