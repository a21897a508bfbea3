/*
 * Runs a live wallpaper that plays a bundled video. Each engine reads the asset name that
 * UtilsApp.intentLink saved, or video1.mp4 when none is saved, and plays it through a MediaPlayer
 * that draws onto the wallpaper surface. The player lives from onSurfaceCreated until
 * onSurfaceDestroyed or onDestroy, and both of those release it through releasePlayer. In between,
 * visibility changes only pause and resume it. mediaPlayer is null whenever no player is ready, so
 * every callback checks it first.
 */
package hd.wallsinc.livewallpaper.fireworks;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.IOException;

public class VideoLiveWallPaper extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {

        MediaPlayer mediaPlayer;

        // Plays the video that UtilsApp.intentLink stored, from the assets, looping and silent.
        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            String video = getSharedPreferences(Constant.SHAREPREFERENCES, MODE_PRIVATE)
                    .getString(Constant.KEY_VIDEO, "video1.mp4");
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(holder.getSurface());
            try {
                AssetFileDescriptor afd = getAssets().openFd(video);
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // The player no longer needs the descriptor once setDataSource has returned, so it
                // can be closed here.
                afd.close();
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(0, 0);
                // prepare blocks until the player is ready, which is why start can follow it
                // straight away.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
                // A missing or unreadable asset leaves mediaPlayer null, so the later visibility
                // and destroy callbacks do nothing.
                releasePlayer();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (mediaPlayer == null) {
                return;
            }
            if (visible) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            releasePlayer();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            releasePlayer();
        }

        private void releasePlayer() {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
