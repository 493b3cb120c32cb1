/*
 * Gives typed access to the five named views of one dialog layout. The constructor stores each
 * view once in a final field. Every static bind and inflate overload ends in a ViewDataBinding
 * call that carries the same fixed layout resource id, and the result is cast to this type. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads that take one.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract, so callers never construct it directly; they get an instance from ViewDataBinding.bind
 * or inflateInternal, which return a concrete subclass.
 */
public abstract class DialogRewardRemoveDuplicateBinding
  extends ViewDataBinding
{
  @NonNull
  public final RippleView btnClose;
  @NonNull
  public final RippleView btnWatchAds;
  @NonNull
  public final RoundedImageView ivBanner;
  @NonNull
  public final AppCompatImageView ivMove;
  @NonNull
  public final TextView tvTitle;
  
  /**
   * The views must already have been looked up in the inflated layout. Keeping them in final
   * fields means a binding never switches to a different view later. localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public DialogRewardRemoveDuplicateBinding(Object component, View root, int localFieldCount, RippleView btnClose, RippleView btnWatchAds, RoundedImageView ivBanner, AppCompatImageView ivMove, TextView tvTitle)
  {
    super(component, root, localFieldCount);
    this.btnClose = btnClose;
    this.btnWatchAds = btnWatchAds;
    this.ivBanner = ivBanner;
    this.ivMove = ivMove;
    this.tvTitle = tvTitle;
  }
  
  public static DialogRewardRemoveDuplicateBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static DialogRewardRemoveDuplicateBinding bind(@NonNull View view, @Nullable Object component)
  {
    // For a view already inflated from this layout. If the returned binding is of another class,
    // the cast throws ClassCastException.
    return (DialogRewardRemoveDuplicateBinding)ViewDataBinding.bind(component, view, 2131492964);
  }
  
  @NonNull
  public static DialogRewardRemoveDuplicateBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static DialogRewardRemoveDuplicateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static DialogRewardRemoveDuplicateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // root and attachToRoot follow the LayoutInflater rules, so when attachToRoot is true the
    // inflated layout is added to root.
    return (DialogRewardRemoveDuplicateBinding)ViewDataBinding.inflateInternal(inflater, 2131492964, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static DialogRewardRemoveDuplicateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    // Passes a null parent and false, so the inflated root stays detached from any ViewGroup.
    return (DialogRewardRemoveDuplicateBinding)ViewDataBinding.inflateInternal(inflater, 2131492964, null, false, component);
  }
}
