// Stand-in for the unavailable stark.common.basic library (not served by any registry): a small working replacement with only the members this project calls.
package stark.common.basic.utils;

import android.content.Context;

public class DensityUtil {
    /**
     * Screen width in pixels.
     */
    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Screen height in pixels.
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
