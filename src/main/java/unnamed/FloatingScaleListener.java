/*
 * Receives each scale step from the ScaleGestureDetector that FloatingTouchListener feeds. It
 * multiplies the window width by the step's factor, clamps it to the service's bounds, derives the
 * height and pushes the new layout.
 */
package unnamed;

import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;

import com.rennedor.app.player.FloatingPlayerService;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/** The floating window's pinch listener: scales the width within its bounds, keeping 16:9. */
public final class FloatingScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private final WindowManager.LayoutParams lp;
    private final FloatingPlayerService service;
    private final View root;

    public FloatingScaleListener(WindowManager.LayoutParams lp, FloatingPlayerService service, View root) {
        this.lp = lp;
        this.service = service;
        this.root = root;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        lp.width = RangesKt.coerceIn(MathKt.roundToInt(lp.width * detector.getScaleFactor()), service.minWidthPx, service.maxWidthPx);
        // Integer division: a width of 1080 gives 9720 / 16 = 607.
        lp.height = lp.width * 9 / 16;
        service.windowManager.updateViewLayout(root, lp);
        // Returning true makes the detector measure the next factor from the current span.
        return true;
    }
}
