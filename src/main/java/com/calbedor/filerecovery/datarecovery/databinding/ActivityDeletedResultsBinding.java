/*
 * Exposes typed references to the views of the activity_deleted_results layout: an included header
 * binding, a card container and a status text. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and they cast the
 * result to this type. Where no DataBindingComponent is given, the default one from
 * DataBindingUtil fills in. The concrete subclass locates the views and hands them to the
 * constructor.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.filerecovery.datarecovery.R;

public abstract class ActivityDeletedResultsBinding extends ViewDataBinding {
    @NonNull
    public final HeaderWithButtonBackBinding headerLayout;
    @NonNull
    public final CardView nativeAdsLayout;
    @NonNull
    public final TextView tvStatus;

    /**
     * The int goes to ViewDataBinding unchanged as the count of observed local fields; the
     * subclass passes 1, for the included header.
     */
    public ActivityDeletedResultsBinding(Object obj, View view, int i, HeaderWithButtonBackBinding headerWithButtonBackBinding, CardView cardView, TextView textView) {
        super(obj, view, i);
        this.headerLayout = headerWithButtonBackBinding;
        this.nativeAdsLayout = cardView;
        this.tvStatus = textView;
    }

    @NonNull
    public static ActivityDeletedResultsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates to the four-argument form with the default component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeletedResultsBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityDeletedResultsBinding) ViewDataBinding.bind(obj, view, R.layout.activity_deleted_results);
    }

    @NonNull
    public static ActivityDeletedResultsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, through the two-argument form.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeletedResultsBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeletedResultsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When the boolean is true, the inflated root is added to the given parent.
        return (ActivityDeletedResultsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_deleted_results, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityDeletedResultsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityDeletedResultsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_deleted_results, null, false, obj);
    }
}
