// Test-only stand-in: an empty class of SDK 36 that Robolectric 4.18.1's WallpaperManager shadow
// names, missing from android-all 15, so that WallpaperManager loads at SDK 35.
package android.app.wallpaper;

/**
 * Has no members, because the shadow only needs the type to resolve.
 */
public class WallpaperDescription {
}
