/*
 * Hosts the main screen: a five-page ViewPager2 driven by a custom bottom tab bar, plus a mini
 * music bar that controls the shared player in MyApplication. Tab clicks go through switchTab,
 * which requires fine-location permission before showing pages 1 and 3, and then call selectTab to
 * highlight the tab and move the pager. The music buttons and onResume start a main-thread Handler
 * tick with message code 1. That tick refreshes the progress and track name each second and moves
 * on to the next track near the end. onPause, onDestroy and the close dialog cancel the tick, and
 * onDestroy also stops and releases the player.
 */
package com.zalbedor.gz2003.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import b.m.a.d.PermissionConstants;
import b.m.a.d.PermissionHelper;

import com.cbd.zhijiaodaoh.R;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zalbedor.gz2003.MyApplication;
import com.zalbedor.gz2003.databinding.ActivityMainBinding;
import com.zalbedor.gz2003.dialog.DialogExit;
import com.zalbedor.gz2003.dialog.PublicDialog;
import com.zalbedor.gz2003.entity.IDialogCallBack;
import com.zalbedor.gz2003.net.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding>  implements OnLoadMoreListener {

    /**
     * Filled once in viewPagerSet and handed by reference to MyPagerAdapter, so the adapter reads
     * this same list.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    @Override
    public boolean isUserADControl(){
        return true;
    }
    @Override
    public int initContentView(Bundle savedInstanceState){
        return R.layout.activity_main;
    }

    /**
     * Wires the music bar and tab bar, then builds the pager. viewPagerSet already selects page 0
     * through switchTab(0), so the final setCurrentItem(0) only reasserts that page.
     */
    @Override
    public void init() {
        // Closing the music bar asks for confirmation first. Only the dialog's ok callback hides
        // the bar, cancels the pending tick, and stops and releases the shared player.
        viewBinding.musicClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicDialog publicDialog = PublicDialog.newInstance(16);
                publicDialog.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String data) {
                        viewBinding.musicBar.setVisibility(View.GONE);
                        handler.removeMessages(1);
                        MyApplication.getInstance().stopMusic();
                        MyApplication.getInstance().releaseMusic();
                    }
                });
                publicDialog.show(getSupportFragmentManager(),"PublicDialog");
            }
        });
        viewBinding.localMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the check passes, the local music list opens directly. Otherwise it opens
                // only if the storage request is granted, and a refusal leaves the user on
                // this screen.
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                    startActivity(new Intent(MainActivity.this,LocalMusicActivity.class));
                }else{
                    PermissionHelper.request(MainActivity.this, "本地音乐", PermissionConstants.STORAGE, new PermissionHelper.Callback() {
                        @Override
                        public void onGranted() {
                            startActivity(new Intent(MainActivity.this,LocalMusicActivity.class));
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
        });
        // Three cases, checked in order. A playing track is paused and its tick removed. A track
        // paused partway through, with position and duration both non-zero, resumes. Otherwise, if
        // musicList has entries, its first entry starts. For example, a player still at position 0
        // falls through to the third case and plays musicList.get(0). Each starting branch removes
        // any queued tick before queuing one for a second later, so ticks do not pile up.
        viewBinding.ivMusicPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().mediaPlayer != null && MyApplication.getInstance().currentMusic != null && MyApplication.getInstance().mediaPlayer.isPlaying()){
                    handler.removeMessages(1);
                    MyApplication.getInstance().mediaPlayer.pause();
                    viewBinding.ivMusicPlay.setImageResource(R.mipmap.main_music_start);
                }else if (MyApplication.getInstance().mediaPlayer != null && MyApplication.getInstance().currentMusic != null && MyApplication.getInstance().mediaPlayer.getCurrentPosition() != 0 && MyApplication.getInstance().mediaPlayer.getDuration() != 0) {
                    MyApplication.getInstance().mediaPlayer.start();
                    viewBinding.ivMusicPlay.setImageResource(R.mipmap.main_music_pause);
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1,1000);
                }else if (MyApplication.getInstance().musicList != null && MyApplication.getInstance().musicList.size() > 0) {
                    MyApplication.getInstance().playMusic(MyApplication.getInstance().musicList.get(0), 0);
                    viewBinding.ivMusicPlay.setImageResource(R.mipmap.main_music_pause);
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1,1000);
                }
            }
        });
        // The icon switches to pause and the tick restarts only when playPrevious returns true.
        // Otherwise the bar is left as it was.
        viewBinding.musicPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().playPrevious()) {
                    viewBinding.ivMusicPlay.setImageResource(R.mipmap.main_music_pause);
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1,1000);
                }
            }
        });
        viewBinding.musicNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().playNext()) {
                    viewBinding.ivMusicPlay.setImageResource(R.mipmap.main_music_pause);
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1,1000);
                }
            }
        });
        tabClick();
        viewPagerSet();
        viewBinding.viewPager.setCurrentItem(0);
    }

    /**
     * Back never closes the screen directly. It shows the exit dialog, and finish runs only from
     * the dialog's callback, because super.onBackPressed is not called.
     */
    public void onBackPressed() {
        DialogExit exitDialog = DialogExit.newInstance();
        exitDialog.setCallBack(data -> finish());
        exitDialog.show(getSupportFragmentManager(),"MainDIAlog");
    }

    /*
     设置页面
     */
    private void viewPagerSet() {
        // The order of the adds fixes the page positions used by switchTab and selectTab. Reordering
        // them breaks the tab mapping.
        mapFragment = MapFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        mainFragment = MainFragment.newInstance();
        mFragments.add(mapFragment);
        mFragments.add(mainFragment);
        // tab2Fragment is created with argument 1 but is not put in the page list. It is held for
        // the setDateMapNearTingChe forwarders.
        tab2Fragment = Tab2Fragment.newInstance(1);
        mFragments.add(new StreetFragment());
        mFragments.add(ClassifyMainFragment.newInstance());
        mFragments.add(mineFragment);
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(this);
        pagerAdapter.setFragments(mFragments);
        viewBinding.viewPager.setAdapter(pagerAdapter);
        // With five pages, a limit of five keeps every other page inside the offscreen range, so
        // none is dropped when the tab changes.
        viewBinding.viewPager.setOffscreenPageLimit(5);
        // Swiping is off, so pages change only through switchTab. This keeps the location check for
        // pages 1 and 3 from being bypassed.
        viewBinding.viewPager.setUserInputEnabled(false);
        viewBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // Page 1 gets a transparent status bar with no system-window fitting, so its content
            // draws under the bar. Every other page gets a solid colored bar with its content
            // fitted below it.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 1) {
                    ImmersionBar.with(MainActivity.this).transparentStatusBar().statusBarDarkFont(true).navigationBarEnable(false).fitsSystemWindows(false).init();
                }else{
                    ImmersionBar.with(MainActivity.this).statusBarDarkFont(true).statusBarColor(R.color.title_bg_cefe7).fitsSystemWindows(true).navigationBarEnable(false).init();
                }
            }
        });
        switchTab(0);
    }
    private void tabClick(){
        viewBinding.tabHome.setOnClickListener(this::onHomeTabClick);
        viewBinding.tabMap.setOnClickListener(this::onMapTabClick);
        viewBinding.tabCategory.setOnClickListener(this::onCategoryTabClick);
        viewBinding.tabMine.setOnClickListener(this::onMineTabClick);
        viewBinding.tabStreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(2);
            }
        });
    }

    private void onMineTabClick(View view) {
        switchTab(4);
    }

    private void onHomeTabClick(View view) {
        switchTab(1);
    }

    private void onCategoryTabClick(View view) {
        switchTab(3);
    }

    private void onMapTabClick(View view) {
        switchTab(0);
    }


    /**
     * Pages 1 and 3 need fine location. If it is already granted, the tab is selected at once. If
     * it is not granted and isPermiss() is true, permission is requested, and on grant
     * PermissionCallback selects the tab a second later. If it is not granted and isPermiss() is
     * false, nothing happens and the current tab stays. Other indices are selected directly.
     */
    private void switchTab(int index) {
        if (index == 1 || index == 3){
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                selectTab(index);
            }else if (isPermiss()){
                PermissionHelper.request(this, index == 1 ? "首页" : "分类", PermissionConstants.LOCATION, new PermissionCallback(this, index));
            }
        }else{
            selectTab(index);
        }

    }
    /**
     * Gives the tab matching index the highlight color and selected icon and every other tab the
     * plain ones, then jumps the pager there without animation. Index order is 0 map, 1 home, 2
     * street, 3 category and 4 mine, matching viewPagerSet.
     */
    final void selectTab(int index){
        viewBinding.tvTabHome.setTextColor(index == 1 ? Color.parseColor("#B83507"): Color.parseColor("#8a8a8a"));
        viewBinding.tvTabMap.setTextColor(index == 0 ? Color.parseColor("#B83507"): Color.parseColor("#8a8a8a"));
        viewBinding.tvTabCategory.setTextColor(index == 3 ? Color.parseColor("#B83507"): Color.parseColor("#8a8a8a"));
        viewBinding.tvTabMine.setTextColor(index == 4 ? Color.parseColor("#B83507"): Color.parseColor("#8a8a8a"));
        viewBinding.tvTabStreet.setTextColor(index == 2 ? Color.parseColor("#B83507"): Color.parseColor("#8a8a8a"));
        viewBinding.ivTabHome.setImageResource(index == 1 ? R.mipmap.maintab_icons_1_s: R.mipmap.maintab_icons_1_n);
        viewBinding.ivTabMap.setImageResource(index == 0 ? R.mipmap.maintab_icons_2_s: R.mipmap.maintab_icons_2_n);
        viewBinding.ivTabCategory.setImageResource(index == 3 ? R.mipmap.maintab_icons_3_s: R.mipmap.maintab_icons_3_n);
        viewBinding.ivTabMine.setImageResource(index == 4 ? R.mipmap.maintab_icons_4_s: R.mipmap.maintab_icons_4_n);
        viewBinding.ivTabStreet.setImageResource(index == 2 ? R.mipmap.maintab_icons_2_nnew: R.mipmap.maintab_icons_2_nnew_n);
        viewBinding.viewPager.setCurrentItem(index, false);
    }

    /**
     * Static nested class that reaches the activity only through its own field. On grant it
     * schedules the tab switch rather than calling selectTab at once.
     */
    public static class PermissionCallback implements PermissionHelper.Callback {
        public final MainActivity activity;

        public final int tabIndex;

        public PermissionCallback(MainActivity activity,int tabIndex) {
            this.activity = activity;
            this.tabIndex = tabIndex;
        }
        @Override
        public void onGranted() {
            // A new main-looper Handler per grant delivers one message after 1000 ms, so the tab
            // switch lands a second after the grant, on the UI thread.
            DelayedSelectHandler handler = new DelayedSelectHandler(this, Looper.getMainLooper());
            handler.sendEmptyMessageDelayed(1, 1000);
        }

        @Override
        public void onDenied() {

        }
    }

    public static class DelayedSelectHandler extends Handler {
        public final PermissionCallback callback;

        public DelayedSelectHandler(PermissionCallback callback, Looper mainLooper) {
            super(mainLooper);
            this.callback = callback;
        }

        /**
         * Any exception thrown by selectTab is printed and dropped instead of propagating out of
         * the message loop.
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                this.callback.activity.selectTab(this.callback.tabIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Serves the prebuilt fragment instances from the list instead of creating new ones. Until
     * setFragments runs, getItemCount reports 0 and the pager shows nothing.
     */
    public static class MyPagerAdapter extends FragmentStateAdapter {

        public List<Fragment> fragments;

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }
    public int pageIndex = 0;
    /**
     * Only counts load-more callbacks. pageIndex starts at 0, rises by one per call, and nothing
     * in this class resets it.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex += 1;
    }

    public MineFragment mineFragment;
    public MapFragment mapFragment;
    public MainFragment mainFragment;
    public Tab2Fragment tab2Fragment;

    /**
     * Each forwarder does nothing while tab2Fragment is null. It is assigned in viewPagerSet
     * during init.
     */
    public void setDateMapNearTingChe() {
        if (tab2Fragment != null){
            tab2Fragment.setDateMapNearTingChe();
        }
    }

    public void setDateMapNearTingChe2() {
        if (tab2Fragment != null){
            tab2Fragment.setDateMapNearTingChe2();
        }
    }

    public void setDateMapNearTingChe3() {
        if (tab2Fragment != null){
            tab2Fragment.setDateMapNearTingChe3();
        }
    }

    /**
     * Music-bar tick on the main thread, using message code 1. While the player is running, it
     * updates the progress (skipped at position 0) and the track name, then re-arms itself for one
     * second later.
     */
    public Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The else-if branch runs when the player is paused or stopped, and it compares whole
            // seconds. For example, duration 180000 ms and position 179200 ms give 180 - 179 = 1,
            // which is under 2, so the next track starts. At position 178500 ms they give 2, and
            // the tick ends without re-arming.
            if (MyApplication.getInstance().mediaPlayer != null && MyApplication.getInstance().mediaPlayer.isPlaying()) {
                if (MyApplication.getInstance().mediaPlayer.getCurrentPosition() != 0) {
                    viewBinding.musicProgress.updateProgress(MyApplication.getInstance().mediaPlayer.getCurrentPosition(), MyApplication.getInstance().mediaPlayer.getDuration());
                }
                viewBinding.tvMusicName.setText(MyApplication.getInstance().currentMusic.getName());
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1,1000);
            }else if (MyApplication.getInstance().mediaPlayer != null && MyApplication.getInstance().currentMusic != null && MyApplication.getInstance().mediaPlayer.getDuration() != 0 && MyApplication.getInstance().mediaPlayer.getDuration() / 1000 - MyApplication.getInstance().mediaPlayer.getCurrentPosition() / 1000 < 2) {
                // track is about to end: continue with the next one
                MyApplication.getInstance().playNext();
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1,1000);
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Ticks run only while this screen is resumed, and onResume starts them again.
        handler.removeMessages(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The street tab's visibility is read again on every resume, so a change to
        // CacheUtils.isNeedPay() shows up on the next visit.
        boolean isNeedPay = CacheUtils.isNeedPay();
        viewBinding.tabStreet.setVisibility(isNeedPay ? View.VISIBLE : View.GONE);
        // The bar appears only when the shared player and a current track both exist. Its icon,
        // name and progress are restored from the player. The tick restarts either way, but a
        // paused player lets it lapse after the first tick unless the track is within the last
        // seconds.
        if (MyApplication.getInstance().mediaPlayer != null && MyApplication.getInstance().currentMusic != null){
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1,1000);
            viewBinding.musicBar.setVisibility(View.VISIBLE);
            viewBinding.ivMusicPlay.setImageResource(MyApplication.getInstance().mediaPlayer.isPlaying() ? R.mipmap.main_music_pause : R.mipmap.main_music_start);
            viewBinding.tvMusicName.setText(MyApplication.getInstance().currentMusic.getName());
            if (MyApplication.getInstance().mediaPlayer.getCurrentPosition() != 0) {
                viewBinding.musicProgress.updateProgress(MyApplication.getInstance().mediaPlayer.getCurrentPosition(), MyApplication.getInstance().mediaPlayer.getDuration());
            }
        }else{
            viewBinding.musicBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
        // Because the player lives in MyApplication, destroying this activity ends playback for
        // the whole app.
        MyApplication.getInstance().stopMusic();
        MyApplication.getInstance().releaseMusic();
    }
}
