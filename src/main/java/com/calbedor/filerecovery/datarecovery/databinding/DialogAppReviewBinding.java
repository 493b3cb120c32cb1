/*
 * Declares the abstract data binding for the app review dialog layout. Its thirteen views, the
 * close and submit buttons, five rate buttons with matching images, and ivMove, are final fields
 * set once by the constructor. The static inflate and bind methods pass the work to
 * ViewDataBinding and DataBindingUtil, which create the concrete subclass mapped to this layout.
 * The overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

public abstract class DialogAppReviewBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnClose;

  @NonNull
  public final RippleView btnRate1;

  @NonNull
  public final RippleView btnRate2;

  @NonNull
  public final RippleView btnRate3;

  @NonNull
  public final RippleView btnRate4;

  @NonNull
  public final RippleView btnRate5;

  @NonNull
  public final RippleView btnSubmit;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final AppCompatImageView ivRate1;

  @NonNull
  public final AppCompatImageView ivRate2;

  @NonNull
  public final AppCompatImageView ivRate3;

  @NonNull
  public final AppCompatImageView ivRate4;

  @NonNull
  public final AppCompatImageView ivRate5;

  /**
   * Public so the concrete subclass can call it; _localFieldCount is the number of observable
   * field slots the base class reserves, and the view arguments must come in the order of the
   * fields.
   */
  public DialogAppReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnClose, RippleView btnRate1, RippleView btnRate2,
      RippleView btnRate3, RippleView btnRate4, RippleView btnRate5,
      RippleView btnSubmit, AppCompatImageView ivMove, AppCompatImageView ivRate1,
      AppCompatImageView ivRate2, AppCompatImageView ivRate3, AppCompatImageView ivRate4,
      AppCompatImageView ivRate5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnRate1 = btnRate1;
    this.btnRate2 = btnRate2;
    this.btnRate3 = btnRate3;
    this.btnRate4 = btnRate4;
    this.btnRate5 = btnRate5;
    this.btnSubmit = btnSubmit;
    this.ivMove = ivMove;
    this.ivRate1 = ivRate1;
    this.ivRate2 = ivRate2;
    this.ivRate3 = ivRate3;
    this.ivRate4 = ivRate4;
    this.ivRate5 = ivRate5;
  }

  @NonNull
  public static DialogAppReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload called with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_app_review and binds it; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogAppReviewBinding>inflateInternal(inflater, R.layout.dialog_app_review, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<DialogAppReviewBinding>inflateInternal(inflater, R.layout.dialog_app_review, null, false, component);
  }

  public static DialogAppReviewBinding bind(@NonNull View view) {
    // Same as the two-argument bind called with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under the dialog_app_review layout id and casts it to this
    // type.
    return (DialogAppReviewBinding) ViewDataBinding.bind(component, view, R.layout.dialog_app_review);
  }
}
