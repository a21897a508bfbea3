/*
 * Shows a fixed about screen by inflating activity_about, whose first two text views hold the
 * about text and the disclaimer.
 */
package hd.wallsinc.livewallpaper.fireworks;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AboutDisclaimeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
