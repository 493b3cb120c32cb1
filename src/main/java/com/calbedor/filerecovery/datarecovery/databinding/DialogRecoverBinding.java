/*
 * Exposes the folder label plus the select-folder and confirm buttons of the recover dialog, along
 * with factories that inflate or bind dialog_recover. Each inflate path reaches
 * ViewDataBinding.inflateInternal with that layout id, and each bind path reaches the library's
 * bind. The overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 * tvFolder is a plain TextView with no bound variable, so code must set its text to show the
 * chosen folder.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

/**
 * Abstract data-binding holder for dialog_recover (recover to a chosen folder). The data-binding library creates
 * DialogRecoverBindingImpl for this layout id.
 */
public abstract class DialogRecoverBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnSelectFolder;

  @NonNull
  public final RippleView btnYes;

  @NonNull
  public final TextView tvFolder;

  /**
   * The subclass passes the views from slots 1 to 3 in this order. Reordering these parameters
   * without changing its casts would put views in the wrong fields.
   */
  public DialogRecoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnSelectFolder, RippleView btnYes, TextView tvFolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectFolder = btnSelectFolder;
    this.btnYes = btnYes;
    this.tvFolder = tvFolder;
  }

  @NonNull
  public static DialogRecoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRecoverBinding>inflateInternal(inflater, R.layout.dialog_recover, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller is responsible for placing the
    // root view.
    return ViewDataBinding.<DialogRecoverBinding>inflateInternal(inflater, R.layout.dialog_recover, null, false, component);
  }

  public static DialogRecoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecoverBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRecoverBinding)bind(component, view, R.layout.dialog_recover);
  }
}
