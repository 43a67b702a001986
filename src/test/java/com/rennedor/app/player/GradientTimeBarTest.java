/*
 * Drives the controls' gradient time bar with synthetic touches: a drag should change only the
 * position text, release should seek and a cancel should not, position updates are expected to be
 * ignored mid-drag, and a bar with no duration should refuse touches. Each test starts from a
 * launched MainActivity with its player paused at pausedAt.
 */
package com.rennedor.app.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.rennedor.app.MainActivity;
import com.rennedor.app.MainActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.l81;
import unnamed.on3;

@RunWith(RobolectricTestRunner.class)
public class GradientTimeBarTest {
    private on3 controls;
    private GradientTimeBar bar;
    private l81 player;
    private long pausedAt;

    @Before
    public void start() {
        MainActivity activity = MainActivityTest.launch();
        controls = MainActivityTest.controls(activity);
        bar = (GradientTimeBar) controls.timeBar;
        player = MainActivityTest.playerController().player;
        // Pausing stops the position from moving, so pausedAt can be compared exactly later on.
        player.pause();
        pausedAt = player.getCurrentPosition();
    }

    /** Touches the bar at the given fraction of its length. */
    private void touch(int action, float fraction) {
        bar.onTouchEvent(MotionEvent.obtain(0, 0, action, bar.barRect.left + bar.barRect.width() * fraction, 5, 0));
        // Runs what the touch posted to the main looper before the test reads the text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dragShowsTheScrubTimeAndReleaseSeeks() {
        touch(MotionEvent.ACTION_DOWN, 0.5f);
        // Half the bar reading 1:00 assumes 120 000 ms of media, so three quarters gives 90 000
        // ms, shown as 1:30.
        assertEquals("1:00", controls.positionView.getText().toString());
        touch(MotionEvent.ACTION_MOVE, 0.75f);
        assertEquals("1:30", controls.positionView.getText().toString());
        assertEquals(pausedAt, player.getCurrentPosition());
        touch(MotionEvent.ACTION_UP, 0.75f);
        // This is exact because l81 reports the seek target until MediaPlayer finishes the seek.
        assertEquals(90_000, player.getCurrentPosition());
        assertEquals("1:30", controls.positionView.getText().toString());
    }

    @Test
    public void aDragIgnoresOutsidePositionsAndACancelDoesNotSeek() {
        touch(MotionEvent.ACTION_DOWN, 0.5f);
        bar.setPosition(5_000);
        assertEquals(pausedAt, bar.position);
        touch(MotionEvent.ACTION_CANCEL, 0.5f);
        assertEquals(pausedAt, player.getCurrentPosition());
        assertEquals("0:00", controls.positionView.getText().toString());
        bar.setPosition(5_000);
        assertEquals(5_000, bar.position);
    }

    @Test
    public void withoutADurationNoTouchIsTaken() {
        assertFalse(new GradientTimeBar(RuntimeEnvironment.getApplication()).onTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
    }
}
