/*
 * Publishes the app's shared player through a media session service. onCreate injects the player
 * controller once, then builds the session around the controller's player, with a launch intent
 * for the main activity and empty command lists. onGetSession hands every controller that same
 * session. Removing the app's task pauses and stops the session's player and stops the service.
 * onDestroy drops the session from the shared static map and releases it.
 */
package com.rennedor.app.player;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.media3.session.MediaSessionService;

import com.rennedor.app.MainActivity;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AppComponent;
import unnamed.PlayerController;
import unnamed.RennedorPlaybackServiceInjector;
import unnamed.aa5;
import unnamed.an3;
import unnamed.l81;
import unnamed.lp0;
import unnamed.mn2;
import unnamed.n02;
import unnamed.or2;
import unnamed.qr2;
import unnamed.s14;
import unnamed.xi5;

public final class RennedorPlaybackService extends MediaSessionService implements GeneratedComponentManager {
    public PlayerController playerController;
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;
    public qr2 mediaSession;

    public RennedorPlaybackService() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void ensureInjected() {
        if (!this.injected) {
            this.injected = true;
            this.playerController = (PlayerController) ((AppComponent) (RennedorPlaybackServiceInjector) this.generatedComponent()).singletons.playerControllerProvider.get();
        }
        // Service.onCreate runs here, so onCreate must start by calling this method.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final qr2 onGetSession(or2 controllerInfo) {
        // Null before onCreate and after onDestroy.
        return mediaSession;
    }

    @Override
    public final void onCreate() {
        this.ensureInjected();
        Intent intent = new Intent(this, MainActivity.class);
        // SINGLE_TOP reuses the main activity when it is already on top, instead of stacking a new
        // copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Android 12 and later require PendingIntents to declare mutability; UPDATE_CURRENT
        // replaces the extras of a matching existing intent.
        int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flags);
        PlayerController playerController = this.playerController;
        if (playerController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerController");
            throw null;
        }
        l81 player = playerController.player;
        mn2 callback = new mn2(3);
        Bundle tokenExtras = new Bundle();
        Bundle sessionExtras = new Bundle();

        s14 customCommands = s14.EMPTY;
        s14 commandButtons = s14.EMPTY;
        // On Android 12 and later, the code requires the session's intent to launch an activity,
        // and it fails the check otherwise.
        if (aa5.SDK_INT >= Build.VERSION_CODES.S) {
            xi5.checkArgument(pendingIntent.isActivity());
        }
        n02 bitmapLoader = new n02(8, new lp0(this));
        this.mediaSession = new qr2(
                this,
                player,
                pendingIntent,
                customCommands,
                customCommands,
                commandButtons,
                callback,
                tokenExtras,
                sessionExtras,
                bitmapLoader
        );
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        qr2 session = this.mediaSession;
        if (session != null) {
            an3 sessionPlayer = session.impl.playerWrapper.player;
            if (sessionPlayer != null) {
                // Playback is paused and stopped before the service stops itself, so it does not
                // go on without a task.
                sessionPlayer.pause();
                sessionPlayer.stop();
            }
        }
        this.stopSelf();
        super.onTaskRemoved(intent);
    }

    @Override
    public final void onDestroy() {
        qr2 session = this.mediaSession;
        if (session != null) {
            try {
                // Removal happens under the shared static lock, so other threads using the map see
                // a consistent state. Any exception is swallowed, so super.onDestroy still runs.
                synchronized (qr2.LOCK) {
                    qr2.SESSIONS.remove(session.impl.id);
                }

                session.impl.release();
            } catch (Exception ignored) {
            }
        }
        this.mediaSession = null;
        super.onDestroy();
    }
}
