/*
 * Gives typed access to the views of the empty_layout resource, either by inflating that layout or
 * by wrapping a root view that was already inflated. Every factory ends in a ViewDataBinding
 * helper given R.layout.empty_layout, which builds the concrete subclass for that layout. That
 * subclass locates the two views and passes them to the protected constructor, which fixes them in
 * final fields. Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.filerecovery.datarecovery.R;

public abstract class EmptyLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentEmptyLayout;

    @NonNull
    public final AppCompatImageView ivInternalStorage;

    /**
     * Subclasses supply the views already located in the hierarchy. _localFieldCount is how many
     * observable fields the base class watches, and the subclass shown passes 0.
     */
    public EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentEmptyLayout, AppCompatImageView ivInternalStorage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEmptyLayout = contentEmptyLayout;
        this.ivInternalStorage = ivInternalStorage;
    }

    public static EmptyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type, so the view has to be the root of an inflated empty_layout.
     */
    @Deprecated
    public static EmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (EmptyLayoutBinding)bind(component, view, R.layout.empty_layout);
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (EmptyLayoutBinding)inflateInternal(inflater, R.layout.empty_layout, root, attachToRoot, component);
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the returned root is detached and the caller
     * must add it to a container itself.
     */
    @NonNull
    @Deprecated
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (EmptyLayoutBinding)inflateInternal(inflater, R.layout.empty_layout, null, false, component);
    }
}
