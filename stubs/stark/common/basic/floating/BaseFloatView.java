// Stand-in for the unavailable stark.common.basic library (not served by any registry): a small working replacement with only the members this project calls.
package stark.common.basic.floating;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;

/**
 * A view shown over other apps through the WindowManager. The content view and its layout params
 * are created on the first show (content first, then params) and kept for later shows.
 */
public abstract class BaseFloatView {
    protected Context mContext;
    protected WindowManager mWindowManager;
    protected View mContentView;
    protected WindowManager.LayoutParams mLayoutParams;
    private boolean mShowing;

    public BaseFloatView() {
        mContext = Utils.getApp();
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    protected abstract View createContentView();

    protected abstract WindowManager.LayoutParams createLayoutParams();

    public void show() {
        if (mShowing) {
            return;
        }
        if (mContentView == null) {
            mContentView = createContentView();
            mLayoutParams = createLayoutParams();
        }
        mWindowManager.addView(mContentView, mLayoutParams);
        mShowing = true;
    }

    public void hide() {
        if (!mShowing) {
            return;
        }
        mWindowManager.removeView(mContentView);
        mShowing = false;
    }

    /**
     * Applies the current mLayoutParams to the shown window.
     */
    protected void updateViewLayoutParams() {
        if (mShowing) {
            mWindowManager.updateViewLayout(mContentView, mLayoutParams);
        }
    }
}
