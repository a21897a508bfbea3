// Stand-in for the ad SDK, which no registry here serves: only what the app calls, showing no real ads.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.services.banners.view.BannerPosition;

public class UnityBanners {
    private static IUnityBannerListener listener;
    private static View banner;

    // Takes the last banner away from the view that holds it.
    public static void destroy() {
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        banner = null;
    }

    public static void setBannerPosition(BannerPosition position) {
    }

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    // Hands the listener a placeholder banner: a solid bar with the word "Ad".
    public static void loadBanner(Activity activity, String placementId) {
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        banner = view;
        // The listener hears of the banner before loadBanner returns, unlike Unity Ads, which
        // loads banners in the background.
        if (listener != null) {
            listener.onUnityBannerLoaded(placementId, view);
        }
    }
}
