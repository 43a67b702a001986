/*
 * A media time bar drawn by hand: a rounded track, a lighter buffered segment, a played segment
 * filled with a two-colour gradient, and a round thumb. The player side pushes duration, position
 * and buffered position through the setters, and each one triggers a redraw. During a drag,
 * scrubPosition replaces position in drawing, and outside updates to position are ignored. Touch
 * down and move update each listener's control view; up or cancel ends the drag and reports the
 * final position through onScrubStop.
 */
package com.rennedor.app.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.ranges.RangesKt;

import unnamed.aa5;
import unnamed.b15;
import unnamed.dn3;
import unnamed.on3;

public final class GradientTimeBar extends View implements b15 {
    public final float barHeight;
    public final float scrubberRadius;
    public final float scrubberDraggingRadius;
    public final int viewHeight;
    /**
     * Equal to the dragging radius, so the enlarged thumb still fits at either end of the bar.
     */
    public final float horizontalPadding;
    /**
     * duration, position, bufferedPosition and scrubPosition share one time unit, set by whatever
     * calls the setters.
     */
    public long duration;
    public long position;
    public long bufferedPosition;
    public long scrubPosition;
    public boolean scrubbing;

    public final Paint unplayedPaint;
    public final Paint bufferedPaint;
    public final Paint playedPaint;
    public final Paint scrubberPaint;

    public final RectF barRect;
    /**
     * A set ignores duplicate listeners, and the copy-on-write array lets a listener be added
     * while a touch event is iterating.
     */
    public final CopyOnWriteArraySet<dn3> listeners;

    public GradientTimeBar(Context context) {
        this(context, null, 0);
    }

    public GradientTimeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTimeBar(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);

        float density = context.getResources().getDisplayMetrics().density;
        this.barHeight = 4f * density;
        this.scrubberRadius = 7f * density;
        this.scrubberDraggingRadius = 10f * density;
        // A fixed 32dp height; onMeasure ignores the height spec.
        this.viewHeight = (int)(32f * density);
        this.horizontalPadding = this.scrubberDraggingRadius;

        this.unplayedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.unplayedPaint.setColor(0x33FFFFFF); // semi-transparent white

        this.bufferedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bufferedPaint.setColor(0x55FFFFFF); // more visible white

        this.playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Gradient will be set in onDraw

        this.scrubberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.scrubberPaint.setColor(0xFFF77937);

