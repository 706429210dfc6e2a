/*
 * Robolectric tests of the alphabet screen, each on a fresh resumed MainActivity built after
 * Host.install. They cover tile sizing, the background, the banner and the child-directed ad tag.
 * They also cover the letter-then-picture cycle a tile drives, with its timed hiding and player
 * release, and the words that open the slider, the game menu and store pages. assertShows and
 * assertStorePage are shared with the slider and spinner tests.
 */
package com.syvavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        Host.install();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void opensWithTilesFittingTheScreenABackgroundAndAChildDirectedBanner() {
        View screen = activity.getWindow().getDecorView();
        int side = Math.min(screen.getWidth(), screen.getHeight());
        for (int id : ImagesAdapter.AbcImg) {
            View tile = activity.findViewById(id);
            // Every tile must be shown, have a non-zero size and be square, matching
            // getImageById's equal width and height.
            assertTrue(tile.isShown() && tile.getWidth() > 0 && tile.getHeight() == tile.getWidth());
        }
        assertEquals(33, ImagesAdapter.LetterCards.length);
        assertTrue(activity.findViewById(R.id.abcR).getWidth() <= side);
        assertNotNull(activity.findViewById(R.id.mainLayout_).getBackground());
        // The banner is expected as the first child of mainLayout1, where setReklamaBanner adds it
        // when addToLayout is true.
        AdView banner = (AdView) ((LinearLayout) activity.findViewById(R.id.mainLayout1)).getChildAt(0);
        assertEquals(activity.getString(R.string.ADMOB_banner), banner.getAdUnitId());
        assertTrue(banner.getHeight() > 0);
        assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE,
                MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
    }

    @Test
    public void aTileShowsItsLetterThenItsPictureEachWithItsSoundForAWhile() {
        ImageView shown = activity.findViewById(R.id.imgLetter);
        View tile = activity.findViewById(R.id.abc_03);
        // The first tap shows the tile's letter with its letter sound, and a second tap shows its
        // picture.
        tile.performClick();
        // The letter stays up 1300 ms and the picture 2000 ms.
        assertShownFor(shown, R.drawable.letter_03, R.raw.letter_03, 1300);
        tile.performClick();
        assertShownFor(shown, R.drawable.pic_03, R.raw.pic_03, 2000);
        // Once the picture has shown, the letter's player must have been released.
        assertTrue(Host.released(R.raw.letter_03));

        // A tap on another tile starts over from that tile's letter.
        activity.findViewById(R.id.abc_33).performClick();
        assertShows(shown, R.drawable.letter_33);
        assertTrue(Host.playing(R.raw.letter_33));
        // Tearing the activity down must release the earlier picture's player and the letter
        // player still running.
        controller.pause().stop().destroy();
        assertTrue(Host.released(R.raw.pic_03) && Host.released(R.raw.letter_33));
    }

    private static void assertShownFor(ImageView shown, int drawableId, int soundId, int ms) {
        assertShows(shown, drawableId);
        assertTrue(Host.playing(soundId));
        // Idling ms - 1 and then 1 pins the hiding to exactly ms after the tap. For example, the
        // letter is still visible at 1299 ms and gone at 1300 ms.
        Host.idle(ms - 1);
        assertEquals(View.VISIBLE, shown.getVisibility());
        Host.idle(1);
        assertEquals(View.GONE, shown.getVisibility());
    }

    @Test
    public void nextOpensTheSliderAndGamesTheGameMenu() {
        Host.tap(activity, R.string.next);
        assertEquals(Sliding.class.getName(), Host.started(activity).getComponent().getClassName());
        Host.tap(activity, R.string.games);
        assertEquals(GameMenuActivity.class.getName(), Host.started(activity).getComponent().getClassName());
    }

    @Test
    public void theAppLinksOpenTheirStorePages() {
        Host.tap(activity, R.string.puzzle);
        assertStorePage(Host.started(activity), Info.PUZZLE_PACKAGE);
        Host.tap(activity, R.string.words);
        // Spelling the package out here also pins the value of Info.WORDS_PACKAGE.
        assertStorePage(Host.started(activity), "com.syvavex.wordpuzzlegame");
    }

    static void assertShows(ImageView view, int drawableId) {
        assertEquals(View.VISIBLE, view.getVisibility());
        // Compares the resource id that Robolectric's drawable shadow records as the drawable's
        // source.
        assertEquals(drawableId, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    static void assertStorePage(Intent intent, String packageName) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + packageName, intent.getDataString());
    }
}
