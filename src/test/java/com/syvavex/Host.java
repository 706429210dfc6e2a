/*
 * Test helpers around Robolectric. They give every media source a 500 ms length and record each
 * player created, so tests can ask whether a raw sound is playing or released. They also advance
 * the main looper's clock, tap views by their word, and read or open the next activity that a
 * screen started. install must run before the activity under test is built: the player list is
 * static and shared, and it records only the players created after install.
 */
package com.syvavex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * What a phone does and Robolectric does not: sounds that last (500 ms each) and play, taps on a
 * screen's words, and the screens that an activity starts.
 */
class Host {
    /**
     * Tests idle by this amount to let a sound play to its end.
     */
    static final int SOUND_MS = 500;
    private static final List<ShadowMediaPlayer> players = new ArrayList<>();

    static void install() {
        players.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    static boolean playing(int rawId) {
        return players(rawId).anyMatch(p -> p.getState() == ShadowMediaPlayer.State.STARTED);
    }

    /** True when each player made for the sound has been released. */
    static boolean released(int rawId) {
        // allMatch is true on an empty stream, so a sound that was never played also counts as
        // released.
        return players(rawId).allMatch(p -> p.getState() == ShadowMediaPlayer.State.END);
    }

    private static Stream<ShadowMediaPlayer> players(int rawId) {
        // Players are matched by the resource URI built from the raw id, so a sound is found only
        // when its data source has this form.
        DataSource sound = DataSource.toDataSource("android.resource://com.syvavex/" + rawId);
        return players.stream().filter(p -> sound.equals(p.getDataSource()));
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    static void tap(Activity activity, int wordId) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(wordId), View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text contains the word. If none does, get(0) throws
        // IndexOutOfBoundsException.
        found.get(0).performClick();
    }

    static Intent started(Activity from) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // read only once.
        return shadowOf(from).getNextStartedActivity();
    }

    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent intent = started(from);
        // The test fails unless the next started intent names this class. The new activity is then
        // built from that same intent and taken through setup to resumed.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
