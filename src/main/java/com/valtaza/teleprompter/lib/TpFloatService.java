/*
 * Android service whose lifetime drives the floating TpFloatMainView: onCreate shows it, onDestroy
 * hides it, and the view's close callback calls stopSelf, which leads to onDestroy. The static
 * start and stop helpers send an explicit intent for this class.
 */
package com.valtaza.teleprompter.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.valtaza.teleprompter.lib.widget.TpFloatMainView;

public class TpFloatService extends Service {
    public static void start(Context context) {
        Intent intent = new Intent(context, TpFloatService.class);
        context.startService(intent);
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, TpFloatService.class);
        context.stopService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started and never bound, so binding yields no interface.
        return null;
    }

    TpFloatMainView mTpFloatView;

    @Override
    public void onCreate() {
        super.onCreate();
        showTpFloatView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideTpFloatView();
    }

    private void showTpFloatView() {
        // The view is created once per service instance; each later show call reuses the same
        // object and listener.
        if (mTpFloatView == null) {
            mTpFloatView = new TpFloatMainView();
            mTpFloatView.setListener(new TpFloatMainView.IListener() {
                @Override
                public void onClose() {
                    // Closing from the view stops the service, and onDestroy then hides the view.
                    TpFloatService.this.stopSelf();
                }
            });
        }
        mTpFloatView.show();
    }

    private void hideTpFloatView() {
        if (mTpFloatView != null) {
            mTpFloatView.hide();
        }
    }
}
