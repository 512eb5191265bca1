/*
 * Vertical scroll view that scrolls itself one pixel at a time on a repeating delayed task,
 * reporting start and stop to a listener. autoScroll starts or stops the task, reset returns to
 * the top and stops, and the task ends itself at the bottom. setSpeed takes effect from the next
 * repost, so it can change the pace while scrolling.
 */
package com.valtaza.teleprompter.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class AutoScrollView extends NestedScrollView {
    private static final int DEF_SPEED = 20;

    /**
     * Delay in milliseconds between one-pixel steps; at 20 the text rises about 50 pixels per
     * second.
     */
    private long speed = DEF_SPEED;
    private boolean isScroll = false;
    private IListener listener;

    /**
     * Running ticks do not notify the listener; only reaching the bottom does, with false, so the
     * play button can reset.
     */
    private Runnable taskScroll = new Runnable() {
        @Override
        public void run() {
            if (!isScrollToBottom()) {
                scrollTo(0, getScrollY() + 1);
                postDelayed(this, getSpeed());
                isScroll = true;
            } else {
                isScroll = false;
                onScrollChanged();
            }
        }
    };

    public AutoScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoScrollView(Context context) {
        this(context, null);
    }

    public AutoScrollView(Context context, AttributeSet attrs) {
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
            // Starting at the bottom rewinds to the top first, so play restarts the text.
            if (isScrollToBottom()) {
                scrollTo(0, 0);
            }
            // Clearing any pending run first keeps two repost chains from running together at
            // double pace.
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
        // Also true when the content fits without scrolling.
        return !canScrollVertically(1);
    }

    public boolean isScroll() {
        return isScroll;
    }

    private void onScrollChanged() {
        if (listener != null) {
            listener.onScrollStatusChanged(isScroll);
        }
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public interface IListener {
        void onScrollStatusChanged(boolean isScroll);
    }
}
