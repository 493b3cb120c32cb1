/*
 * Gives typed access to the refund-success dialog layout through static factories and one public
 * view field. Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload. That overload hands
 * R.layout.dialog_refund_success to ViewDataBinding and casts the result to this type, and the
 * concrete subclass supplies the button through the constructor.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

public abstract class DialogRefundSuccessBinding extends ViewDataBinding {

    @NonNull
    public static DialogRefundSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRefundSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and a false attach flag return the inflated root detached, so the caller
        // must place it in a hierarchy.
        return (DialogRefundSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_refund_success, null, false, component);
    }

    public static DialogRefundSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRefundSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRefundSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent,
                                                     @Nullable Object component) {
        return (DialogRefundSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_refund_success, parent, attachToParent, component);
    }

    @Deprecated
    public static DialogRefundSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dialog_refund_success layout, because whatever the
        // library returns is cast straight to this type.
        return (DialogRefundSuccessBinding) ViewDataBinding.bind(component, view, R.layout.dialog_refund_success);
    }

    /**
     * The subclass passes 0 for _localFieldCount because the layout observes no fields, and it
     * passes the view from its bindings slot 1 as btnYes.
     */
    public DialogRefundSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleView btnYes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnYes = btnYes;
    }

    /**
     * Set once in the constructor and never reassigned.
     */
    @NonNull
    public final RippleView btnYes;
}
