/*
 * Gives fragments the same reflective binding as BaseActivity and a fixed start-up order. The
 * binding is built in onCreateView, initView runs next, and initData runs from onViewCreated or
 * onResume. dataLoaded keeps initData to one run per view. EventBus registration is decided once
 * per instance in onCreate.
 */
package com.zalbedor.gz2003.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.zalbedor.gz2003.ad.AdHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Inflates getLayoutResId's layout into the binding, calls initView, and initData either at once or,
 * with lazy loading, on the first resume. Pages with @Subscribe methods are on the default EventBus
 * from create to destroy.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    public VB binding;
    public final AdHelper adHelper = new AdHelper();
    /**
     * True once initData has run for the current view; cleared in onViewCreated so a rebuilt view,
     * e.g. after returning from the back stack, loads again.
     */
    private boolean dataLoaded;

    public abstract int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public void initView() {
    }

    public void initData() {
    }

    public boolean isLazyLoadEnabled() {
        return false;
    }

    /**
     * Whether the page shows its own title area under the status bar.
     */
    public boolean isToolbarEnabled() {
        return false;
    }

    /**
     * Whether the page takes part in the user's ad control; the ad stand-in shows no ad either way.
     */
    public boolean isUserADControl() {
        return false;
    }

    /**
     * Gate for actions that open screens or ask for permissions: attached to a live activity.
     */
    public boolean isPermiss() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasSubscriber()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against container without attaching, since the fragment manager adds the
        // returned root itself.
        View root = inflater.inflate(getLayoutResId(inflater, container, savedInstanceState), container, false);
        // Uses this fragment's class for the type argument, so a subclass must extend BaseFragment
        // directly with its binding type.
        binding = BaseActivity.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataLoaded = false;
        initView();
        if (!isLazyLoadEnabled()) {
            dataLoaded = true;
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With lazy loading off, onViewCreated has already set dataLoaded, so nothing happens
        // here. With it on, the first resume after each view creation loads the data.
        if (!dataLoaded) {
            dataLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked because pages without @Subscribe methods were never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private boolean hasSubscriber() {
        // getMethods lists public methods only, inherited ones included, so a non-public
        // @Subscribe method does not trigger registration.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
