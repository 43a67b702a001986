/*
 * Shows the shared player in a window that floats over other apps, can be dragged and pinched, and
 * holds its own overlay controls. onCreate injects the player controller and builds the view tree:
 * the player view first, then a hidden controls layer. It sizes the window to 16:9 within screen
 * bounds, attaches touch, scale and player listeners (each given this service), and adds the
 * window. The public helpers serve those listeners: they toggle controls, time the auto-hide,
 * refresh the play icon and test the dismiss target. onDestroy undoes each registration and clears
 * the view fields; onConfigurationChanged fits the window to the new screen again.
 */
package com.rennedor.app.player;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Service;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.media3.ui.PlayerView;

import com.rennedor.floss.R;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import unnamed.AppComponent;
import unnamed.FloatingButtonListener;
import unnamed.FloatingPlayerCompanion;
import unnamed.FloatingPlayerListener;
import unnamed.FloatingPlayerServiceInjector;
import unnamed.FloatingScaleListener;
import unnamed.FloatingSeekBarListener;
import unnamed.FloatingTouchListener;
import unnamed.HideControlsRunnable;
import unnamed.PlayerController;
import unnamed.ShowControlsRunnable;

public final class FloatingPlayerService extends Service implements GeneratedComponentManager {
    public static final FloatingPlayerCompanion Companion = new FloatingPlayerCompanion();
    public PlayerController playerController;
    /**
     * Created lazily by generatedComponent under componentLock; volatile, so a thread that sees it
     * non-null also sees it fully built.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock;
    /**
     * Guards ensureInjected, so the controller is fetched from the component only once.
     */
    public boolean injected;
    public WindowManager windowManager;
    public FrameLayout rootView;
    public WindowManager.LayoutParams rootLayoutParams;
    public ImageButton closeButton;
    public WindowManager.LayoutParams closeButtonParams;
    public FrameLayout controlsView;
    public ImageButton playPauseButton;
    public SeekBar seekBar;
    public boolean pipActive;
    public final Handler hideHandler;
    public final HideControlsRunnable hideRunnable;
    public final Handler showHandler;
    public final ShowControlsRunnable showRunnable;
    public FloatingPlayerListener playerListener;
    /**
     * Bounds for the window width: the minimum is 160dp, and the maximum is the screen width but
     * never below the minimum, so coerceIn always gets a valid range.
     */
    public int maxWidthPx;
    public int minWidthPx;

    public FloatingPlayerService() {
        this.componentLock = new Object();
        this.injected = false;
        // Both handlers post to the main looper, so the hide and show runnables run on the UI
        // thread that owns the views.
        this.hideHandler = new Handler(Looper.getMainLooper());
        this.hideRunnable = new HideControlsRunnable(15, this);
        this.showHandler = new Handler(Looper.getMainLooper());
        this.showRunnable = new ShowControlsRunnable(2, this);
    }

