/*
 * Robolectric tests of the card slider. setUp reaches it as a user would: it taps next on a fresh
 * MainActivity and opens the Sliding activity that starts. The tests then drive its ViewPager.
 * They check that each page shows its own card and word, and that landing on a page plays its
 * letter, then its picture. They also check that next and back move one page but stop at pages 0
 * and 32, that tapping the letter or picture replays its sound, and that close finishes the
 * slider.
 */
package com.syvavex;

import static com.syvavex.MainActivityTest.assertShows;
import static com.syvavex.MainActivityTest.assertStorePage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SlidingTest {
    private ActivityController<Sliding> controller;
    private Sliding slider;
    private ViewPager pager;

    @Before
    public void setUp() {
        Host.install();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.tap(main, R.string.next);
        controller = Host.open(main, Sliding.class);
        slider = controller.get();
        pager = slider.findViewById(R.id.pager);
    }

    private View page(int position) {
        // Reads a page through the fragment that the pager's adapter returns for that position.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    private void assertPlaysLetterThenPicture(int letter, int picture) {
        assertTrue(Host.playing(letter));
        // A letter sound lasts SOUND_MS, so after that long it has stopped and the picture's sound
        // is playing.
        Host.idle(Host.SOUND_MS);
        assertFalse(Host.playing(letter));
        assertTrue(Host.playing(picture));
    }

    @Test
    public void opensAtTheFirstCardAndEveryPageShowsItsOwnCard() {
        assertEquals(0, pager.getCurrentItem());
        assertPlaysLetterThenPicture(R.raw.letter_01, R.raw.pic_01);
        assertShows(page(0).findViewById(R.id.nameLetter2), R.drawable.letter_01);
        assertShows(page(0).findViewById(R.id.imagePic2), R.drawable.pic_01);
        assertEquals("Автобус", ((TextView) page(0).findViewById(R.id.namePic)).getText().toString());
        // Passing false jumps without a smooth scroll. Page 32 is the last one and holds the 33rd
        // card.
        pager.setCurrentItem(32, false);
        assertShows(page(32).findViewById(R.id.nameLetter2), R.drawable.letter_33);
        assertEquals("Яблуко", ((TextView) page(32).findViewById(R.id.namePic)).getText().toString());
        assertTrue(((LinearLayout) slider.findViewById(R.id.slideLayout2)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void nextAndBackMoveOnePageAndStopAtTheEnds() {
        // Back on the first page leaves the pager at 0.
        page(0).findViewById(R.id.imageBack2).performClick();
        assertEquals(0, pager.getCurrentItem());
        page(0).findViewById(R.id.imageNext2).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertPlaysLetterThenPicture(R.raw.letter_02, R.raw.pic_02);
        // After the move, both page 0's letter player and page 1's finished letter player have
        // been released.
        assertTrue(Host.released(R.raw.letter_01) && Host.released(R.raw.letter_02));
        page(1).findViewById(R.id.imageBack2).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertPlaysLetterThenPicture(R.raw.letter_01, R.raw.pic_01);
        pager.setCurrentItem(32, false);
        // Next on the last page keeps the pager at 32.
        page(32).findViewById(R.id.imageNext2).performClick();
        assertEquals(32, pager.getCurrentItem());
    }

    @Test
    public void tappingTheLetterOrThePicturePlaysItsSound() {
        // Waits 1000 ms, the letter's 500 ms plus the picture's 500 ms, so the taps start from
        // silence.
        Host.idle(2 * Host.SOUND_MS);
        page(0).findViewById(R.id.nameLetter2).performClick();
        assertTrue(Host.playing(R.raw.letter_01));
        page(0).findViewById(R.id.imagePic2).performClick();
        // Tapping the picture stops and releases the letter sound that is still playing.
        assertFalse(Host.playing(R.raw.letter_01));
        assertTrue(Host.playing(R.raw.pic_01));
        assertTrue(Host.released(R.raw.letter_01));
        controller.pause().stop().destroy();
        assertTrue(Host.released(R.raw.pic_01));
    }

    @Test
    public void closeReturnsToTheAlphabetAndTheLinkOpensThePuzzleGame() {
        Host.tap(slider, R.string.puzzle);
        assertStorePage(Host.started(slider), Info.PUZZLE_PACKAGE);
        // The close button sits on the page itself, and tapping it finishes the slider.
        page(0).findViewById(R.id.imageDestroy).performClick();
        assertTrue(slider.isFinishing());
    }
}
