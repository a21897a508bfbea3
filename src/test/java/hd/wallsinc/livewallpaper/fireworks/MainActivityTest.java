/*
 * Drives MainActivity under Robolectric and checks its rating prompt, home grid, drawer, menu
 * links, live-wallpaper buttons and banner. Every test starts through start, which writes the
 * launch counter under KEY_RATE first, because the activity reads it while being created. Links
 * are read back through click from the shadow's queue of started activities, and each read uses up
 * one intent.
 */
package hd.wallsinc.livewallpaper.fireworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hd.wallsinc.livewallpaper.fireworks.adapter.HomeAdapter;
import hd.wallsinc.livewallpaper.fireworks.model.HDWallsInc;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The prefix of every store link the app builds. Adding a NINE_APPS suffix gives one app's
     * market link, for example fireworks gives this app's own page.
     */
    private static final String STORE = "market://details?id=hd.wallsinc.livewallpaper.";
    /**
     * The package suffixes after hd.wallsinc.livewallpaper. that the home grid must hold, each
     * exactly once.
     */
    private static final Set<String> NINE_APPS = new HashSet<>(Arrays.asList("electricity", "mechanical.gear",
            "fireworks", "water", "water.stones", "rosepetals", "rain", "mechanical", "phoneelectricity"));

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Constant.SHAREPREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * A counter of 1 means a first launch, which shows no rate prompt, and 2 means a later launch,
     * which does.
     */
    private static MainActivity start(int launchCounter) {
        prefs().edit().putInt(Constant.KEY_RATE, launchCounter).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each click sees only what it
     * started, or null when nothing started.
     */
    private static Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOwnStorePage(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE + "fireworks", intent.getDataString());
    }

    /**
     * After a start with counter 2, the prompt is up and KEY_RATE reads 1 again. Rate opens this
     * app's own page and closes the dialog, and Later closes it without starting anything.
     */
    @Test
    public void ratePromptShowsOnLaterLaunchesOnly() {
        start(1);
        assertNull(ShadowDialog.getLatestDialog());

        MainActivity activity = start(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, prefs().getInt(Constant.KEY_RATE, 0));
        dialog.findViewById(R.id.btnRate).performClick();
        assertOwnStorePage(shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isShowing());

        // The counter is rewritten before every start, so starting with 2 again raises a new
        // prompt.
        activity = start(2);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnLater).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void homeGridShowsTheNineAppsEachOpeningItsStorePage() {
        MainActivity activity = start(1);
        RecyclerView recycler = activity.findViewById(R.id.recyclerHome);
        // Three columns for the nine tiles.
        assertEquals(3, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        HomeAdapter adapter = (HomeAdapter) recycler.getAdapter();
        assertEquals(9, adapter.getItemCount());

        Set<String> opened = new HashSet<>();
        for (int position = 0; position < 9; position++) {
            // Each position gets its own bound holder, and a click on its llApp starts that
            // entry's store page. Collecting the suffixes in a set checks that the nine positions
            // open nine different apps.
            HomeAdapter.ViewHolder holder = adapter.createViewHolder(recycler, 0);
            adapter.bindViewHolder(holder, position);
            holder.itemView.findViewById(R.id.llApp).performClick();
            opened.add(shadowOf(activity).getNextStartedActivity().getDataString().replace(STORE, ""));
        }
        assertEquals(NINE_APPS, opened);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyOrderOfCreateAppHoldsTheNineAppsOnce() throws Exception {
        MainActivity activity = start(1);
        // The list is read by reflection once, before the 200 calls, so the test counts on
        // getListApp adding nine entries to that same list each time.
        Field field = MainActivity.class.getDeclaredField("listHDWallsIncRandom");
        field.setAccessible(true);
        List<HDWallsInc> shown = (List<HDWallsInc>) field.get(activity);
        for (int i = 0; i < 200; i++) {
            activity.getListApp();
        }

        Set<String> orders = new HashSet<>();
        // The size must be a multiple of nine, or subList throws on the last slice.
        for (int from = 0; from < shown.size(); from += 9) {
            Set<String> apps = new HashSet<>();
            String order = "";
            for (HDWallsInc app : shown.subList(from, from + 9)) {
                apps.add(app.getDetails().replace("hd.wallsinc.livewallpaper.", ""));
                // The joined package names identify an order, so two slices in the same order give
                // the same string.
                order += app.getDetails();
            }
            assertEquals(NINE_APPS, apps);
            orders.add(order);
        }
        // Exactly eight distinct orders must appear. If the orders were equally likely, the chance
        // of 200 calls missing a given one would be (7/8)^200, about 2.5e-12.
        assertEquals(8, orders.size());
    }

    // No window draws here, so the drawer's slide is run to its end by hand.
    private static void settle(DrawerLayout drawer) {
        // Advancing the clock a second carries the slide past its end. computeScroll then puts the
        // drawer where that time says, and idle runs whatever that posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuButtonOpensAndClosesTheDrawer() {
        MainActivity activity = start(1);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout_fragment);
        activity.findViewById(R.id.btnLeftMenu).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(activity.findViewById(R.id.side_bar)));
        activity.findViewById(R.id.btnLeftMenu).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(activity.findViewById(R.id.side_bar)));
    }

    @Test
    public void rateOpensTheOwnStorePage() {
        MainActivity activity = start(1);
        // Both the drawer's lil2 entry and btnRateApp lead to this app's own store page.
        assertOwnStorePage(click(activity, R.id.lil2));
        assertOwnStorePage(click(activity, R.id.btnRateApp));
    }

    @Test
    public void storePageFallsBackToTheWebWhereNoStoreAppIsThere() {
        MainActivity activity = start(1);
        // With checking on, starting an intent that nothing resolves throws, so the market: intent
        // fails. Only the web link, given a ResolveInfo, can then start, which exercises the
        // fallback in UtilsApp.goToAppInStore.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        assertEquals(web.getData(), click(activity, R.id.btnRateApp).getData());
    }

    @Test
    public void shareSendsTheStoreLinkThroughTheChooser() {
        // lil3 wraps an ACTION_SEND in a chooser, so the share intent is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = click(start(1), R.id.lil3);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=hd.wallsinc.livewallpaper.fireworks",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutOpensItsOwnScreenWithItsText() {
        Intent intent = click(start(1), R.id.lil4);
        // The about activity is built from the intent that lil4 sent. The first two children of
        // its layout root must be the about text and then the disclaimer.
        AboutDisclaimeActivity about = Robolectric.buildActivity(AboutDisclaimeActivity.class, intent).setup().get();
        ViewGroup content = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.about_text), ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals(about.getString(R.string.disclaimer), ((TextView) content.getChildAt(1)).getText().toString());
    }

    /**
     * Checks that a wallpaper button opens the system preview for VideoLiveWallPaper. The
     * preferences are checked after the click, so the button must already have stored its video
     * under KEY_VIDEO by then.
     */
    private static void assertLiveWallpaperSet(int button, String video) {
        Intent preview = click(start(1), button);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        ComponentName wallpaper = preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoLiveWallPaper.class.getName(), wallpaper.getClassName());
        assertEquals(video, prefs().getString(Constant.KEY_VIDEO, null));
    }

    @Test
    public void firstLiveWallpaperButtonSetsVideoOne() {
        assertLiveWallpaperSet(R.id.btnLive1, "video1.mp4");
    }

    @Test
    public void secondLiveWallpaperButtonSetsVideoTwo() {
        assertLiveWallpaperSet(R.id.btnChoise, "video2.mp4");
    }

    @Test
    public void oneBannerIsShownInTheBannerLayoutOfTheOpenScreen() {
        MainActivity activity = start(1);
        // A second MainActivity goes through its whole life first, and nothing it does on leaving
        // may remove the first activity's banner. After loadADS and the posted work on the main
        // looper, bannerAdLayout must hold exactly one view.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        activity.loadADS();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.bannerAdLayout)).getChildCount());
    }
}
