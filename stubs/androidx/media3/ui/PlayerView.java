package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.l81;
import unnamed.on3;

/**
 * Stand-in for media3's PlayerView: a FrameLayout that hands its player to its controls child
 * (on3), shows them on a touch and hides them when the controller is not used. It draws no video.
 */
public class PlayerView extends FrameLayout {
    private on3 controller;
    private boolean useController = true;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof on3) {
                controller = (on3) getChildAt(i);
            }
        }
    }

    public void setUseController(boolean use) {
        useController = use;
        controller.setVisibility(use ? VISIBLE : GONE);
    }

    public void setPlayer(l81 player) {
        controller.setPlayer(player);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!useController) {
            return false;
        }
        // Any press shows the controls here, where media3's PlayerView toggles them on a click.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            controller.setVisibility(VISIBLE);
            controller.hideTimer.schedule();
        }
        return true;
    }
}