    /**
     * Never returns null. When injection has not set the field, it reports the unset property
     * and otherwise throws.
     */
    public final PlayerController getPlayerController() {
        PlayerController playerController = this.playerController;
        if (playerController != null) {
            return playerController;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playerController");
        throw null;
    }

    /**
     * Also calls Service.onCreate, which is why onCreate never calls super itself. It must run
     * before anything reads playerController.
     */
    public final void ensureInjected() {
        if (!this.injected) {
            this.injected = true;
            this.playerController = (PlayerController) ((AppComponent) (FloatingPlayerServiceInjector) this.generatedComponent()).singletons.playerControllerProvider.get();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized check avoids the lock after the first call,
        // and the second check stops two threads from both creating a manager.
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
    public final IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public final void onCreate() {
        this.ensureInjected();
        this.windowManager = (WindowManager) this.getSystemService("window");

        // Root container
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        // Inflated with root only for its layout params, then added by hand. It must remain child
        // 0, because onDestroy fetches it with getChildAt(0).
        PlayerView playerView = (PlayerView) LayoutInflater.from(this).inflate(R.layout.rennedor_player_view, root, false);
        // The built-in controller is turned off; the controls layer below replaces it.
        playerView.setUseController(false);
        playerView.setPlayer(this.getPlayerController().player);
        playerView.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        playerView.setKeepScreenOn(true);
        root.addView(playerView);

        // Controls overlay
        FrameLayout controls = new FrameLayout(this);
        // Translucent black (alpha 0x66, about 40%) dims the video while the controls are shown.
        controls.setBackgroundColor(0x66000000);
        controls.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

        ImageButton expandBtn = new ImageButton(this);
        expandBtn.setImageResource(android.R.drawable.ic_menu_view);
        expandBtn.setBackgroundColor(Color.TRANSPARENT);
        expandBtn.setColorFilter(Color.WHITE);
        FrameLayout.LayoutParams expandLp = new FrameLayout.LayoutParams(dpToPx(32f), dpToPx(32f), Gravity.TOP | Gravity.START);
        expandLp.setMargins(dpToPx(4f), dpToPx(4f), 0, 0);
        expandBtn.setLayoutParams(expandLp);
        expandBtn.setOnClickListener(new FloatingButtonListener(this, 0));
        controls.addView(expandBtn);

        ImageButton closeBtn = new ImageButton(this);
        closeBtn.setImageResource(R.drawable.ic_pip_close);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0xFFE2202D);
        closeBtn.setBackground(bg);
        FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(dpToPx(32f), dpToPx(32f), Gravity.TOP | Gravity.END);
        closeLp.setMargins(0, dpToPx(4f), dpToPx(4f), 0);
        closeBtn.setLayoutParams(closeLp);
        closeBtn.setPadding(dpToPx(6f), dpToPx(6f), dpToPx(6f), dpToPx(6f));
        closeBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        closeBtn.setAlpha(1.0f);
        closeBtn.setOnClickListener(new FloatingButtonListener(this, 1));
        controls.addView(closeBtn);

        ImageButton playPause = new ImageButton(this);
        playPause.setBackgroundColor(Color.TRANSPARENT);
        playPause.setColorFilter(Color.WHITE);
        FrameLayout.LayoutParams ppLp = new FrameLayout.LayoutParams(dpToPx(48f), dpToPx(48f), Gravity.CENTER);
        playPause.setLayoutParams(ppLp);
        playPause.setOnClickListener(new FloatingButtonListener(this, 2));
        controls.addView(playPause);
        // Kept so updatePlayPauseIcon can swap its image later.
        this.playPauseButton = playPause;

        SeekBar seekBar = new SeekBar(this);
        // Progress uses a fixed 0..1000 scale, whatever the media length.
        seekBar.setMax(1000);
        FrameLayout.LayoutParams seekLp = new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM);
        seekLp.setMargins(dpToPx(8f), 0, dpToPx(8f), dpToPx(2f));
        seekBar.setLayoutParams(seekLp);
        seekBar.setProgressTintList(ColorStateList.valueOf(0xFFE2202D));
        seekBar.setThumbTintList(ColorStateList.valueOf(0xFFE2202D));
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(0x66FFFFFF));
        seekBar.setOnSeekBarChangeListener(new FloatingSeekBarListener(this));
        controls.addView(seekBar);
        this.seekBar = seekBar;

        root.addView(controls);
        this.controlsView = controls;
        // Controls start hidden; setControlsVisible shows them.
        controls.setVisibility(View.GONE);

        int screenW = this.getResources().getDisplayMetrics().widthPixels;
        int screenH = this.getResources().getDisplayMetrics().heightPixels;
        // Example at density 2 on a 1080px-wide screen: min 320, max 1080. A 240dp width is 480px
        // and fits, so the height is 480*9/16 = 270.
        this.minWidthPx = this.dpToPx(160f);
        this.maxWidthPx = screenW >= this.minWidthPx ? screenW : this.minWidthPx;
        int width = dpToPx(240f);
        width = RangesKt.coerceIn(width, this.minWidthPx, this.maxWidthPx);
        int height = width * 9 / 16;

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                width, height,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT
        );
        lp.gravity = Gravity.TOP | Gravity.START;
        // Starts near the bottom-right corner. With density 2 on a 1080x2340 screen and a 480x270
        // window: x = 1080-480-24 = 576, y = 2340-270-320 = 1750.
        lp.x = screenW - width - dpToPx(12f);
        lp.y = screenH - height - dpToPx(160f);

        // The scale and touch listeners get the same params object, so both move and resize this
        // one window.
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(this, new FloatingScaleListener(lp, this, root));

        root.setOnTouchListener(new FloatingTouchListener(this, scaleDetector, lp));

        playerListener = new FloatingPlayerListener(this);
        // Added straight into the player's listener collection; onDestroy removes it, so the
        // shared player does not keep calling a dead service.
        getPlayerController().player.listeners.add(playerListener);

        WindowManager wm = this.windowManager;
        // Without a window manager the view is never shown, but the fields below are still set, so
        // later cleanup still works.
        if (wm != null) {
            wm.addView(root, lp);
        }
        this.rootView = root;
        this.rootLayoutParams = lp;
        updatePlayPauseIcon();

