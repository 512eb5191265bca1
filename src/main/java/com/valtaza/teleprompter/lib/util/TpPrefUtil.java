/*
 * Persists teleprompter settings through SPUtils in a preferences file named "teleprompter": font
 * size, font color string, scroll speed, and the floating window's size and position. Each setting
 * has a matching save and get pair keyed by the Key constants. The size and position object is
 * stored as a JSON string via GsonUtils and parsed back on read.
 */
package com.valtaza.teleprompter.lib.util;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valtaza.teleprompter.lib.bean.FloatSizePos;

/**
 * 提词器设置（字号、字体颜色、滚速、悬浮窗尺寸位置）的本地存储工具类。
 */
public class TpPrefUtil {
    interface Key {
        String font_size = "font_size";
        String font_color = "font_color";
        String scroll_speed = "scroll_speed";
        String main_float_size_pos = "main_float_size_pos";
    }

    /**
     * One shared instance backs every method, so all settings land in the same file.
     */
    private static final SPUtils sSpUtils = SPUtils.getInstance("teleprompter");

    public static void saveFontSize(int fontSize) {
        sSpUtils.put(Key.font_size, fontSize);
    }

    public static int getFontSize() {
        // An unsaved font size reads as 20, the same fallback the scroll speed uses.
        return sSpUtils.getInt(Key.font_size, 20);
    }

    public static void saveFontColor(String fontColor) {
        sSpUtils.put(Key.font_color, fontColor);
    }

    public static String getFontColor() {
        return sSpUtils.getString(Key.font_color, "#FFFFFF");
    }

    public static void saveScrollSpeed(int speed) {
        sSpUtils.put(Key.scroll_speed, speed);
    }

    public static int getScrollSpeed() {
        return sSpUtils.getInt(Key.scroll_speed, 20);
    }

    public static void saveMainFloatSizePos(FloatSizePos floatSizePos) {
        sSpUtils.put(Key.main_float_size_pos, GsonUtils.toJson(floatSizePos));
    }

    public static FloatSizePos getMainFloatSizePos() {
        // Reads the stored JSON string with no fallback value and hands it to Gson to rebuild the
        // object.
        return GsonUtils.fromJson(sSpUtils.getString(Key.main_float_size_pos), FloatSizePos.class);
    }
}
