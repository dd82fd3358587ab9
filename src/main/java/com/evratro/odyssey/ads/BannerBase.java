/*
 * Creates one banner view on the UI thread the first time loadBanner runs, pins it to the bottom
 * of the activity, and passes its listener results to native code through onBannerShown.
 */
package com.evratro.odyssey.ads;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evratro.odyssey.MainActivity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

import d3.c_2;
import d3.i_2;
import d3.k_2;

public class BannerBase {
    @NotNull
    public AtomicBoolean active = new AtomicBoolean(true);
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private i_2 bannerView;

    public final native void onBannerHidden(boolean success);
    /**
     * Native methods with no Java body; the listener below calls onBannerShown to report each
     * outcome.
     */
    public final native void onBannerShown(int height, boolean success);

    public void loadBanner() {
        MainActivity activity = MainActivity.instance;
        activity.runOnUiThread(() -> {
            // The view is created only once; later calls reuse it.
            if (bannerView == null) {
                bannerView = new i_2(activity, new c_2() {
                    @Override
                    public void e() {
                        // On success the reported height is whatever the view's c() returns.
                        onBannerShown(bannerView.c(), true);
                    }

                    @Override
                    public void c(@NotNull k_2 error) {
                        // On failure the height is reported as 0 and success as false.
                        onBannerShown(0, false);
                    }
                });
                activity.addContentView(bannerView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            // This runs on every call, both the first and each repeat.
            bannerView.b();
        });
    }
}
