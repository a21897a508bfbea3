/*
 * Gathers the static helpers that the screens call for store links and for the wallpaper's video.
 * goToApp and goToAppInStore open a market: link and fall back to the web link when no activity
 * can handle it. shareLinkGP sends that web link through a chooser. intentLink writes the video
 * name to the shared preferences that VideoLiveWallPaper reads when its surface is created, so it
 * has to run before the wallpaper engine starts.
 */
package hd.wallsinc.livewallpaper.fireworks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class UtilsApp {
    public static final String GAME_ID = Constant.KEY;
    public static final boolean TEST_MODE = false;
    public static final String BANNER_ADS = "banner";
    public static final String INTERSTITIAL_ADS = "video";

    private static final String LINK_MARKET = "market://details?id=";
    private static final String LINK_GP = "https://play.google.com/store/apps/details?id=";

    // Rate this application
    public static void goToApp(Context context) {
        goToAppInStore(context, context.getPackageName());
    }

    // Open the store page of a package, on the web where no store app handles market: links
    public static void goToAppInStore(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK_MARKET + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK_GP + packageName)));
        }
    }

    public static void shareLinkGP(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, LINK_GP + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }

    // Video that VideoLiveWallPaper plays
    public static void intentLink(Context context, String video) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Constant.SHAREPREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putString(Constant.KEY_VIDEO, video);
        // commit writes before it returns, unlike apply, so an engine that starts right after the
        // call already reads the new name.
        editor.commit();
    }
}
