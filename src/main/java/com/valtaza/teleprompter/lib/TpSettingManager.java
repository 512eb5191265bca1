/*
 * Keeps one process-wide settings object. It reads font size, colour, scroll speed and floating
 * window size and position from TpPrefUtil once, at construction, then serves them from memory.
 * Each setter returns early when the value is unchanged, otherwise stores it, persists it and
 * tells the single listener. setSizePos persists but notifies no one. The selected TaiciBean is
 * kept only in memory, and its callback is posted to the UI thread, while the other callbacks run
 * on the caller's thread.
 */
package com.valtaza.teleprompter.lib;

import com.blankj.utilcode.util.ThreadUtils;
import com.valtaza.teleprompter.lib.bean.FloatSizePos;
import com.valtaza.teleprompter.lib.db.TaiciBean;
import com.valtaza.teleprompter.lib.util.TpPrefUtil;

/**
 * 全局提词器设置管理，可通过该类进行设置参数的变更以及反映到UI即setting以及悬浮窗口view上
 */
public class TpSettingManager {

    private static TpSettingManager sInstance;

    /**
     * synchronized, so two threads making the first call at once still end with a single instance.
     */
    public synchronized static TpSettingManager getInstance() {
        if (sInstance == null) {
            sInstance = new TpSettingManager();
        }
        return sInstance;
    }

    /**
     * Preferences are read only here; values later written to TpPrefUtil by other code are not
     * picked up by this object.
     */
    private TpSettingManager() {
        fontSize = TpPrefUtil.getFontSize();
        fontColor = TpPrefUtil.getFontColor();
        scrollSpeed = TpPrefUtil.getScrollSpeed();
        sizePos = TpPrefUtil.getMainFloatSizePos();
    }

    /**
     * There is room for one listener only; setListener replaces any earlier one, and null turns
     * notifications off.
     */
    private IListener listener;
    private int fontSize;
    private String fontColor;
    private int scrollSpeed;
    private FloatSizePos sizePos;
    private TaiciBean selTaiciBean;

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        if (this.fontSize == fontSize) {
            return;
        }
        this.fontSize = fontSize;
        TpPrefUtil.saveFontSize(fontSize);
        notifyFontSizeChanged(fontSize);
    }

    private void notifyFontSizeChanged(int fontSize) {
        if (listener != null) {
            listener.onFontSizeChanged(fontSize);
        }
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        // Relies on the stored colour being non-null; a null argument compares unequal, so it is
        // stored, saved and sent to the listener.
        if (this.fontColor.equals(fontColor)) {
            return;
        }
        this.fontColor = fontColor;
        TpPrefUtil.saveFontColor(fontColor);
        notifyFontColorChanged(fontColor);
    }

    private void notifyFontColorChanged(String fontColor) {
        if (listener != null) {
            listener.onFontColorChanged(fontColor);
        }
    }

    public int getScrollSpeed() {
        return scrollSpeed;
    }

    public void setScrollSpeed(int scrollSpeed) {
        if (this.scrollSpeed == scrollSpeed) {
            return;
        }
        this.scrollSpeed = scrollSpeed;
        TpPrefUtil.saveScrollSpeed(scrollSpeed);
        notifySpeedChanged(scrollSpeed);
    }

    private void notifySpeedChanged(int scrollSpeed) {
        if (listener != null) {
            listener.onScrollSpeedChanged(scrollSpeed);
        }
    }

    public FloatSizePos getSizePos() {
        return sizePos;
    }

    public void setSizePos(FloatSizePos sizePos) {
        // With no current value the check always passes and the new value is stored, even when it
        // is null.
        if (this.sizePos != null && this.sizePos.equals(sizePos)) {
            return;
        }
        this.sizePos = sizePos;
        TpPrefUtil.saveMainFloatSizePos(sizePos);
    }

    public TaiciBean getSelTaiciBean() {
        return selTaiciBean;
    }

    public void setSelTaiciBean(TaiciBean taiciBean) {
        // Clearing works too: if a bean is selected, null compares unequal, so null is stored and
        // the listener gets null.
        if (this.selTaiciBean != null && this.selTaiciBean.equals(taiciBean)) {
            return;
        }
        this.selTaiciBean = taiciBean;
        notifyTaiciChanged(taiciBean);
    }

    private void notifyTaiciChanged(TaiciBean taiciBean) {
        if (listener != null) {
            // The listener is copied first, so the posted lambda calls the listener set at notify
            // time even if setListener changes it before the UI thread runs.
            IListener l = listener;
            ThreadUtils.runOnUiThread(() -> l.onSelTaiciChanged(taiciBean));
        }
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public interface IListener {
        void onFontSizeChanged(int fontSize);

        void onFontColorChanged(String fontColor);

        void onScrollSpeedChanged(int scrollSpeed);

        void onSelTaiciChanged(TaiciBean taiciBean);
    }
}
