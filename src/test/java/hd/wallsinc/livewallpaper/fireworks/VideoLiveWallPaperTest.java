/*
 * Runs one VideoEngine through its callbacks by hand and checks the result on Robolectric's
 * MediaPlayer shadow. The engine must play the asset chosen through UtilsApp.intentLink, loop,
 * stay muted, pause while hidden, and be released with its surface.
 */
package hd.wallsinc.livewallpaper.fireworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoLiveWallPaperTest {

    @Test
    public void enginePlaysTheStoredVideoLoopingAndSilentAndPausesWhileHidden() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        UtilsApp.intentLink(app, "video2.mp4");
        // An asset's descriptor is told apart by where it starts in the apk.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
        final List<DataSource> played = new ArrayList<>();
        // Records every data source the player is given and answers each with an empty MediaInfo,
        // so preparing succeeds for any asset.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });

        VideoLiveWallPaper.VideoEngine engine =
                (VideoLiveWallPaper.VideoEngine) Robolectric.setupService(VideoLiveWallPaper.class).onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        // The host's calls are made in its order: create, then surface, then visible.
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onVisibilityChanged(true);
        // The field is package-private, so the test reads the player directly while it is still
        // set.
        MediaPlayer player = engine.mediaPlayer;

        AssetFileDescriptor video = app.getAssets().openFd("video2.mp4");
        // The first source must be video2.mp4's own slice of the apk, not the video1.mp4 default,
        // which shows that the stored name was read.
        assertEquals(DataSource.toDataSource(video.getFileDescriptor(), video.getStartOffset(), video.getLength()),
                played.get(0));
        video.close();
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        // setVolume(0, 0) shows as a left volume of exactly 0.
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);

        engine.onVisibilityChanged(false);
        assertFalse(player.isPlaying());
        engine.onVisibilityChanged(true);
        assertTrue(player.isPlaying());

        engine.onSurfaceDestroyed(holder);
        // release leaves the player in END, and the field is null afterwards, so later visibility
        // changes do nothing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(engine.mediaPlayer);
    }
}
