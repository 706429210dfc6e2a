package com.syvavex;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Robolectric's media player that every sound lasts 500 ms, and keeps the players made, so
 * that a test can ask which sound plays.
 */
class Media {
    static final int DURATION = 500;
    private static final List<ShadowMediaPlayer> players = new ArrayList<>();

    static void install() {
        players.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    static boolean playing(int rawId) {
        DataSource sound = DataSource.toDataSource("android.resource://com.syvavex/" + rawId);
        return players.stream().anyMatch(p -> sound.equals(p.getDataSource()) && p.getState() == ShadowMediaPlayer.State.STARTED);
    }
}
