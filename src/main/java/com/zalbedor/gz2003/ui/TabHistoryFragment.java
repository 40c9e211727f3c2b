/*
 * Shows the saved search history for this tab and wires a set of tool shortcuts. On each resume,
 * showHistory reloads the entries from HistoryStore and switches between the list and an empty
 * placeholder; tapping an entry opens the search screen with that text. The clear button asks for
 * confirmation through a dialog, saves null to the store and reloads. Each tool button must pass
 * isPermiss() and a location permission request before it opens its screen. The gps and satellite
 * entries also go through a usage gate that shares the IS_FIRST_NAVIGATION and
 * IS_FIRST_NAVIGATION_ADD preference keys.
 */
package com.zalbedor.gz2003.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import b.m.a.d.PermissionConstants;
import b.m.a.d.PermissionHelper;
import base.lib.app.user.UserStatus;
import base.main.app.dialog.PayDialog;
import base.main.app.util.HistoryStore;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.databinding.FragmentHistoryBinding;
import com.zalbedor.gz2003.dialog.PublicDialog;
import com.zalbedor.gz2003.net.CacheUtils;
import com.zalbedor.gz2003.net.constants.FeatureEnum;
import com.zalbedor.gz2003.net.util.SharePreferenceUtils;
import com.zalbedor.gz2003.ui.adapter.SearchTwoRecyViewAdapter;

import java.util.List;

/**
 * 历史记录
 */
public class TabHistoryFragment extends BaseFragment<FragmentHistoryBinding> {

