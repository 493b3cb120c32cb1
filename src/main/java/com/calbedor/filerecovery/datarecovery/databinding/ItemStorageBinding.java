/*
 * Abstract data-binding class for the storage item layout, exposing its one image view as
 * ivStorage. The two undeprecated inflate overloads and the one-argument bind fill in
 * DataBindingUtil's default component. They then delegate to the deprecated overloads, which ask
 * ViewDataBinding to inflate or bind against a fixed layout resource id. The library supplies the
 * concrete instance, which is cast to this type. The constructor passes the component, the root
 * and the count of observed local fields up to ViewDataBinding.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStorageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivStorage;

    public ItemStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivStorage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStorage = ivStorage;
    }

    @NonNull
    public static ItemStorageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the same call as the deprecated four-argument overload, with the component taken
        // from DataBindingUtil's default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStorageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStorageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The integer is the layout resource id. The same value appears in every resource-based
        // call in this class, so all three must change together.
        return ViewDataBinding.<ItemStorageBinding>inflateInternal(
                inflater, 2131558555, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemStorageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemStorageBinding>inflateInternal(
                inflater, 2131558555, null, false, component);
    }

    public static ItemStorageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStorageBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns a general binding. The cast assumes the view was inflated
        // from this same layout.
        return (ItemStorageBinding) ViewDataBinding.bind(component, view, 2131558555);
    }
}
