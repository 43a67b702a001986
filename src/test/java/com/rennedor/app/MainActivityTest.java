/*
 * Holds helpers that AppStart and FloatingPlayerServiceTest also call: launch, the lookup of the
 * shared PlayerController, the first child of the player view, and a menu pick that returns
 * whichever intent it started. The one test checks MainActivity's start path and both branches of
 * the floating player's permission check.
 */
package com.rennedor.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;

import com.rennedor.app.player.FloatingPlayerService;
import com.rennedor.app.player.GradientTimeBar;
import com.rennedor.app.player.RennedorPlaybackService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import unnamed.AppComponent;
import unnamed.PlayerController;
import unnamed.on3;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Launches MainActivity as the launcher would, to view a 120 s media file. */
    public static MainActivity launch() {
        Uri media = Uri.parse("file:///sdcard/movie.mp4");
        // MediaInfo gives this data source a 120,000 ms duration and no preparation delay, which
        // is where the player's 120,000 comes from.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), media),
                new ShadowMediaPlayer.MediaInfo(120_000, 0));
        // setup takes the activity through create, start and resume with the ACTION_VIEW intent,
        // so it follows the path that loads the URI.
        return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, media)).setup().get();
    }

    public static PlayerController playerController() {
        // Uses the same casts as MainActivity, so it returns the very instance the activity uses.
        return (PlayerController) ((AppComponent) ((RennedorApp) RuntimeEnvironment.getApplication()).generatedComponent()).singletons.playerControllerProvider.get();
    }

    public static on3 controls(MainActivity activity) {
        // The content view's first child is the inflated PlayerView; that view's own first child
        // is cast to on3.
        return (on3) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    /** Picks the options menu's item, with or without the overlay permission, and gives what it started. */
    public static Intent openFloatingPlayer(MainActivity activity, boolean canDrawOverlays) {
        ShadowSettings.setCanDrawOverlays(canDrawOverlays);
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.getItem(0));
        // With the permission the menu starts a service, and without it the settings activity, so
        // each branch reads a different list of started intents.
        return canDrawOverlays ? shadowOf(activity).getNextStartedService() : shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsAndPlaysTheUriAndOpensTheFloatingPlayer() {
        MainActivity activity = launch();
        assertSame(playerController().player, controls(activity).player);
        assertTrue(controls(activity).timeBar instanceof GradientTimeBar);
        assertTrue(playerController().player.isPlaying());
        assertEquals(120_000, playerController().player.getDuration());
        // MainActivity.onCreate started this service before any menu pick.
        assertEquals(RennedorPlaybackService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());

        Intent permission = openFloatingPlayer(activity, false);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, permission.getAction());
        assertEquals("package:com.rennedor.floss", permission.getDataString());
        assertEquals(FloatingPlayerService.class.getName(),
                openFloatingPlayer(activity, true).getComponent().getClassName());
    }
}
