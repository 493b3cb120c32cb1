/*
 * Declares the typed binding for the history screen: a header with a back button, a history
 * feature footer, three RippleView tabs with TextView labels, an ad card and a ViewPager. The
 * subclass fills the final fields once in the constructor. The static inflate and bind overloads
 * all resolve to this screen's layout id, and the short forms supply the default component.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FeatureHistoryLayoutBinding featureFooter;

  @NonNull
  public final HeaderWithButtonBackBinding headerLayout;

  @NonNull
  public final CardView nativeAdsLayout;

  /**
   * Each tab RippleView has a matching tvTab label field for the same media type: audio, photo or
   * video.
   */
  @NonNull
  public final RippleView tabAudio;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final RippleView tabPhoto;

  @NonNull
  public final RippleView tabVideo;

  @NonNull
  public final TextView tvTabAudio;

  @NonNull
  public final TextView tvTabPhoto;

  @NonNull
  public final TextView tvTabVideo;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each reference is final and is assigned once here from the views the subclass mapped.
   */
  public ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FeatureHistoryLayoutBinding featureFooter, HeaderWithButtonBackBinding headerLayout,
      CardView nativeAdsLayout, RippleView tabAudio, LinearLayout tabLayout, RippleView tabPhoto,
      RippleView tabVideo, TextView tvTabAudio, TextView tvTabPhoto, TextView tvTabVideo,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureFooter = featureFooter;
    this.headerLayout = headerLayout;
    this.nativeAdsLayout = nativeAdsLayout;
    this.tabAudio = tabAudio;
    this.tabLayout = tabLayout;
    this.tabPhoto = tabPhoto;
    this.tabVideo = tabVideo;
    this.tvTabAudio = tvTabAudio;
    this.tvTabPhoto = tvTabPhoto;
    this.tvTabVideo = tvTabVideo;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_history through ViewDataBinding; when attachToRoot is false, a
    // non-null root only supplies layout parameters.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  public static ActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from this layout and casts it to this type.
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
