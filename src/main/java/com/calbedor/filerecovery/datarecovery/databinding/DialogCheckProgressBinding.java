/*
 * Abstract binding for the dialog_check_progress layout, exposing thirteen of its views as public
 * final fields: two LinearLayouts, two RippleViews, an AppCompatImageView, a
 * RoundedHorizontalProgressBar, a ProgressBar and six TextViews. A subclass locates the views and
 * passes them to the constructor, which only stores them. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view that is already
 * inflated. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

public abstract class DialogCheckProgressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RippleView btnNo;

  @NonNull
  public final RippleView btnYes;

  @NonNull
  public final LinearLayout countDownLoadAds;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final RoundedHorizontalProgressBar progressBarCountDownLoadAds;

  @NonNull
  public final ProgressBar progressBarRepaired;

  @NonNull
  public final TextView tvCountDownLoadAds;

  @NonNull
  public final TextView tvCountRepaired;

  @NonNull
  public final TextView tvCountRepairedWithText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchAdsDesc;

  @NonNull
  public final TextView tvWatchAdsLabel;

  /**
   * Parameters run in alphabetical order of field name, not in layout order, so a subclass must
   * match each argument to its field by position. The two LinearLayouts and the six TextViews
   * share types, so a swapped argument among them would still compile. _localFieldCount goes
   * straight to ViewDataBinding, and DialogCheckProgressBindingImpl passes 0.
   */
  public DialogCheckProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, RippleView btnNo, RippleView btnYes,
      LinearLayout countDownLoadAds, AppCompatImageView ivMove,
      RoundedHorizontalProgressBar progressBarCountDownLoadAds, ProgressBar progressBarRepaired,
      TextView tvCountDownLoadAds, TextView tvCountRepaired, TextView tvCountRepairedWithText,
      TextView tvTitle, TextView tvWatchAdsDesc, TextView tvWatchAdsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.countDownLoadAds = countDownLoadAds;
    this.ivMove = ivMove;
    this.progressBarCountDownLoadAds = progressBarCountDownLoadAds;
    this.progressBarRepaired = progressBarRepaired;
    this.tvCountDownLoadAds = tvCountDownLoadAds;
    this.tvCountRepaired = tvCountRepaired;
    this.tvCountRepairedWithText = tvCountRepairedWithText;
    this.tvTitle = tvTitle;
    this.tvWatchAdsDesc = tvWatchAdsDesc;
    this.tvWatchAdsLabel = tvWatchAdsLabel;
  }

  @NonNull
  public static DialogCheckProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the returned root is detached and
    // gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCheckProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent, attach flag and component go unchanged to inflateInternal together with the
    // dialog_check_progress layout id.
    return ViewDataBinding.<DialogCheckProgressBinding>inflateInternal(inflater, R.layout.dialog_check_progress, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCheckProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCheckProgressBinding>inflateInternal(inflater, R.layout.dialog_check_progress, null, false, component);
  }

  public static DialogCheckProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_check_progress, the layout id
    // passed here.
    return (DialogCheckProgressBinding)bind(component, view, R.layout.dialog_check_progress);
  }
}