        this.barRect = new RectF();
        this.listeners = new CopyOnWriteArraySet<>();
    }

    public void setKeyCountIncrement(int v) {
    }

    public void setKeyTimeIncrement(long v) {
    }

    @Override
    public final void setAdGroupTimesMs(long[] adGroupTimesMs, boolean[] playedAdGroups, int adGroupCount) {
        // No ad markers needed
    }

    @Override
    public final void addListener(dn3 listener) {
        this.listeners.add(listener);
    }

    @Override
    public void setPosition(long position) {
        // Ignored during a drag, so playback updates do not pull the thumb away from the finger.
        if (!this.scrubbing) {
            this.position = position;
            this.invalidate();
        }
    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        this.invalidate();
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        RectF barRect = this.barRect;
        // Before the first layout the bar rect is empty, so nothing is drawn.
        if (barRect.width() <= 0f) {
            return;
        }
        long pos = this.scrubbing ? this.scrubPosition : this.position;
        // Example: duration 200000 and position 50000 give 0.25. Values past the end clamp to 1,
        // and a zero duration gives 0.
        float pFrac = this.duration > 0L
                ? RangesKt.coerceIn((float)pos / (float)this.duration, 0f, 1f)
                : 0f;
        float bFrac = this.duration > 0L
                ? RangesKt.coerceIn((float)this.bufferedPosition / (float)this.duration, 0f, 1f)
                : 0f;

        float radius = this.barHeight / 2f;
        canvas.drawRoundRect(barRect, radius, radius, this.unplayedPaint);
        if (bFrac > 0f) {
            RectF bufRect = new RectF(barRect.left, barRect.top, barRect.left + barRect.width() * bFrac, barRect.bottom);
            canvas.drawRoundRect(bufRect, radius, radius, this.bufferedPaint);
        }
        if (pFrac > 0f) {
            RectF playRect = new RectF(barRect.left, barRect.top, barRect.left + barRect.width() * pFrac, barRect.bottom);
            // The gradient spans only the played length, so its full colour range always stretches
            // across the played part. A new shader is made on each draw.
            Shader sh = new LinearGradient(barRect.left, 0f, barRect.left + barRect.width() * pFrac, 0f, 0xFFE50054, 0xFFF77937, Shader.TileMode.CLAMP);
            this.playedPaint.setShader(sh);
            canvas.drawRoundRect(playRect, radius, radius, this.playedPaint);
        }
        // The thumb appears only once a duration is known. It sits at the played fraction and is
        // larger while dragging.
        if (this.duration > 0L) {
            float cx = barRect.left + barRect.width() * pFrac;
            float cy = (barRect.top + barRect.bottom) / 2f;
            float sr = this.scrubbing ? this.scrubberDraggingRadius : this.scrubberRadius;
            canvas.drawCircle(cx, cy, sr, this.scrubberPaint);
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        float cy = (b - t) / 2f;
        float bh = this.barHeight;
        float hp = this.horizontalPadding;
        // Example at density 2 in a 600x64 view: padding 20, so the bar runs from x 20 to 580 and
        // from y 28 to 36, centred on y 32.
        this.barRect.set(hp, cy - bh / 2f, (float)(r - l) - hp, cy + bh / 2f);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        this.setMeasuredDimension(w, this.viewHeight);
    }

    @Override
    public long getPreferredUpdateDelay() {
        return 50L;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // With no positive duration every touch outside a drag returns false, so the parent can
        // handle it.
        if (this.duration > 0L || this.scrubbing) {
            float x = event.getX();
            CopyOnWriteArraySet<dn3> listeners;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    this.scrubbing = true;
                    ViewParent parent = this.getParent();
                    if (parent != null) {
                        // Stops a parent such as a scrolling container from taking over the drag;
                        // the flag is released on up or cancel.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    // x is clamped to the bar, then mapped linearly. With the bar at 20..580 and a
                    // duration of 200000, x=300 gives 280/560*200000 = 100000; a touch left of 20
                    // gives 0.
                    this.scrubPosition = (long)((RangesKt.coerceIn(x, this.barRect.left, this.barRect.right) - this.barRect.left) / this.barRect.width() * this.duration);
                    listeners = this.listeners;
                    for (dn3 listener : listeners) {
                        long position = this.scrubPosition;

                        on3 controlView = listener.controlView;

                        // On touch down this sets the control view's scrubbing flag, writes the
                        // formatted time and cancels its hide timer directly, instead of going
                        // through a listener callback.
                        controlView.scrubbing = true;

                        TextView positionView = controlView.positionView;
                        if (positionView != null) {
                            positionView.setText(aa5.getStringForTime(controlView.formatBuilder, controlView.formatter, position));
                        }

                        controlView.hideTimer.cancel();
                    }

                    this.invalidate();
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (this.scrubbing) {
                        this.scrubbing = false;
                        // Tells listeners whether the gesture was aborted rather than finished.
                        boolean canceled = event.getAction() == MotionEvent.ACTION_CANCEL;
                        ViewParent parent = this.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        }
                        listeners = this.listeners;
                        for (dn3 listener : listeners) {
                            listener.onScrubStop(this.scrubPosition, canceled);
                        }
                        this.invalidate();
                        return true;
                    }
                    // Up, cancel or move without an active drag falls through to return false.
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (this.scrubbing) {
                        this.scrubPosition = (long)((RangesKt.coerceIn(x, this.barRect.left, this.barRect.right) - this.barRect.left) / this.barRect.width() * this.duration);
                        listeners = this.listeners;
                        for (dn3 listener : listeners) {
                            long position = this.scrubPosition;
                            on3 controlView = listener.controlView;

                            TextView positionView = controlView.positionView;
                            if (positionView != null) {
                                positionView.setText(aa5.getStringForTime(controlView.formatBuilder, controlView.formatter, position));
                            }
                        }

                        this.invalidate();
                        return true;
                    }
                    break;
            }
        }
        return false;

    }
}
