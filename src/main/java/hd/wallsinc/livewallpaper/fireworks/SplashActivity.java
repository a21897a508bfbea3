/*
 * Shows a fullscreen splash that adds one to the launch counter shared with MainActivity and plays
 * a slide-in animation. A background thread waits about three seconds, then finishes this screen
 * and opens MainActivity. Stopping the screen interrupts that thread; returning to it starts a
 * fresh wait.
 */
package hd.wallsinc.livewallpaper.fireworks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    private Thread mThread;
    private int rate = 0;
    private LinearLayout textsplash;
    private Animation frombottom;
    private SharedPreferences pre;
    private SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);

        pre = getSharedPreferences(Constant.SHAREPREFERENCES, MODE_PRIVATE);
        editor = pre.edit();

        // The counter rises only in onCreate, not on restart. Example: the first launch reads the
        // default 0 and stores 1.
        rate = checkRate();
        updateRate(rate+1);


        frombottom = AnimationUtils.loadAnimation(this,R.anim.frombottom);
        textsplash = findViewById(R.id.textsplash);
        textsplash.startAnimation(frombottom);
        mThread = new Thread(){
            @Override
            public void run() {
                super.run();
                    // Thirty sleeps of 100 ms make about 3000 ms. An interrupt (the splash was
                    // left) ends the wait without opening the main screen.
                    for(int i = 0 ; i< 3000 ; i = i + 100){
                        try {
                            sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    // finish and startActivity are called from the background thread; the
                    // no-animation flag skips the transition into MainActivity.
                    finish();
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
            }
        };
        mThread.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Interrupting wakes the sleeping loop, whose catch returns before MainActivity is opened.
        mThread.interrupt();
    }

    // Coming back starts the wait over, on a new thread.
    @Override
    protected void onRestart() {
        super.onRestart();
        // A Thread is a Runnable, so the new thread runs the old one's run body from the start, a
        // full three-second wait.
        mThread = new Thread(mThread);
        mThread.start();
    }

    public void updateRate(int number){
        editor.putInt(Constant.KEY_RATE,number);
        editor.commit();
    }

    public int checkRate(){
        // Defaults to 0 here, while MainActivity defaults the same key to 1.
        return pre.getInt(Constant.KEY_RATE,0);
    }



}
