// Stand-in for the ad SDK, which no registry here serves: only what the app calls, showing no real ads.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INTERNAL_ERROR }

    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    // The placement that the stand-in reports ready once initialised.
    private static final String READY_PLACEMENT = "video";
    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        // Completes at once on the caller's thread, unlike Unity Ads, which initialises in the
        // background.
        listener.onInitializationComplete();
        for (IUnityAdsListener each : listeners) {
            each.onUnityAdsReady(READY_PLACEMENT);
        }
    }

    /**
     * Shows nothing, unlike Unity Ads.
     */
    public static void show(Activity activity, String placementId) {
    }
}
