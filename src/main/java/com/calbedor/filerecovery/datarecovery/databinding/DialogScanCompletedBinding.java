/*
 * Exposes the four views of a single-button dialog layout as final fields. A binding is created
 * either by binding a view that is already inflated or by inflating the layout. Both paths go
 * through ViewDataBinding with one fixed layout resource id and cast the result to this class. The
 * overloads that take a component are deprecated, and the others supply DataBindingUtil's default
 * component.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;

/**
 * Abstract base whose instances come back from ViewDataBinding. Only the view fields are declared
 * here.
 */
public abstract class DialogScanCompletedBinding
  extends ViewDataBinding
{
  @NonNull
  public final RippleView btnYes;
  @NonNull
  public final AppCompatImageView ivIconDialog;
  @NonNull
  public final TextView tvCount;
  @NonNull
  public final TextView tvDescription;
  
  /**
   * Stores btnYes, the icon and the two text views in the order given. Swapping two arguments of
   * the same type (tvCount and tvDescription) would compile but would bind the wrong views.
   */
  public DialogScanCompletedBinding(Object component, View root, int localFieldCount, RippleView btnYes, AppCompatImageView ivIconDialog, TextView tvCount, TextView tvDescription)
  {
    super(component, root, localFieldCount);
    this.btnYes = btnYes;
    this.ivIconDialog = ivIconDialog;
    this.tvCount = tvCount;
    this.tvDescription = tvDescription;
  }
  
  public static DialogScanCompletedBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static DialogScanCompletedBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The view must come from this layout; otherwise the cast fails at run time.
    return (DialogScanCompletedBinding)ViewDataBinding.bind(component, view, 2131492965);
  }
  
  @NonNull
  public static DialogScanCompletedBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static DialogScanCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static DialogScanCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // All inflate overloads end at this method or the two-argument one below, so the layout id
    // appears only in these three calls.
    return (DialogScanCompletedBinding)ViewDataBinding.inflateInternal(inflater, 2131492965, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static DialogScanCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    // Inflates without a parent, which leaves the root unattached and free to be handed to a
    // dialog.
    return (DialogScanCompletedBinding)ViewDataBinding.inflateInternal(inflater, 2131492965, null, false, component);
  }
}
