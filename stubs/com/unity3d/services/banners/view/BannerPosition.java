// Stand-in for the ad SDK, which no registry here serves: only what the app calls, showing no real ads.
package com.unity3d.services.banners.view;

/**
 * Holds one value, where Unity Ads has several.
 */
public enum BannerPosition { BOTTOM_CENTER }
