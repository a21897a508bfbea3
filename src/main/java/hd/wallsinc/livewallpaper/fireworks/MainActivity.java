/*
 * Runs the home screen. It has a side drawer with rate, share and about entries, two buttons that
 * open the system live wallpaper picker on VideoLiveWallPaper, and a three-column grid of nine
 * HDWallsInc entries. The two buttons differ only in the video name each hands to
 * UtilsApp.intentLink. onCreate registers for Unity Ads and reads the launch counter that
 * SplashActivity writes under the same preferences key; when the counter is above 1 it shows a
 * rate dialog, then initData wires the clicks and builds the grid. Once Unity Ads reports a
 * placement ready, a banner is loaded and placed at the bottom of the screen.
 */
package hd.wallsinc.livewallpaper.fireworks;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.banners.view.BannerPosition;
import com.unity3d.services.core.misc.Utilities;
import com.unity3d.services.core.webview.WebView;

import hd.wallsinc.livewallpaper.fireworks.adapter.HomeAdapter;
import hd.wallsinc.livewallpaper.fireworks.adapter.ViewDialog;
import hd.wallsinc.livewallpaper.fireworks.model.HDWallsInc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Implements both Unity listener interfaces so that ad readiness and banner loading arrive as
 * callbacks on this activity.
 */
public class MainActivity extends AppCompatActivity implements IUnityAdsListener , IUnityBannerListener {

    private Button buttonShowMenu;
    private DrawerLayout mDrawerLayout;
    private LinearLayout mLeftMenu;

    //Item Rate
    private LinearLayout lilRate, lilShare, lilAbout;
    private Button btnLive1, btnChoise;

    /**
     * Opened in onCreate before checkRate runs, because checkRate and updateRateApp both read it.
     */
    private SharedPreferences pre;
    private SharedPreferences.Editor editor;
    /**
     * Holds the launch counter read at start-up; only values above 1 trigger the rate dialog.
     */
    private int checkrate = 1;

    // Recycler View
    private RecyclerView recyclerHome;

    private HomeAdapter homeAdapter;
    /**
     * Filled by getListApp in a fixed order; createApp's arrays index into it by that order.
     */
    private List<HDWallsInc> listHDWallsInc = new ArrayList<>();
    /**
     * The list handed to the adapter. createApp only appends to it, so it holds nine entries after
     * one getListApp call.
     */
    private List<HDWallsInc> listHDWallsIncRandom = new ArrayList<>();

    private Button btnRateApp;

    public WallpaperManager wallpaperManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        mDrawerLayout = findViewById(R.id.drawer_layout_fragment);
        mLeftMenu = findViewById(R.id.side_bar);
        buttonShowMenu = findViewById(R.id.btnLeftMenu);

        lilRate = findViewById(R.id.lil2);
        lilShare = findViewById(R.id.lil3);
        lilAbout = findViewById(R.id.lil4);

        btnLive1 = findViewById(R.id.btnLive1);
        btnChoise = findViewById(R.id.btnChoise);

        recyclerHome = findViewById(R.id.recyclerHome);
        btnRateApp = findViewById(R.id.btnRateApp);

        wallpaperManager = WallpaperManager.getInstance(this);

        WebView.setWebContentsDebuggingEnabled(true);

        // Registers for ad callbacks before initialising; onDestroy removes the listener again.
        UnityAds.addListener(this);
        loadADS();

        pre = getSharedPreferences(Constant.SHAREPREFERENCES, MODE_PRIVATE);

        // Show dialog rate application
        checkrate = checkRate();
        // Trace: on the first launch SplashActivity reads the default 0 and stores 1, so no dialog
        // shows. On the next launch it stores 2, the dialog shows, and the counter is reset to 1.
        // So each later launch again reaches 2 and shows the dialog.
        if (checkrate > 1) {
            new ViewDialog().showDialog(MainActivity.this);
            updateRateApp(1);
        }

