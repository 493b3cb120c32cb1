/*
 * Turns the inflated main layout into an object with typed references to a bottom tab strip, a
 * fragment container and four tabs, each a LinearLayout with an icon and a label. The inflate
 * methods inflate the layout and pass the root to bind. bind resolves every id in sequence and
 * either returns a complete instance or throws with the name of the first id it could not resolve.
 * Every field is final and non-null once construction finishes.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;

/** View binding for {@link com.calbedor.filerecovery.datarecovery.R.layout#activity_main}. */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns this same instance, which bind obtains by casting to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomTabs;

  /**
   * Host for tab content; it is looked up like any other view, so bind checks that it exists and
   * touches no fragment.
   */
  @NonNull
  public final FragmentContainerView tabContainer;

  /**
   * The History, Home, Settings and Tools tabs each come as three fields (container, icon and
   * label), and bind requires all of them.
   */
  @NonNull
  public final LinearLayout tabHistory;

  @NonNull
  public final ImageView tabHistoryIcon;

  @NonNull
  public final TextView tabHistoryLabel;

  @NonNull
  public final LinearLayout tabHome;

  @NonNull
  public final ImageView tabHomeIcon;

  @NonNull
  public final TextView tabHomeLabel;

  @NonNull
  public final LinearLayout tabSettings;

  @NonNull
  public final ImageView tabSettingsIcon;

  @NonNull
  public final TextView tabSettingsLabel;

  @NonNull
  public final LinearLayout tabTools;

  @NonNull
  public final ImageView tabToolsIcon;

  @NonNull
  public final TextView tabToolsLabel;

  /**
   * Parameter order must match the argument order in bind's return statement. Many neighbours
   * share a type, so a swap would still compile and bind the wrong view.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomTabs,
      @NonNull FragmentContainerView tabContainer, @NonNull LinearLayout tabHistory,
      @NonNull ImageView tabHistoryIcon, @NonNull TextView tabHistoryLabel,
      @NonNull LinearLayout tabHome, @NonNull ImageView tabHomeIcon, @NonNull TextView tabHomeLabel,
      @NonNull LinearLayout tabSettings, @NonNull ImageView tabSettingsIcon,
      @NonNull TextView tabSettingsLabel, @NonNull LinearLayout tabTools,
      @NonNull ImageView tabToolsIcon, @NonNull TextView tabToolsLabel) {
    this.rootView = rootView;
    this.bottomTabs = bottomTabs;
    this.tabContainer = tabContainer;
    this.tabHistory = tabHistory;
    this.tabHistoryIcon = tabHistoryIcon;
    this.tabHistoryLabel = tabHistoryLabel;
    this.tabHome = tabHome;
    this.tabHomeIcon = tabHomeIcon;
    this.tabHomeLabel = tabHomeLabel;
    this.tabSettings = tabSettings;
    this.tabSettingsIcon = tabSettingsIcon;
    this.tabSettingsLabel = tabSettingsLabel;
    this.tabTools = tabTools;
    this.tabToolsIcon = tabToolsIcon;
    this.tabToolsLabel = tabToolsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is never attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching is requested, and the root is added to
    // the parent separately. The parent must then be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as a jump target: any break skips the constructor call and falls through
    // to the error path with id still set.
    missingId: {
      id = R.id.bottomTabs;
      // The search runs beneath rootView, so a view with this id outside that tree does not count.
      LinearLayout bottomTabs = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabs == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      FragmentContainerView tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabHistory;
      LinearLayout tabHistory = ViewBindings.findChildViewById(rootView, id);
      if (tabHistory == null) {
        break missingId;
      }

      id = R.id.tabHistoryIcon;
      ImageView tabHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabHistoryIcon == null) {
        break missingId;
      }

      id = R.id.tabHistoryLabel;
      TextView tabHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabHistoryLabel == null) {
        break missingId;
      }

      id = R.id.tabHome;
      LinearLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tabHomeIcon;
      ImageView tabHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeIcon == null) {
        break missingId;
      }

      id = R.id.tabHomeLabel;
      TextView tabHomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeLabel == null) {
        break missingId;
      }

      id = R.id.tabSettings;
      LinearLayout tabSettings = ViewBindings.findChildViewById(rootView, id);
      if (tabSettings == null) {
        break missingId;
      }

      id = R.id.tabSettingsIcon;
      ImageView tabSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabSettingsIcon == null) {
        break missingId;
      }

      id = R.id.tabSettingsLabel;
      TextView tabSettingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabSettingsLabel == null) {
        break missingId;
      }

      id = R.id.tabTools;
      LinearLayout tabTools = ViewBindings.findChildViewById(rootView, id);
      if (tabTools == null) {
        break missingId;
      }

      id = R.id.tabToolsIcon;
      ImageView tabToolsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabToolsIcon == null) {
        break missingId;
      }

      id = R.id.tabToolsLabel;
      TextView tabToolsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabToolsLabel == null) {
        break missingId;
      }

      // All fourteen lookups succeeded at this point; the root itself is never looked up, only
      // cast.
      return new ActivityMainBinding((LinearLayout) rootView, bottomTabs, tabContainer, tabHistory,
          tabHistoryIcon, tabHistoryLabel, tabHome, tabHomeIcon, tabHomeLabel, tabSettings,
          tabSettingsIcon, tabSettingsLabel, tabTools, tabToolsIcon, tabToolsLabel);
    }
    // Builds the message from the resource name of the last id assigned, which is the one whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
