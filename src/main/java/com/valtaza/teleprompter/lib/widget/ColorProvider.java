/*
 * Returns a new list of nine hex color strings on each call, starting with #FFFFFF, the same value
 * TpPrefUtil uses as the default font color.
 */
package com.valtaza.teleprompter.lib.widget;

import java.util.ArrayList;
import java.util.List;

public class ColorProvider {
    public static List<String> getColors() {
        List<String> colors = new ArrayList<>();
        colors.add("#FFFFFF");
        colors.add("#D0B5A4");
        colors.add("#F5C6BF");
        colors.add("#FA8EA5");
        colors.add("#A5201B");
        colors.add("#B17DD2");
        colors.add("#5FBC8F");
        colors.add("#F8E69C");
        colors.add("#D1A0A3");
        return colors;
    }
}
