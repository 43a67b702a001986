package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Formatter;
import java.util.Locale;

/**
 * Stand-in for media3's PlayerControlView: keeps its time bar and position text up to date with the
 * player, except while scrubbing; hideTimer hides it 5 s after a scrub or a touch.
 */
public class on3 extends LinearLayout implements an3.Listener, Runnable {
    public boolean scrubbing;
    public TextView positionView;
    public final StringBuilder formatBuilder = new StringBuilder();
    public final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    public final HideTimer hideTimer = new HideTimer();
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
                timeBar.addListener(new dn3(this));
            } else if (child instanceof TextView) {
                positionView = (TextView) child;
            }
        }
    }

    public void setPlayer(l81 newPlayer) {
        removeCallbacks(this);
        if (player != null) {
            player.removeListener(this);
        }
        player = newPlayer;
        if (newPlayer != null) {
            newPlayer.listeners.add(this);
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
        if (!scrubbing) {
            long position = player.getCurrentPosition();
            timeBar.setDuration(player.getDuration());
            timeBar.setPosition(position);
            timeBar.setBufferedPosition(player.getBufferedPosition());
            positionView.setText(aa5.getStringForTime(formatBuilder, formatter, position));
        }
        if (player.isPlaying()) {
            // The bar's preferred delay is used as is; media3's control view also caps it by the
            // time to the next whole second and clamps it to a minimum and maximum interval.
            postDelayed(this, timeBar.getPreferredUpdateDelay());
        }
    }

    /** media3's hide timer. */
    public final class HideTimer implements Runnable {
        public void schedule() {
            cancel();
            // Fixed at 5000 ms, where media3 uses its settable show timeout.
            postDelayed(this, 5000);
        }

        public void cancel() {
            removeCallbacks(this);
        }

        @Override
        public void run() {
            setVisibility(GONE);
        }
    }
}