    /**
     * Created on the first showHistory() call and reused afterwards, also by a recreated view; later
     * calls only replace its data.
     */
    public SearchTwoRecyViewAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any exception from reloading the list is printed and dropped, so resume still
            // completes and the tab keeps whatever it showed before.
            showHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // initView wires the listeners once per inflated view, and bindClickListeners runs in the
        // same pass, so every tool button is set up together with these two.
        binding.clearRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is cleared until the dialog calls back, and the tag it passes is
                // ignored.
                PublicDialog dialog = PublicDialog.newInstance(2);
                dialog.setCallBack(tag -> {
                    // 清除历史记录
                    HistoryStore.save(null);
                    // Reloads at once so the list or placeholder matches the cleared store without
                    // waiting for the next resume.
                    showHistory();
                });
                dialog.show(getChildFragmentManager(), "PublicDialog");
            }
        });
        binding.moreHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more-history button only launches MoonWebActivity and does not touch the
                // history store or the adapter.
                MoonWebActivity.startMe(requireActivity());
            }
        });
        bindClickListeners();
    }


    public final void showHistory() {
        // The store is read on every call, so entries added elsewhere appear at the next resume.
        List<String> list = HistoryStore.load();

        // Create the adapter only once, and attach it to each new list view. Creating a new one on
        // each resume would rebind the RecyclerView every time.
        if (null == adapter) {
            // requireActivity is resolved when an item is tapped, not when the adapter is built,
            // so the tap uses whichever activity hosts the fragment at that moment.
            adapter = new SearchTwoRecyViewAdapter(new SearchTwoRecyViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String text) {
                    // 历史记录跳转
                    SearchActivityMain2.startAc(requireActivity(), text);
                }
            });
        }
        // This is a reference comparison: on an unchanged view it does nothing, so the full rebind
        // done by setAdapter happens only on a freshly inflated RecyclerView.
        if (binding.historyRecy.getAdapter() != adapter) {
            binding.historyRecy.setAdapter(adapter);
        }

        // Null and empty are handled the same way. That branch never calls setData, so the adapter
        // keeps its previous items while hidden. For example, after clearing, the old entries stay
        // in the adapter but only the placeholder is visible.
        if (null != list && list.size() > 0) {
            adapter.setData(list);
            binding.historyRecy.setVisibility(View.VISIBLE);
            binding.emptyPlaceholder.setVisibility(View.GONE);
        } else {
            binding.emptyPlaceholder.setVisibility(View.VISIBLE);
            binding.historyRecy.setVisibility(View.GONE);
        }
    }

    /**
     * Every tool entry first checks isPermiss() and then goes through PermissionHelper. A
     * denied check does nothing and leaves the user on this tab.
     */
    public final void bindClickListeners() {
        binding.meashelight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two measure entries differ only in the int passed to
                // MeasureUse1Activity.startAc, 0 here and 1 for meashespeed. Both need location
                // permission and do nothing when it is denied.
                if (!isPermiss()) return;
                PermissionHelper.request(requireActivity(), "测量", PermissionConstants.LOCATION, new PermissionHelper.Callback() {
                    @Override
                    public void onGranted() {
                        MeasureUse1Activity.startAc(requireActivity(),0);
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }
        });

        binding.meashespeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isPermiss()) return;
                PermissionHelper.request(requireActivity(), "测量", PermissionConstants.LOCATION, new PermissionHelper.Callback() {
                    @Override
                    public void onGranted() {
                        MeasureUse1Activity.startAc(requireActivity(),1);
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }
        });

        binding.gps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isPermiss()) return;
                    // After location is granted, the gate is checked in order. If the BEIDOU
                    // feature is usable, the screen opens directly, and so it does for a user who
                    // is not free and does not need to pay. Otherwise it opens for a VIP user on
                    // first use, or for anyone whose stored count is below a positive
                    // CacheUtils.getNumbers(). If all of these fail, a user with an empty userId
                    // is sent to login and any other user to the pay dialog, and the method
                    // returns before the counter changes.
                    PermissionHelper.request(requireActivity(), "gps", PermissionConstants.LOCATION, new PermissionHelper.Callback() {
                        @Override
                        public void onGranted() {
                            if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                            startActivity(new Intent(requireActivity(), RadNsActivity.class));
                            } else {

                                if (!UserStatus.isFreeUser() && !CacheUtils.isNeedPay()) {
                                    startActivity(new Intent(requireActivity(), RadNsActivity.class));
                                } else {
                                    // Both preference values are read with defaults of 0 and true
                                    // and cast directly, so they must have been stored as an int
                                    // and a boolean. Example: with getNumbers() of 3, a count of
                                    // 0, 1 or 2 opens the screen and raises the count; at a count
                                    // of 3 the user goes to login or to payment instead.
                                    int count = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0);
                                    boolean isFirst = (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATION", true);

                                    if (UserStatus.isVipUser() && isFirst) {
                                        startActivity(new Intent(requireActivity(), RadNsActivity.class));
                                    } else {
                                        if (CacheUtils.getNumbers() > 0 && count < CacheUtils.getNumbers()) {
                                            startActivity(new Intent(requireActivity(), RadNsActivity.class));
                                        } else {
                                            if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                                startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
                                            } else {
                                                new PayDialog(requireActivity()).show();
                                            }
                                            return;
                                        }
                                    }
                                    // This point is reached only after a gated launch. The
                                    // first-use flag is turned off and the counter is read again
                                    // and incremented, so the feature-flag path and the non-free
                                    // path above never use up a count. The satellite entry uses
                                    // the same keys, so opening either screen counts toward one
                                    // shared limit.
                                    SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
                                    SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0) + 1);
                                }
                            }
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
            }
        });

        binding.weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isPermiss()) return;
                PermissionHelper.request(requireActivity(), "卫星", PermissionConstants.LOCATION, new PermissionHelper.Callback() {
                    @Override
                    public void onGranted() {
                        // Uses the same gate as the gps entry, with WeiXingInfoActivity as the
                        // target and the same preference keys and counter.
                        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                            startActivity(new Intent(requireActivity(), WeiXingInfoActivity.class));
                        } else {
                            if (!UserStatus.isFreeUser() && !CacheUtils.isNeedPay()) {
                                startActivity(new Intent(requireActivity(), WeiXingInfoActivity.class));
                            } else {

                                int count = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0);
                                boolean isFirst = (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATION", true);

                                if (UserStatus.isVipUser() && isFirst) {
                                    startActivity(new Intent(requireActivity(), WeiXingInfoActivity.class));
                                } else {
                                    if (CacheUtils.getNumbers() > 0 && count < CacheUtils.getNumbers()) {
                                        startActivity(new Intent(requireActivity(), WeiXingInfoActivity.class));
                                    } else {
                                        if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                            startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
                                        } else {
                                            new PayDialog(requireActivity()).show();
                                        }
                                        return;
                                    }
                                }

                                SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
                                SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0) + 1);
                            }
                        }
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }
        });

        binding.hori19ntal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The level and compass entries have no usage gate: once isPermiss and the
                // location permission pass, they open directly.
                if (!isPermiss()) return;
                PermissionHelper.request(requireActivity(), "水平仪", PermissionConstants.LOCATION, new PermissionHelper.Callback() {
                    @Override
                    public void onGranted() {
                        startActivity(new Intent(requireActivity(), HorizontalActivity.class));
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }
        });

        binding.needle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isPermiss()) return;
                PermissionHelper.request(requireActivity(), "指南针", PermissionConstants.LOCATION, new PermissionHelper.Callback() {
                    @Override
                    public void onGranted() {
                        startActivity(new Intent(requireActivity(), NorthActivity.class));
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }
        });
        binding.subwaySite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!isPermiss()) return;
                // Subway and bus share SubwayBusWebViewActivity and differ only in the int passed,
                // 2 from this entry and 1 from busSite.
                PermissionHelper.request(requireActivity(), "地铁", PermissionConstants.LOCATION, new PermissionHelper.Callback() {
                    @Override
                    public void onGranted() {
                        SubwayBusWebViewActivity.startIntent(requireActivity(), 2);
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }
        });
        binding.busSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isPermiss()) return;
                PermissionHelper.request(requireActivity(), "公交", PermissionConstants.LOCATION, new PermissionHelper.Callback() {
                    @Override
                    public void onGranted() {
                        SubwayBusWebViewActivity.startIntent(requireActivity(), 1);
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_history;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
