/*
 * Scans the public Music directory once in init and keeps the audio files it finds as MusicBean
 * entries, in sorted order. It then shows their names in a simple list, with the empty text
 * visible only when nothing matched. Tapping a row copies the whole list into MyApplication's
 * musicList and asks MyApplication to play the tapped entry from position 0. The screen then
 * finishes. The adapter rows, musics and the click position all share one index order, so the
 * position maps straight to a MusicBean.
 */
package com.zalbedor.gz2003.ui;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.MyApplication;
import com.zalbedor.gz2003.databinding.ActivityLocalMusicBinding;
import com.zalbedor.gz2003.entity.MusicBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Lists the audio files of the device's Music folder; a tap plays the picked one with the whole list
 * as the playlist and returns to the main screen.
 */
public class LocalMusicActivity extends BaseActivity<ActivityLocalMusicBinding> {

    /**
     * Extensions are compared after lowercasing with Locale.ROOT, so "Song.MP3" and "Song.mp3"
     * both match "mp3".
     */
    private static final List<String> AUDIO_TYPES = Arrays.asList("mp3", "m4a", "aac", "wav", "ogg", "flac", "amr");

    private final List<MusicBean> musics = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_local_music;
    }

    @Override
    public void init() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).listFiles();
        if (files != null) {
            // Sorting keeps the list order the same on every scan; listFiles gives no order of its
            // own.
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                // dot > 0 rejects names with no dot and names such as ".mp3" whose only dot comes
                // first. The display name drops only the last extension, so "a.b.mp3" is listed as
                // "a.b". Subfolders are not scanned.
                if (file.isFile() && dot > 0 && AUDIO_TYPES.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                    musics.add(new MusicBean(name.substring(0, dot), file.getAbsolutePath()));
                }
            }
        }
        List<String> names = new ArrayList<>();
        for (MusicBean music : musics) {
            names.add(music.getName());
        }
        viewBinding.musicListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        viewBinding.emptyText.setVisibility(musics.isEmpty() ? View.VISIBLE : View.GONE);
        viewBinding.musicListView.setOnItemClickListener((parent, view, position, id) -> {
            // The musicList is a new list holding the same beans, so MyApplication's playlist does
            // not share this activity's list object.
            MyApplication.getInstance().musicList = new ArrayList<>(musics);
            MyApplication.getInstance().playMusic(musics.get(position), 0);
            finish();
        });
    }
}
