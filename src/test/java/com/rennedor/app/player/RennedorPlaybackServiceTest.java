/*
 * Checks the playback service against the media3 session stubs: binding with the session action
 * returns one session wrapping the player MainActivityTest shares, destroying the service empties
 * SESSIONS and releases that session, removing the task pauses and frees the player and stops the
 * service, and a second live service is refused. Every service is built from the Intent the
 * launched activity started.
 */
package com.rennedor.app.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.media3.session.MediaSessionService;

import com.rennedor.app.MainActivity;
import com.rennedor.app.MainActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import unnamed.l81;
import unnamed.qr2;

@RunWith(RobolectricTestRunner.class)
public class RennedorPlaybackServiceTest {
    private Intent started;
    private l81 player;

    @Before
    public void start() {
        MainActivity activity = MainActivityTest.launch();
        started = shadowOf(activity).getNextStartedService();
        player = MainActivityTest.playerController().player;
    }

    @After
    public void forgetSessions() {
        // SESSIONS is static, so a leftover session would make the next test's create throw on the
        // unique-id check.
        qr2.SESSIONS.clear();
    }

    private static qr2.Impl bind(ServiceController<RennedorPlaybackService> service) {
        // The stub answers only this action and returns the session's Impl binder, hence the cast.
        return (qr2.Impl) service.get().onBind(new Intent(MediaSessionService.SERVICE_INTERFACE));
    }

    @Test
    public void everyControllerGetsTheOneSessionOfTheSharedPlayer() {
        ServiceController<RennedorPlaybackService> service = Robolectric.buildService(RennedorPlaybackService.class, started).create();
        qr2.Impl session = bind(service);
        assertSame(session, bind(service));
        assertSame(player, session.playerWrapper.player);

        service.destroy();
        assertTrue(qr2.SESSIONS.isEmpty());
        assertNull(session.playerWrapper.player);
        // A fresh service can register again, which shows that destroy freed the id.
        assertSame(player, bind(Robolectric.buildService(RennedorPlaybackService.class, started).create()).playerWrapper.player);
    }

    @Test
    public void taskRemovedPausesAndStopsThePlayerAndTheService() {
        RennedorPlaybackService service = Robolectric.buildService(RennedorPlaybackService.class, started).create().get();
        assertTrue(player.isPlaying());
        service.onTaskRemoved(started);
        assertFalse(player.isPlaying());
        assertNull(player.mediaPlayer);
        assertTrue(shadowOf(service).isStoppedBySelf());

        // Built without create, so no session exists, yet onTaskRemoved must still stop the
        // service.
        RennedorPlaybackService withoutSession = Robolectric.buildService(RennedorPlaybackService.class, started).get();
        withoutSession.onTaskRemoved(started);
        assertTrue(shadowOf(withoutSession).isStoppedBySelf());
    }

    @Test
    public void aSecondLiveSessionForOneIdIsRefused() {
        Robolectric.buildService(RennedorPlaybackService.class, started).create();
        assertThrows(IllegalStateException.class,
                () -> Robolectric.buildService(RennedorPlaybackService.class, started).create());
    }
}
