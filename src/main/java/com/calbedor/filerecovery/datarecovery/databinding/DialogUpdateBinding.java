/*
 * Holds typed references to the four id-bearing views of the dialog_update layout and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * inflate or bind overload without a component argument adds DataBindingUtil's default component
 * and forwards to the overload that takes one. That overload passes R.layout.dialog_update to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The subclass constructor fills the
 * final fields once, so the references stay fixed for the life of the binding.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

/**
 * Abstract data-binding holder for dialog_update (the new-version prompt). The data-binding library creates
 * DialogUpdateBindingImpl for this layout id.
 */
public abstract class DialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnClose;

  @NonNull
  public final RippleView btnUpdate;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final TextView tvCurrentVersion;

  /**
   * The subclass calls this with the views it found in its slot array; the first three arguments
   * go straight to ViewDataBinding, and the view arguments fill the fields in declaration order.
   */
  public DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnClose, RippleView btnUpdate, AppCompatImageView ivMove, TextView tvCurrentVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnUpdate = btnUpdate;
    this.ivMove = ivMove;
    this.tvCurrentVersion = tvCurrentVersion;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument deprecated overload, so the inflated tree has no parent and is not
    // attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree becomes a child of root; with false, root is
    // passed along but the tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the base class which layout to inflate and which binding to create for
    // it; the result is typed as this class by the explicit type argument.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give a detached tree, which the caller must add to a
    // window or container itself.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
  }

  public static DialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the base class builds the binding for dialog_update; the returned
    // ViewDataBinding is then cast to this type.
    return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
  }
}
