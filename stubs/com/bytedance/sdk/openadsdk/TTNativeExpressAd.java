// Stand-in for the CSJ (Pangle) ad SDK's TTNativeExpressAd, which no registry serves: a plain
// interface with only the member that com.lanrania.lib_ad.ext calls. It loads and shows no ads.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    /** The rendered express ad's view. */
    View getExpressAdView();
}
