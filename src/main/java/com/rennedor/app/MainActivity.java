/*
 * Gets the one PlayerController through the application's generated component, binds its player to
 * an inflated PlayerView that becomes the whole content, and starts RennedorPlaybackService. Media
 * is loaded only on a first creation that was opened with ACTION_VIEW and a data URI. The menu's
 * single item hands over to FloatingPlayerCompanion.start.
 */
package com.rennedor.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.media3.ui.PlayerView;

import com.rennedor.app.player.FloatingPlayerService;
import com.rennedor.app.player.RennedorPlaybackService;
import com.rennedor.floss.R;

import dagger.hilt.internal.GeneratedComponentManager;

import unnamed.AppComponent;
import unnamed.PlayerController;
import unnamed.l81;

/** The launcher: shows the shared player, plays a media URI it is opened with, and opens the floating player. */
public final class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These casts work only while the Application is a GeneratedComponentManager whose
        // component is an AppComponent. The provider wraps a single instance, so this is the same
        // player the floating player controls.
        l81 player = ((PlayerController) ((AppComponent) ((GeneratedComponentManager) getApplication()).generatedComponent()).singletons.playerControllerProvider.get()).player;
        PlayerView playerView = (PlayerView) getLayoutInflater().inflate(R.layout.rennedor_player_view, null);
        setContentView(playerView);
        playerView.setPlayer(player);
        // Runs on every creation, recreations included.
        startService(new Intent(this, RennedorPlaybackService.class));
        Uri uri = getIntent().getData();
        // A recreated activity finds the shared player already playing its URI.
        if (savedInstanceState == null && Intent.ACTION_VIEW.equals(getIntent().getAction()) && uri != null) {
            player.setMediaUri(uri);
            player.play();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // onOptionsItemSelected ignores which item was picked, so this one item needs no id.
        menu.add(R.string.open_floating_player);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        FloatingPlayerService.Companion.start(this);
        return true;
    }
}
