package com.evratro.odyssey.ads;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public class BannerBase {
    @NotNull
    public AtomicBoolean active = new AtomicBoolean(true);
    /**
     * A single thread, so scheduled tasks never overlap.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Native; calling before its library is loaded throws UnsatisfiedLinkError.
     */
    public final native void onBannerHidden(boolean success);
    public final native void onBannerShown(int height, boolean success);

    public void loadBanner() {
        throw null;
    }
}
