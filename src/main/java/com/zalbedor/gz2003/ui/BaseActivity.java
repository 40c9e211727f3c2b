/*
 * Base for activities whose ViewBinding is filled by reflection. onCreate inflates the layout
 * returned by initContentView, builds the binding and sets the root as content. Only then does it
 * call init, so init can rely on viewBinding. The static bind method is also used by BaseFragment.
 */
package com.zalbedor.gz2003.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.zalbedor.gz2003.ad.AdHelper;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

/**
 * Inflates the layout named by initContentView, fills the binding from it and then calls init().
 */
public abstract class BaseActivity<VB extends ViewBinding> extends FragmentActivity {

    public VB viewBinding;
    public final AdHelper adHelper = new AdHelper();

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract void init();

    /**
     * Whether the page takes part in the user's ad control; the ad stand-in shows no ad either way.
     */
    public boolean isUserADControl() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's own layout_ attributes are not applied.
        View root = LayoutInflater.from(this).inflate(initContentView(savedInstanceState), null);
        viewBinding = bind(this, root);
        setContentView(root);
        init();
    }

    /**
     * Gate for actions that open screens or ask for permissions: the page is alive.
     */
    public boolean isPermiss() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Creates the binding named by the owner's type argument and sets each public view field to the
     * view whose id has the field's name (the root itself when it carries that id).
     */
    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB bind(Object owner, View root) {
        // Reads the type argument of the owner's direct superclass, so the owner must extend
        // BaseActivity or BaseFragment with a concrete binding type; a further generic subclass
        // breaks this cast.
        Class<VB> type = (Class<VB>) ((ParameterizedType) owner.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            VB binding = type.getDeclaredConstructor().newInstance();
            // Only public fields are set, each by its name, so a field title gets the view whose
            // id is title.
            for (Field field : type.getFields()) {
                int id = root.getResources().getIdentifier(field.getName(), "id", root.getContext().getPackageName());
                field.set(binding, root.getId() == id ? root : root.findViewById(id));
            }
            return binding;
        } catch (ReflectiveOperationException e) {
            // Wraps reflection failures, such as a binding class with no usable no-argument
            // constructor, in an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
