/*
 * Checks the launcher entry. SplashActivity counts each launch under KEY_RATE, animates
 * textsplash, and after a wait starts MainActivity and finishes. The wait runs on real time, so
 * the tests sleep and poll instead of advancing Robolectric's clock. A splash that is paused and
 * stopped must start nothing until it is resumed.
 */
package hd.wallsinc.livewallpaper.fireworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherCountsTheLaunchAndOpensMainActivity() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Preferences start empty, so a single setup must leave a count of exactly 1.
        assertEquals(1, app.getSharedPreferences(Constant.SHAREPREFERENCES, Context.MODE_PRIVATE)
                .getInt(Constant.KEY_RATE, 0));
        assertEquals(1, shadowOf(splash.<View>findViewById(R.id.textsplash)).getAnimations().size());

        Intent next = null;
        // Polls every 100 ms for up to 10 s and stops at the first started activity. peek leaves
        // the intent in the queue.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).peekNextStartedActivity();
        }
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.findViewById(R.id.recyclerHome));
    }

    @Test
    public void leavingDuringTheWaitOpensNothingUntilTheUserReturns() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop();
        // Nothing may start during 3.5 s of being stopped. After the return, 5 s must be enough
        // for the start to happen.
        Thread.sleep(3500);
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        splash.restart().resume();
        Thread.sleep(5000);
        assertNotNull(shadowOf(splash.get()).peekNextStartedActivity());
    }
}
