/*
 * Checks local music from pick to close: the list screen, the player kept on MyApplication, the
 * music bar on MainActivity, and the wrap-around of next and previous. Setup creates two mp3 files
 * and one text file in the public music folder. It registers each path with ShadowMediaPlayer, so
 * playback and completion run on Robolectric's clock. Playback state is read straight from the
 * application's currentMusic and mediaPlayer fields, which the tests reset when they change them.
 */
package com.zalbedor.gz2003.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.AppTest;
import com.zalbedor.gz2003.MyApplication;
import com.zalbedor.gz2003.entity.MusicBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MusicTest extends AppTest {
    private MyApplication player;
    private MusicBean first;
    private MusicBean second;

    @Before
    public void placeMusic() throws Exception {
        player = MyApplication.getInstance();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        dir.mkdirs();
        for (String name : new String[]{"first.mp3", "second.mp3", "notes.txt"}) {
            File file = new File(dir, name);
            file.createNewFile();
            // MediaInfo(10000, 0) gives each file a duration of 10000 ms and a preparation delay
            // of 0 ms.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
        }
        first = new MusicBean("first", new File(dir, "first.mp3").getAbsolutePath());
        second = new MusicBean("second", new File(dir, "second.mp3").getAbsolutePath());
    }

    private String playing() {
        return player.currentMusic == null ? null : player.currentMusic.getName();
    }

    @Test
    public void pickPlayControlAndClose() throws Exception {
        MainActivity activity = start(MainActivity.class);
        assertEquals(View.GONE, activity.viewBinding.musicBar.getVisibility());
        activity.viewBinding.localMusic.performClick();
        answer(activity, true);
        LocalMusicActivity list = (LocalMusicActivity) follow(activity);
        ListView songs = list.viewBinding.musicListView;
        // Only the two mp3 files are expected in the list; notes.txt is left out.
        assertEquals(2, songs.getAdapter().getCount());
        // Position 1 is the second song, so the list is expected in the order first, second;
        // picking one finishes the list screen.
        songs.performItemClick(null, 1, 1);
        assertTrue(list.isFinishing());
        assertEquals("second", playing());

        reopen(activity);
        assertEquals(View.VISIBLE, activity.viewBinding.musicBar.getVisibility());
        assertEquals("second", activity.viewBinding.tvMusicName.getText().toString());
        idleFor(2000);
        activity.viewBinding.ivMusicPlay.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        idleFor(3000);
        activity.viewBinding.ivMusicPlay.performClick();
        // Pausing after 2000 ms and resuming 3000 ms later must keep the same song.
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals("second", playing());
        // second is last, so next wraps round to first, and previous from first wraps back to
        // second.
        activity.viewBinding.musicNext.performClick();
        assertEquals("first", playing());
        activity.viewBinding.musicPrevious.performClick();
        assertEquals("second", playing());

        // 11000 ms outruns the 10000 ms track, so completion is expected to move on to the next
        // song, first, and update the bar.
        idleFor(11000);
        assertEquals("first", playing());
        assertEquals("first", activity.viewBinding.tvMusicName.getText().toString());

        activity.viewBinding.musicClose.performClick();
        idle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PublicDialog"))
                .requireView().findViewById(R.id.confirm).performClick();
        // Confirming the PublicDialog is expected to hide the bar and release the player, leaving
        // mediaPlayer null.
        assertEquals(View.GONE, activity.viewBinding.musicBar.getVisibility());
        assertNull(player.mediaPlayer);
    }

    @Test
    public void localMusicStaysClosedWithoutStorage() {
        MainActivity activity = start(MainActivity.class);
        activity.viewBinding.localMusic.performClick();
        answer(activity, false);
        // Drains every started intent; none may name a component, so no screen of the app opens
        // while implicit intents are still allowed.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
    }

    @Test
    public void nextAndPreviousGoRoundTheListEnds() {
        // With no list set, playNext is expected to return false.
        assertFalse(player.playNext());
        player.musicList = new ArrayList<>(Arrays.asList(first, second));
        player.playMusic(second, 0);
        assertTrue(player.playNext());
        assertEquals("first", playing());
        assertTrue(player.playPrevious());
        assertEquals("second", playing());
        // Undoes the playback and the list set above.
        player.releaseMusic();
        player.musicList = null;
    }
}
