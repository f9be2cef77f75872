/*
 * Drives VideoList through Robolectric, with each test getting a fresh instance set up to resumed.
 * The tests check the two-column grid built from the shipped entries and the interstitial that a
 * tap shows before VideoActivity starts. They also check the banner added to the root layout and
 * replaced on resume. Started activities are read from the shadow's queue and never actually
 * launched.
 */
package com.stream.streamdream.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stream.streamdream.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    /**
     * JUnit creates a new test instance per method, so these fields build a new activity for every
     * test. UnityAds clears its static state when initialize sees a new Application.
     */
    private final ActivityController<VideoList> controller = Robolectric.buildActivity(VideoList.class).setup();
    private final VideoList activity = controller.get();
    private final RecyclerView grid = activity.findViewById(R.id.rvGames);
    private final ViewGroup root = activity.findViewById(R.id.root);

    @Test
    public void showsEveryEntryOfTheShippedFileAsATwoColumnGrid() {
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        String[] titles = {"Sunrise", "Ocean", "Forest"};
        assertEquals(titles.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            // getChildAt only reaches items that are laid out, so this assumes all three entries
            // are on screen after setup.
            TextView title = grid.getChildAt(i).findViewById(R.id.tv_title);
            assertEquals(titles[i], title.getText().toString());
        }
    }

    @Test
    public void tapShowsTheInterstitialThenPlaysAndATapBeforeItReloadsPlaysAtOnce() {
        // UnityAds.show runs start and finish before it returns, so the VideoActivity intent is
        // already queued when performClick returns.
        grid.getChildAt(0).performClick();
        assertVideoStarted("android.resource://com.stream.streamdream/raw/sunrise");

        // The ad was used up: a long press, which acts like a tap, opens the video without one.
        grid.getChildAt(2).performLongClick();
        assertVideoStarted("android.resource://com.stream.streamdream/raw/forest");

        // Once the interstitial has reloaded, the ready banner placement has the shown banner destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, root.getChildCount());
        // The ready callback must not start another VideoActivity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bannerStandsInTheRootLayoutAndAResumeReplacesIt() {
        // Right after setup the root holds the grid first and the banner appended after it.
        assertEquals(2, root.getChildCount());
        assertSame(grid, root.getChildAt(0));
        Object banner = root.getChildAt(1);

        // pause then resume must destroy the old banner and load a new one. The count staying at 2
        // shows the old view was removed, not merely that a new one was added.
        controller.pause().resume();
        assertEquals(2, root.getChildCount());
        assertNotSame(banner, root.getChildAt(1));
    }

    private void assertVideoStarted(String url) {
        // getNextStartedActivity pops the oldest queued intent, so each call consumes one start.
        // If nothing was started it returns null, and the next line throws NullPointerException.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("url"));
    }
}
