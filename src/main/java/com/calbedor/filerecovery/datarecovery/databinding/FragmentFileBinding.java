/*
 * Exposes the views of the fragment_file layout as final fields: an included empty-layout binding,
 * a progress bar and a recycler view. Static inflate and bind factories build or wrap the view
 * tree. The overloads without a component add DataBindingUtil's default component and delegate to
 * the deprecated overloads, which call ViewDataBinding with R.layout.fragment_file.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.filerecovery.datarecovery.R;

public abstract class FragmentFileBinding extends ViewDataBinding {
    /**
     * This is a nested binding, not a view; the views of the included layout are reached through
     * it.
     */
    @NonNull
    public final EmptyLayoutCenterBinding emptyLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvFile;

    /**
     * Each field is assigned only here. _localFieldCount goes to ViewDataBinding unchanged.
     */
    public FragmentFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EmptyLayoutCenterBinding emptyLayout, ProgressBar progressBar, RecyclerView rvFile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.rvFile = rvFile;
    }

    @NonNull
    public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_file and returns its binding; attachToRoot decides
        // whether the new view is added to root.
        return ViewDataBinding.<FragmentFileBinding>inflateInternal(inflater, R.layout.fragment_file, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing null and false inflates without a parent, so the returned root view is not
        // attached anywhere.
        return ViewDataBinding.<FragmentFileBinding>inflateInternal(inflater, R.layout.fragment_file, null, false, component);
    }

    public static FragmentFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFileBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout the view came from, and the result is
        // cast to this type.
        return (FragmentFileBinding)bind(component, view, R.layout.fragment_file);
    }
}
