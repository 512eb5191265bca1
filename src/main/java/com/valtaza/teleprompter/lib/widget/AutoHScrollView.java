/*
 * Horizontal scroll view that scrolls itself one pixel at a time on a repeating delayed task,
 * reporting start and stop to a listener. autoScroll starts or stops the task, reset returns to
 * the left edge and stops, and the task ends itself at the right edge. Its listener field uses the
 * interface declared in AutoScrollView.
 */
package com.valtaza.teleprompter.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class AutoHScrollView extends HorizontalScrollView {
    private static final int DEF_SPEED = 20;

    /**
     * Delay in milliseconds between one-pixel steps, so a larger value scrolls slower; at 20 the
     * view moves about 50 pixels per second.
     */
    private long speed = DEF_SPEED;
    private boolean isScroll = false;
    private AutoScrollView.IListener listener;

    /**
     * Each run moves one pixel right and reposts itself; running ticks do not notify the listener,
     * only the final stop at the right edge does, with false.
     */
    private Runnable taskScroll = new Runnable() {
        @Override
        public void run() {
            if (!isScrollToBottom()) {
                scrollTo(getScrollX() + 1, 0);
                postDelayed(this, getSpeed());
                isScroll = true;
            } else {
                isScroll = false;
                onScrollChanged();
            }
        }
    };

    public AutoHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoHScrollView(Context context) {
        this(context, null);
    }

    public AutoHScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void autoScroll(boolean start) {
        if (start) {
            // Starting while already at the end first rewinds to the left edge, so pressing play
            // again restarts the text.
            if (isScrollToBottom()) {
                scrollTo(0, 0);
            }
            // Removing any pending run first keeps a repeated start from running two chains at
            // once, which would double the pace.
            removeCallbacks(taskScroll);
            postDelayed(taskScroll, getSpeed());
            isScroll = true;
        } else {
            removeCallbacks(taskScroll);
            isScroll = false;
        }
        onScrollChanged();
    }

    public void reset() {
        scrollTo(0, 0);
        removeCallbacks(taskScroll);
        isScroll = false;
        onScrollChanged();
    }

    private boolean isScrollToBottom() {
        // Also true when the content fits without scrolling, in which case the first tick stops at
        // once.
        return !canScrollHorizontally(1);
    }

    public boolean isScroll() {
        return isScroll;
    }

    private void onScrollChanged() {
        if (listener != null) {
            listener.onScrollStatusChanged(isScroll);
        }
    }

    public void setListener(AutoScrollView.IListener listener) {
        this.listener = listener;
    }

    public interface IListener {
        void onScrollStatusChanged(boolean isScroll);
    }
}
