package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Formatter;
import java.util.Locale;

/**
 * Stand-in for media3's PlayerControlView: keeps its time bar and position text (O) up to date
 * with the player, except while B0 (scrubbing); l hides it 5 s after a scrub or a touch.
 */
public class on3 extends LinearLayout implements an3.Listener, Runnable {
    public boolean B0;
    public TextView O;
    public final StringBuilder Q = new StringBuilder();
    public final Formatter R = new Formatter(Q, Locale.getDefault());
    public final HideTimer l = new HideTimer();
    public b15 timeBar;
    public l81 player;

    public on3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof b15) {
                timeBar = (b15) child;
                timeBar.b(new dn3(this));
            } else if (child instanceof TextView) {
                O = (TextView) child;
            }
        }
    }

    public void setPlayer(l81 newPlayer) {
        removeCallbacks(this);
        if (player != null) {
            player.d0(this);
        }
        player = newPlayer;
        if (newPlayer != null) {
            newPlayer.l.a(this);
            run();
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        run();
    }

    /** Updates the progress, and again every getPreferredUpdateDelay() ms while playing. */
    @Override
    public void run() {
        removeCallbacks(this);
        if (!B0) {
            long position = player.getCurrentPosition();
            timeBar.setDuration(player.getDuration());
            timeBar.setPosition(position);
            timeBar.setBufferedPosition(player.getBufferedPosition());
            O.setText(aa5.B(Q, R, position));
        }
        if (player.H()) {
            postDelayed(this, timeBar.getPreferredUpdateDelay());
        }
    }

    /** media3's hide timer: e schedules the hide, f drops it. */
    public final class HideTimer implements Runnable {
        public void e() {
            f();
            postDelayed(this, 5000);
        }

        public void f() {
            removeCallbacks(this);
        }

        @Override
        public void run() {
            setVisibility(GONE);
        }
    }
}
