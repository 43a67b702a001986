/*
 * Feeds every event on the floating window's root to the ScaleGestureDetector first, then sorts
 * the gesture from ACTION_DOWN to ACTION_UP into a pinch, a tap or a drag. The fields hold one
 * gesture's state: the finger's screen position at down, the window's position then, and the
 * dragging and pinching flags, all reset at each down. A drag moves the window through the
 * service's windowManager and stores the dismiss target on the service.
 */
package unnamed;

import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.rennedor.app.player.FloatingPlayerService;
import com.rennedor.floss.R;

/**
 * The floating window's touch listener: a pinch goes to the scale detector, a tap toggles the
 * controls, a drag moves the window and shows the dismiss target, and a drop on it stops the service.
 */
public final class FloatingTouchListener implements View.OnTouchListener {
    private final FloatingPlayerService service;
    private final ScaleGestureDetector scaleDetector;
    private final WindowManager.LayoutParams lp;
    /**
     * Scaled to the display density; a finger that stays within this distance of its down point
     * still makes a tap.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private boolean dragging;
    private boolean pinching;

    public FloatingTouchListener(FloatingPlayerService service, ScaleGestureDetector scaleDetector, WindowManager.LayoutParams lp) {
        this.service = service;
        this.scaleDetector = scaleDetector;
        this.lp = lp;
        this.touchSlop = ViewConfiguration.get(service).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View root, MotionEvent event) {
        // Fed before anything else, with every event, so the detector sees each pointer going down
        // and up.
        scaleDetector.onTouchEvent(event);
        // A gesture that pinched is neither a tap nor a drag.
        pinching |= scaleDetector.isInProgress();
        // Raw screen coordinates, because the window moves under the finger and view coordinates
        // would move with it. On ACTION_DOWN these are measured from the previous gesture's origin
        // and go unused.
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = lp.x;
                startY = lp.y;
                dragging = false;
                pinching = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A down at x 100 and a move to x 0 give dx -100, which is past the slop, so lp.x
                // drops by 100. Once dragging, moving back inside the slop still moves the window.
                if (!pinching && (dragging || Math.hypot(dx, dy) >= touchSlop)) {
                    dragging = true;
                    lp.x = startX + (int) dx;
                    lp.y = startY + (int) dy;
                    service.windowManager.updateViewLayout(root, lp);
                    showDismissTarget();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pinching) {
                    break;
                }
                if (!dragging) {
                    service.setControlsVisible(service.controlsView.getVisibility() != View.VISIBLE);
                } else if (service.isNearDismissTarget(lp)) {
                    service.stopSelf();
                } else {
                    service.removeCloseButton();
                }
                break;
        }
        // Consuming ACTION_DOWN is what keeps the later MOVE and UP events coming to this
        // listener.
        return true;
    }

    /** Adds the close target, centred on the point that isNearDismissTarget measures, once per drag. */
    private void showDismissTarget() {
        if (service.closeButton != null) {
            return;
        }
        ImageButton target = new ImageButton(service);
        target.setImageResource(R.drawable.ic_pip_close);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0xFFE2202D);
        target.setBackground(bg);
        int size = service.dpToPx(48f);
        // Not touchable, so the target never takes the finger away from the window being dragged.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT
        );
        params.gravity = Gravity.TOP | Gravity.START;
        DisplayMetrics metrics = service.getResources().getDisplayMetrics();
        params.x = metrics.widthPixels / 2 - size / 2;
        // On a 1080 x 2000 px screen at density 2, size is 96, which places the target at (492,
        // 1760) with its centre at (540, 1808).
        params.y = metrics.heightPixels - service.dpToPx(96f) - size / 2;
        service.windowManager.addView(target, params);
        service.closeButton = target;
        service.closeButtonParams = params;
    }
}
