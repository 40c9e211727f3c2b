/*
 * Keeps one application instance reachable statically and holds the current place plus a single
 * shared media player with its playlist. It registers with the default EventBus at create. A
 * posted RefreshPositionEvent then starts a one-shot location request, and on success that request
 * replaces the place and posts EventSetCitys. playMusic, playRelative and releaseMusic share
 * mediaPlayer and currentMusic; after a release, the next play builds a new player.
 */
package com.zalbedor.gz2003;

import android.app.Application;
import android.media.MediaPlayer;

import com.amap.api.location.AMapLocationClient;
import com.zalbedor.gz2003.entity.EventSetCitys;
import com.zalbedor.gz2003.entity.MusicBean;
import com.zalbedor.gz2003.entity.PoiBean;
import com.zalbedor.gz2003.entity.RefreshPositionEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.List;

/**
 * Holds what the pages share: the current location with its location service, and the music player.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate; static callers such as SharePreferenceUtils get null before then.
     */
    private static MyApplication instance;

    public MediaPlayer mediaPlayer;
    public MusicBean currentMusic;
    public List<MusicBean> musicList;
    /**
     * Starts as an empty place, so readers get null texts and zero coordinates until the first
     * successful fix.
     */
    private PoiBean myLocation = new PoiBean();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        EventBus.getDefault().register(this);
    }

    public PoiBean getMyLocation() {
        return myLocation;
    }

    /**
     * Asks for one fix; a successful one becomes the current location and EventSetCitys is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPosition(RefreshPositionEvent event) {
        try {
            AMapLocationClient client = new AMapLocationClient(this);
            client.setLocationListener(location -> {
                // Each event builds a new client, destroyed at its first callback, so every
                // refresh yields at most one fix.
                client.onDestroy();
                // Only error code 0 updates the place; any other code keeps the previous one and
                // posts nothing.
                if (location.getErrorCode() == 0) {
                    myLocation = new PoiBean(location.getAddress(), location.getAddress(), location.getCity(),
                            location.getLatitude(), location.getLongitude());
                    EventBus.getDefault().post(new EventSetCitys());
                }
            });
            client.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays music from position (ms) on the one player, which is created on first use.
     */
    public void playMusic(MusicBean music, int position) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                mediaPlayer.reset();
            }
            // Set before the data source, so after a failure currentMusic still names the entry
            // that failed to play.
            currentMusic = music;
            mediaPlayer.setDataSource(music.getPath());
            mediaPlayer.prepare();
            mediaPlayer.seekTo(position);
            mediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public boolean playPrevious() {
        return playRelative(-1);
    }

    public boolean playNext() {
        return playRelative(1);
    }

    /**
     * Plays the entry step places away from the current one, going round at the ends of musicList.
     */
    private boolean playRelative(int step) {
        if (musicList == null || musicList.isEmpty()) {
            return false;
        }
        int index = musicList.indexOf(currentMusic);
        // When currentMusic is not in the list, next starts at index 0 and previous at the last
        // entry.
        if (index < 0) {
            index = step > 0 ? -1 : 0;
        }
        // floorMod wraps both ways: with 5 entries, next from index 4 gives 0 and previous from 0
        // gives 4.
        playMusic(musicList.get(Math.floorMod(index + step, musicList.size())), 0);
        return true;
    }

    public void stopMusic() {
        if (mediaPlayer != null && currentMusic != null) {
            mediaPlayer.stop();
        }
    }

    public void releaseMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currentMusic = null;
    }
}
