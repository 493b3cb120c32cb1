/*
 * Gives typed access to the scan-audio layout's header binding and count text view, and creates
 * the binding for R.layout.activity_scan_audio. The short inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the forms that take a component. Those
 * forms call ViewDataBinding.inflateInternal or the base bind.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.filerecovery.datarecovery.R;

public abstract class ActivityScanAudioBinding extends ViewDataBinding {
  /**
   * The included header comes as its own binding object, not as a view.
   */
  @NonNull
  public final HeaderWithButtonBackBinding headerLayout;

  @NonNull
  public final TextView tvCountFile;

  public ActivityScanAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderWithButtonBackBinding headerLayout, TextView tvCountFile) {
    // _localFieldCount is 1 from the concrete subclass, covering the header binding watched as
    // local field 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.tvCountFile = tvCountFile;
  }

  @NonNull
  public static ActivityScanAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanAudioBinding>inflateInternal(inflater, R.layout.activity_scan_audio, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityScanAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the top view gets no parent layout parameters until the caller
    // attaches it.
    return ViewDataBinding.<ActivityScanAudioBinding>inflateInternal(inflater, R.layout.activity_scan_audio, null, false, component);
  }

  public static ActivityScanAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the scan-audio layout; the general binding from the base bind is
    // cast here.
    return (ActivityScanAudioBinding)bind(component, view, R.layout.activity_scan_audio);
  }
}