        initData();

    }

    /**
     * Wires every click listener and then builds the grid; onCreate calls it only after the views
     * are found.
     */
    protected void initData() {

        buttonShowMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLeftMenu();
            }
        });

        lilRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilsApp.goToApp(MainActivity.this);
            }
        });

        lilShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilsApp.shareLinkGP(MainActivity.this);
            }
        });

        lilAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AboutDisclaimeActivity.class);
                startActivity(intent);
            }
        });

        btnRateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilsApp.goToApp(MainActivity.this);
            }
        });

        btnLive1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CHANGE_LIVE_WALLPAPER and its component extra exist from API 16 on, so on
                // older devices this button does nothing, not even show the ad.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    UnityAds.show(MainActivity.this, UtilsApp.INTERSTITIAL_ADS);
                    try {
                        // clear can throw IOException; it is only printed, and the picker still
                        // opens.
                        wallpaperManager.clear();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(
                            MainActivity.this, VideoLiveWallPaper.class));
                    // Called before startActivity, so the video name is set before the picker
                    // opens.
                    UtilsApp.intentLink(MainActivity.this,"video1.mp4");
                    startActivity(intent);

                }
            }
        });
        btnChoise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike btnLive1, this shows the interstitial before the version check, so the ad
                // is requested on any API level.
                UnityAds.show(MainActivity.this, UtilsApp.INTERSTITIAL_ADS);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    try {
                        wallpaperManager.clear();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(
                            MainActivity.this, VideoLiveWallPaper.class));
                    UtilsApp.intentLink(MainActivity.this,"video2.mp4");
                    startActivity(intent);
                }
            }
        });

        // Must run before the adapter is built, because the adapter is given listHDWallsIncRandom,
        // which is empty until createApp fills it.
        getListApp();
        // The adapter keeps the list it is given, which getListApp has just filled.
        homeAdapter = new HomeAdapter(listHDWallsIncRandom, MainActivity.this);
        recyclerHome.setAdapter(homeAdapter);
        recyclerHome.setHasFixedSize(true);
        // Three columns, so the nine entries form three rows.
        recyclerHome.setLayoutManager(new GridLayoutManager(this, 3));
    }

    // Show Dialog rate Application
    public int checkRate() {
        // A missing key yields 1, which does not trigger the rate dialog.
        return pre.getInt(Constant.KEY_RATE, 1);
    }

    public void updateRateApp(int number) {

        editor = pre.edit();
        editor.putInt(Constant.KEY_RATE, number);
        // commit writes synchronously on the UI thread and its boolean result is ignored.
        editor.commit();
    }

    // Get List Application
    public void getListApp() {

        // Only the source list is cleared; the shuffled list is left as it is.
        listHDWallsInc.clear();

        // The first constructor argument runs 1 to 9 in the same order as the adds below. These
        // are the numbers that createApp's arrays use as positions.
        HDWallsInc hdWallsIncElectricity = new HDWallsInc(1, "HD", R.drawable.ic_eletricity, "hd.wallsinc.livewallpaper.electricity");
        HDWallsInc hdWallsIncGear = new HDWallsInc(2, "HD", R.drawable.gear, "hd.wallsinc.livewallpaper.mechanical.gear");
        HDWallsInc hdWallsIncFireworks = new HDWallsInc(3, "HD", R.drawable.ic_firework, "hd.wallsinc.livewallpaper.fireworks");
        HDWallsInc hdWallsIncWater = new HDWallsInc(4, "HD", R.drawable.ic_autumn, "hd.wallsinc.livewallpaper.water");
        HDWallsInc hdWallsIncStones = new HDWallsInc(5, "HD", R.drawable.ic_stone, "hd.wallsinc.livewallpaper.water.stones");
        HDWallsInc hdWallsIncRosePetals = new HDWallsInc(6, "HD", R.drawable.ic_rose, "hd.wallsinc.livewallpaper.rosepetals");
        HDWallsInc hdWallsIncRain = new HDWallsInc(7, "HD", R.drawable.ic_rain, "hd.wallsinc.livewallpaper.rain");
        HDWallsInc hdWallsIncMechanical = new HDWallsInc(8, "HD", R.drawable.icon_mechanical, "hd.wallsinc.livewallpaper.mechanical");
        HDWallsInc hdWallsIncPhoneElectricity = new HDWallsInc(9, "HD", R.drawable.electricity2, "hd.wallsinc.livewallpaper.phoneelectricity");

        listHDWallsInc.add(hdWallsIncElectricity);
        listHDWallsInc.add(hdWallsIncGear);
        listHDWallsInc.add(hdWallsIncFireworks);
        listHDWallsInc.add(hdWallsIncWater);
        listHDWallsInc.add(hdWallsIncStones);
        listHDWallsInc.add(hdWallsIncRosePetals);
        listHDWallsInc.add(hdWallsIncRain);
        listHDWallsInc.add(hdWallsIncMechanical);
        listHDWallsInc.add(hdWallsIncPhoneElectricity);

        createApp();
    }

    /**
     * Appends to listHDWallsIncRandom one of several fixed orders of the nine entries. Each array
     * is a permutation of 1 to 9, and number-1 turns it into a 0-based index. So listHDWallsInc
     * must hold exactly these nine items in the order getListApp adds them; with fewer, get throws
     * IndexOutOfBoundsException.
     */
    public void createApp() {

        Random rand = new Random();

        // nextInt(8) returns 0 to 7 with equal chance, choosing which fixed order is appended.
        int num = rand.nextInt(8);
        if (num == 0) {
            // Example: num 0 first appends get(8-1), the eighth entry (mechanical), then get(0),
            // electricity, then get(6), rain. Orders 0 to 4 start with the eighth entry; orders 5
            // to 7 start with the first.
            int[] listCheckApp = {8, 1, 7, 5, 3, 4, 6, 2,9};
            for (int i = 0; i < 9; i++) {
                int number = listCheckApp[i];
                listHDWallsIncRandom.add(listHDWallsInc.get(number-1));
            }

        } else if (num == 1) {
            int[] listCheckApp = {8, 1, 3, 2, 5, 9, 7, 4, 6};
            for (int i = 0; i < 9; i++) {
                int number = listCheckApp[i];
                listHDWallsIncRandom.add(listHDWallsInc.get(number-1));
            }
        }else if(num == 2){
            int[] listCheckApp = {8, 7, 4, 9, 5, 3, 1, 2,6};
            for (int i = 0; i < 9; i++) {
                int number = listCheckApp[i];
                listHDWallsIncRandom.add(listHDWallsInc.get(number-1));
            }
        }else if(num == 3){
            int[] listCheckApp = {8, 6, 9, 7, 5, 4, 3, 2,1};
            for (int i = 0; i < 9; i++) {
                int number = listCheckApp[i];
                listHDWallsIncRandom.add(listHDWallsInc.get(number-1));
            }
        }else if(num == 4){
            int[] listCheckApp = {8, 9, 6, 5, 4, 1, 2, 3,7};
            for (int i = 0; i < 9; i++) {
                int number = listCheckApp[i];
                listHDWallsIncRandom.add(listHDWallsInc.get(number-1));
            }
        }else if(num == 5){
            int[] listCheckApp = {1, 7, 8, 5, 9, 6, 4, 3,2};
            for (int i = 0; i < 9; i++) {
                int number = listCheckApp[i];
                listHDWallsIncRandom.add(listHDWallsInc.get(number-1));
            }
        }else if(num == 6){
            int[] listCheckApp = {1, 8, 7, 3, 2, 6, 9, 5,4};
            for (int i = 0; i < 9; i++) {
                int number = listCheckApp[i];
                listHDWallsIncRandom.add(listHDWallsInc.get(number-1));
            }
        }else if(num == 7){
            int[] listCheckApp = {1, 2, 8, 4, 6, 9, 7, 5,3};
            for (int i = 0; i < 9; i++) {
                int number = listCheckApp[i];
                listHDWallsIncRandom.add(listHDWallsInc.get(number-1));
            }
        }else{
            int[] listCheckApp = {1, 2, 8, 4, 6, 9, 7, 5,3};
            for (int i = 0; i < 9; i++) {
                int number = listCheckApp[i];
                listHDWallsIncRandom.add(listHDWallsInc.get(number-1));
            }
        }
    }


    /**
     * Toggles the drawer: opens it if closed, closes it if open.
     */
    private void showLeftMenu() {
        if (mDrawerLayout.isDrawerOpen(mLeftMenu)) {
            mDrawerLayout.closeDrawer(mLeftMenu);
        } else {
            mDrawerLayout.openDrawer(mLeftMenu);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Removes the listener before the activity goes away, so Unity Ads callbacks stop reaching
        // this instance.
        UnityAds.removeListener(this);
        super.onDestroy();
    }

    // ADS
    @Override
    public void onUnityAdsReady(String s) {
        // The SDK may call this from another thread, so the banner work is posted to the UI
        // thread. It can fire once per ready placement, which is why showads destroys any earlier
        // banner first.
        Utilities.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                showads();
            }
        });
    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }

    @Override
    public void onUnityBannerLoaded(String s, View view) {
        ((ViewGroup) findViewById(R.id.bannerAdLayout)).removeView(view);
        ((ViewGroup) findViewById(R.id.bannerAdLayout)).addView(view);
    }

    @Override
    public void onUnityBannerClick(String s) {

    }

    @Override
    public void onUnityBannerUnloaded(String s) {

    }

    @Override
    public void onUnityBannerShow(String s) {

    }

    @Override
    public void onUnityBannerHide(String s) {

    }

    @Override
    public void onUnityBannerError(String s) {

    }

    /**
     * Starts Unity Ads with the game id and test flag. Both initialisation callbacks are empty, so
     * a failed start is silent, and readiness is only seen through onUnityAdsReady.
     */
    public void loadADS() {
        UnityAds.addListener(this);
        UnityAds.initialize(this, UtilsApp.GAME_ID, UtilsApp.TEST_MODE, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {

            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

            }
        });


    }

    /**
     * Destroys any current banner, then sets position and listener before loading, so
     * onUnityBannerLoaded receives the new view.
     */
    private void showads() {
        UnityBanners.destroy();
        UnityBanners.setBannerPosition(BannerPosition.BOTTOM_CENTER);
        UnityBanners.setBannerListener(this);
        UnityBanners.loadBanner(this, UtilsApp.BANNER_ADS);
    }

}
