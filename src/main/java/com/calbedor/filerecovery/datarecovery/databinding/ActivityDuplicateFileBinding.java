/*
 * Exposes typed references to the views of the activity_duplicate_file layout. These are a list, a
 * progress bar, a ripple button with its icon, title and description texts, an ad card, and two
 * included layouts: a select-all header and an empty-state layout. All static inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id,
 * and they cast the result to this type. Where no DataBindingComponent is passed, the default one
 * fills in. The concrete subclass looks up the views and fills the fields.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

public abstract class ActivityDuplicateFileBinding extends ViewDataBinding {
    @NonNull
    public final RippleView btnRemoveDuplicate;
    @NonNull
    public final EmptyLayoutBinding emptyLayout;
    @NonNull
    public final HeaderWithSelectAllLayoutBinding headerLayout;
    @NonNull
    public final AppCompatImageView ivRemoveDuplicate;
    @NonNull
    public final CardView nativeAdsLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvDuplicate;
    @NonNull
    public final TextView tvRemoveDuplicateDesc;
    @NonNull
    public final TextView tvRemoveDuplicateTitle;

    /**
     * The description text comes before the title text in this parameter list, so swapping the two
     * arguments would mislabel the TextViews. The int counts observed local fields, and the
     * subclass passes 2, one for each include.
     */
    public ActivityDuplicateFileBinding(Object obj, View view, int i, RippleView rippleView, EmptyLayoutBinding emptyLayoutBinding, HeaderWithSelectAllLayoutBinding headerWithSelectAllLayoutBinding, AppCompatImageView appCompatImageView, CardView cardView, ProgressBar progressBar, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.btnRemoveDuplicate = rippleView;
        this.emptyLayout = emptyLayoutBinding;
        this.headerLayout = headerWithSelectAllLayoutBinding;
        this.ivRemoveDuplicate = appCompatImageView;
        this.nativeAdsLayout = cardView;
        this.progressBar = progressBar;
        this.rvDuplicate = recyclerView;
        this.tvRemoveDuplicateDesc = textView;
        this.tvRemoveDuplicateTitle = textView2;
    }

    @NonNull
    public static ActivityDuplicateFileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates to the four-argument form with the default component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDuplicateFileBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds an already inflated view of this layout and casts the found binding to this type.
        return (ActivityDuplicateFileBinding) ViewDataBinding.bind(obj, view, R.layout.activity_duplicate_file);
    }

    @NonNull
    public static ActivityDuplicateFileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and unattached, through the two-argument form.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDuplicateFileBinding bind(@NonNull View view) {
        // Binds using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDuplicateFileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When the boolean is true, the inflated root is added to the given parent.
        return (ActivityDuplicateFileBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_duplicate_file, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityDuplicateFileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent and false, so the returned root stays detached.
        return (ActivityDuplicateFileBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_duplicate_file, null, false, obj);
    }
}
