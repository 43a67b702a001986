/*
 * Each test starts MainActivity as a user would and opens the floating player through the menu
 * with permission granted. It keeps handles on the controller, the service, the root window's
 * layout params and the shared player. Touches are built MotionEvents sent to the service's root
 * view, and every step idles the main looper so delayed work runs in a known order. The expected
 * numbers are worked out for the 1080 x 2000 px screen the qualifiers give.
 */
package com.rennedor.app.player;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.rennedor.app.MainActivity;
import com.rennedor.app.MainActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import unnamed.l81;

/** A 1080x2000 px screen at density 2, as the comments of onCreate measure it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h1000dp-xhdpi")
public class FloatingPlayerServiceTest {
    private ServiceController<FloatingPlayerService> controller;
    private FloatingPlayerService service;
    private WindowManager.LayoutParams lp;
    private l81 player;

    @Before
    public void openFromTheStart() {
        MainActivity activity = MainActivityTest.launch();
        controller = Robolectric.buildService(FloatingPlayerService.class, MainActivityTest.openFloatingPlayer(activity, true)).create();
        service = controller.get();
        lp = service.rootLayoutParams;
        player = MainActivityTest.playerController().player;
        idle(0);
    }

    /**
     * Moves the main looper's clock forward, running every delayed task that falls due, such as
     * the controls' auto-hide.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews();
    }

    /** Sends one event to the window, with a finger at each x (all at y = 100). */
    private void touch(int action, float... xs) {
        PointerProperties[] props = new PointerProperties[xs.length];
        PointerCoords[] coords = new PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new PointerProperties();
            props[i].id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 100;
        }
        // Each event is followed by 20 ms of idling, so a tap's down and up are 20 ms apart.
        service.rootView.dispatchTouchEvent(obtain(0, 0, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        idle(20);
    }

    private void tap() {
        touch(ACTION_DOWN, 120);
        touch(ACTION_UP, 120);
    }

    /** Two fingers centred at x = 200 spread from one span to another; the first move starts the pinch. */
    private void pinch(float from, float to) {
        // For pinch(600, 2400), start is 700, so the first move already spreads the fingers past
        // the starting span before the last move widens it to to.
        float start = from + Math.signum(to - from) * 100;
        touch(ACTION_DOWN, 200 - from / 2);
        // Shifting 1 by 8 puts pointer index 1, the second finger, into the action.
        touch(ACTION_POINTER_DOWN | (1 << 8), 200 - from / 2, 200 + from / 2);
        touch(ACTION_MOVE, 200 - start / 2, 200 + start / 2);
        touch(ACTION_MOVE, 200 - to / 2, 200 + to / 2);
        touch(ACTION_POINTER_UP | (1 << 8), 200 - to / 2, 200 + to / 2);
        touch(ACTION_UP, 200 - to / 2);
    }

    @Test
    public void overlayPlaysWithItsControlsAndGoesAwayOnDestroy() {
        assertTrue(windows().contains(service.rootView));
        // 480 x 270 px is 240 dp wide at density 2 and 16:9. It sits 24 px in from the right edge
        // and 320 px up from the bottom, giving x 576 and y 1410.
        assertEquals(List.of(480, 270, 1080 - 480 - 24, 2000 - 270 - 320), List.of(lp.width, lp.height, lp.x, lp.y));
        assertEquals(Boolean.TRUE, MainActivityTest.playerController().floatingPlayerActive.getValue());

        // The controls start out not visible, so the first tap shows them.
        tap();
        assertEquals(View.VISIBLE, service.controlsView.getVisibility());
        tap();
        assertEquals(View.GONE, service.controlsView.getVisibility());
        tap();
        // Shown at the third tap's up, the controls are still there 2,920 ms later and gone by
        // 3,020 ms, which brackets the hide delay.
        idle(2900);
        assertEquals(View.VISIBLE, service.controlsView.getVisibility());
        idle(100);
        assertEquals(View.GONE, service.controlsView.getVisibility());

        service.playPauseButton.performClick();
        assertFalse(player.isPlaying());
        // The icon is read back from the drawable's resource id, so it shows whether the icon
        // followed the player's state.
        assertEquals(android.R.drawable.ic_media_play, shadowOf(service.playPauseButton.getDrawable()).getCreatedFromResId());
        service.playPauseButton.performClick();
        assertTrue(player.isPlaying());
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(service.playPauseButton.getDrawable()).getCreatedFromResId());

        tap();
        float middle = service.seekBar.getWidth() / 2f;
        service.seekBar.dispatchTouchEvent(obtain(0, 0, ACTION_DOWN, middle, 5, 0));
        service.seekBar.dispatchTouchEvent(obtain(0, 0, ACTION_UP, middle, 5, 0));
        // The middle of the bar gives progress 500, and 120,000 x 500 / 1000 = 60,000.
        assertEquals(60_000, player.getCurrentPosition());

        View root = service.rootView;
        Object listener = service.playerListener;
        int registered = player.listeners.size();
        controller.destroy();
        assertFalse(windows().contains(root));
        assertFalse(player.listeners.contains(listener));
        // Destroying removes two of the player's listeners: the one kept in playerListener and one
        // more.
        assertEquals(registered - 2, player.listeners.size());
        assertEquals(Boolean.FALSE, MainActivityTest.playerController().floatingPlayerActive.getValue());
    }

    @Test
    public void pinchResizesWithinBoundsKeeping16By9() {
        pinch(600, 2400);
        // Any factor that takes 480 past 1080, the widest the window may be on this screen, is
        // clamped to 1080; 1080 x 9 / 16 = 607.
        assertEquals(List.of(1080, 607), List.of(lp.width, lp.height));
        pinch(2400, 600);
        // Shrinking 1080 by 600 / 2300 goes under the 320 minimum, so the width is clamped to 320
        // and the height becomes 180.
        assertEquals(List.of(320, 180), List.of(lp.width, lp.height));
    }

    @Test
    public void dragMovesTheWindowAndADropOnTheTargetStopsTheService() {
        touch(ACTION_DOWN, 100);
        // A 100 px move passes the touch slop: lp.x goes from 576 to 476 and the dismiss target is
        // added.
        touch(ACTION_MOVE, 0);
        View target = service.closeButton;
        assertTrue(windows().contains(target));
        touch(ACTION_UP, 0);
        // The drop lands away from the target, so the window stays at 476 and only the target is
        // removed.
        assertEquals(1080 - 480 - 24 - 100, lp.x);
        assertFalse(windows().contains(target));
        assertFalse(shadowOf(service).isStoppedBySelf());

        // The window's centre goes onto the target at (540, 1808).
        lp.y = 1808 - 135;
        touch(ACTION_DOWN, 0);
        // dx is 540 - 240 - 476 = -176, so lp.x becomes 300 and the 480 px window's centre reaches
        // x 540.
        touch(ACTION_MOVE, 540 - 240 - lp.x);
        touch(ACTION_UP, 540 - 240 - lp.x);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aNarrowerScreenShrinksAndClampsTheWindow() {
        RuntimeEnvironment.setQualifiers("w200dp-h1000dp-xhdpi");
        // The test hands the new configuration to the service itself.
        service.onConfigurationChanged(service.getResources().getConfiguration());
        // The screen is now 400 px wide: the width shrinks to 400 and the height to 225, x clamps
        // to 0, and y stays 1410.
        assertEquals(List.of(400, 225, 0, 2000 - 270 - 320), List.of(lp.width, lp.height, lp.x, lp.y));
    }

    @Test
    public void expandBringsBackMainActivityAndCloseStopsPlaying() {
        // Child 0 of the controls is the expand button and child 1 the close button.
        service.controlsView.getChildAt(0).performClick();
        Intent main = shadowOf(service).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());
        assertTrue(shadowOf(service).isStoppedBySelf());

        // Under Robolectric, stopSelf only records the request, so the close button still works
        // and pauses the player.
        service.controlsView.getChildAt(1).performClick();
        assertFalse(player.isPlaying());
    }
}