        // The flag is TRUE while this service is alive and is reset to FALSE in onDestroy.
        getPlayerController().floatingPlayerActive.setValue(Boolean.TRUE);
    }

    /**
     * Does nothing before onCreate builds the button or after onDestroy clears it. It shows pause
     * while playing and play otherwise.
     */
    public final void updatePlayPauseIcon() {
        if (this.playPauseButton == null) {
            return;
        }
        this.playPauseButton.setImageResource(
                getPlayerController().player.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play
        );
    }

    public final void scheduleAutoHide() {
        // Cancelling first makes repeated calls restart the 3-second timer instead of queueing
        // several hides.
        this.cancelAutoHide();
        hideHandler.postDelayed(this.hideRunnable, 3000);
    }

    public final void cancelAutoHide() {
        hideHandler.removeCallbacks(this.hideRunnable);
    }

    public final void setControlsVisible(boolean visible) {
        if (this.controlsView == null) {
            return;
        }
        this.controlsView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // When showing, any pending show runnable is dropped before posting, so at most one is
        // queued. When hiding, both pending runnables are dropped so neither fires against hidden
        // controls.
        if (visible) {
            this.showHandler.removeCallbacks(this.showRunnable);
            this.showHandler.post(this.showRunnable);
        } else {
            this.cancelAutoHide();
            this.showHandler.removeCallbacks(this.showRunnable);
        }
    }

    public final void removeCloseButton() {
        if (this.closeButton == null) {
            return;
        }
        // A failed removal (for example, a view no longer attached) is swallowed, so the fields
        // are still cleared.
        try {
            if (this.windowManager != null) {
                this.windowManager.removeView(this.closeButton);
            }
        } catch (Throwable ignored) {
        }
        this.closeButton = null;
        this.closeButtonParams = null;
    }

    /**
     * Measures from the window centre to a point centred horizontally, 96dp above the bottom edge.
     * Example at density 2 on 1080x2340: a 480x270 window at (300,1900) has centre (540,2035),
     * target (540,2148), distance 113 ≤ 160, so true.
     */
    public final boolean isNearDismissTarget(WindowManager.LayoutParams params) {
        int cx = params.x + params.width / 2;
        int cy = params.y + params.height / 2;
        int targetX = this.getResources().getDisplayMetrics().widthPixels / 2;
        int targetY = this.getResources().getDisplayMetrics().heightPixels - dpToPx(96f);
        float dx = cx - targetX;
        float dy = cy - targetY;
        float dist = (float) Math.hypot(dx, dy);
        return dist <= dpToPx(80f);
    }

    public final int dpToPx(float dp) {
        // Rounds to the nearest pixel; 240dp at density 2.625 gives 630px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
        return MathKt.roundToInt(px);
    }

    @Override
    public final void onDestroy() {
        // Timers stop first, so no runnable touches views after the fields below are nulled.
        this.cancelAutoHide();
        this.showHandler.removeCallbacks(this.showRunnable);
        if (this.playerListener != null) {
            getPlayerController().player.removeListener(this.playerListener);
        }
        this.playerListener = null;
        this.removeCloseButton();
        FrameLayout root = this.rootView;
        if (root != null) {
            // The shared player outlives the service, so the player view lets go of it.
            ((PlayerView) root.getChildAt(0)).setPlayer(null);
            try {
                if (this.windowManager != null) {
                    this.windowManager.removeView(root);
                }
            } catch (Throwable ignored) {
            }
        }
        this.rootView = null;
        this.rootLayoutParams = null;
        this.controlsView = null;
        this.playPauseButton = null;
        this.seekBar = null;

        // Cleared last, after the window is gone.
        getPlayerController().floatingPlayerActive.setValue(Boolean.FALSE);
        super.onDestroy();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        WindowManager.LayoutParams lp = this.rootLayoutParams;
        if (lp != null) {
            FrameLayout root = this.rootView;
            if (root != null) {
                WindowManager wm = this.windowManager;
                if (wm == null) {
                    return;
                }
                int screenW = this.getResources().getDisplayMetrics().widthPixels;
                int screenH = this.getResources().getDisplayMetrics().heightPixels;
                this.minWidthPx = this.dpToPx(160f);
                this.maxWidthPx = screenW >= this.minWidthPx ? screenW : this.minWidthPx;
                // Only shrinks, keeping 16:9: rotating to a 1080px width with a 1500px window
                // gives 1080x607. The position is then clamped so the window stays on screen, with
                // each bound floored at 0 when the window is larger than the screen.
                int width = lp.width;
                if (width > this.maxWidthPx) {
                    lp.width = this.maxWidthPx;
                    lp.height = this.maxWidthPx * 9 / 16;
                }
                int maxX = screenW - lp.width;
                maxX = maxX >= 0 ? maxX : 0;
                int maxY = screenH - lp.height;
                maxY = maxY >= 0 ? maxY : 0;
                lp.x = RangesKt.coerceIn(lp.x, 0, maxX);
                lp.y = RangesKt.coerceIn(lp.y, 0, maxY);
                // A failed layout update, such as on a detached view, is ignored.
                try {
                    wm.updateViewLayout(root, lp);
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
