/*
 * Gives typed field access to the views of the tools screen layout: a hero frame, a top bar, three
 * cleanup cards, three tool cards and an ad slot. inflate builds the layout and passes its root to
 * bind. bind finds each id in turn and wraps every included card or slot in its own nested
 * binding. The object is constructed only when all of them are present; a missing id stops the
 * lookup at once and throws an exception that names that id.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.ui.view.AppTopBar;

public final class FragmentToolsBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the given root to LinearLayout, so the layout's
   * top-level view must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout aiHero;

  /**
   * The three cleanup cards reuse one card layout, so each is a separate ItemCleanupCardBinding
   * over a different included root. The same holds for the three ItemToolCardBinding fields below.
   */
  @NonNull
  public final ItemCleanupCardBinding cleanDuplicates;

  @NonNull
  public final ItemCleanupCardBinding cleanLarge;

  @NonNull
  public final ItemCleanupCardBinding cleanScreenshots;

  @NonNull
  public final ItemToolCardBinding toolCompress;

  @NonNull
  public final ItemToolCardBinding toolCompressVideo;

  @NonNull
  public final ItemToolCardBinding toolEnhance;

  @NonNull
  public final ViewNativeSlotBinding toolsAd;

  @NonNull
  public final AppTopBar topBar;

  /**
   * This is reached only from bind, after every reference has been found, and it just stores them.
   */
  private FragmentToolsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout aiHero,
      @NonNull ItemCleanupCardBinding cleanDuplicates,
      @NonNull ItemCleanupCardBinding cleanLarge, @NonNull ItemCleanupCardBinding cleanScreenshots,
      @NonNull ItemToolCardBinding toolCompress, @NonNull ItemToolCardBinding toolCompressVideo,
      @NonNull ItemToolCardBinding toolEnhance, @NonNull ViewNativeSlotBinding toolsAd,
      @NonNull AppTopBar topBar) {
    this.rootView = rootView;
    this.aiHero = aiHero;
    this.cleanDuplicates = cleanDuplicates;
    this.cleanLarge = cleanLarge;
    this.cleanScreenshots = cleanScreenshots;
    this.toolCompress = toolCompress;
    this.toolCompressVideo = toolCompressVideo;
    this.toolEnhance = toolEnhance;
    this.toolsAd = toolsAd;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation while attachment stays manual, so bind
    // always receives the layout's own root. A true attachToParent needs a non-null parent, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out here with id set to that view's id. Lookups go in the listed
    // order, so if both clean_large and top_bar were missing, clean_large is the one reported.
    missingId: {
      id = R.id.ai_hero;
      FrameLayout aiHero = ViewBindings.findChildViewById(rootView, id);
      if (aiHero == null) {
        break missingId;
      }

      id = R.id.clean_duplicates;
      // The id matches the include's root, which is fetched as a plain View.
      // ItemCleanupCardBinding.bind then resolves the card's own children.
      View cleanDuplicates = ViewBindings.findChildViewById(rootView, id);
      if (cleanDuplicates == null) {
        break missingId;
      }
      ItemCleanupCardBinding binding_cleanDuplicates = ItemCleanupCardBinding.bind(cleanDuplicates);

      id = R.id.clean_large;
      View cleanLarge = ViewBindings.findChildViewById(rootView, id);
      if (cleanLarge == null) {
        break missingId;
      }
      ItemCleanupCardBinding binding_cleanLarge = ItemCleanupCardBinding.bind(cleanLarge);

      id = R.id.clean_screenshots;
      View cleanScreenshots = ViewBindings.findChildViewById(rootView, id);
      if (cleanScreenshots == null) {
        break missingId;
      }
      ItemCleanupCardBinding binding_cleanScreenshots = ItemCleanupCardBinding.bind(cleanScreenshots);

      id = R.id.tool_compress;
      View toolCompress = ViewBindings.findChildViewById(rootView, id);
      if (toolCompress == null) {
        break missingId;
      }
      ItemToolCardBinding binding_toolCompress = ItemToolCardBinding.bind(toolCompress);

      id = R.id.tool_compress_video;
      View toolCompressVideo = ViewBindings.findChildViewById(rootView, id);
      if (toolCompressVideo == null) {
        break missingId;
      }
      ItemToolCardBinding binding_toolCompressVideo = ItemToolCardBinding.bind(toolCompressVideo);

      id = R.id.tool_enhance;
      View toolEnhance = ViewBindings.findChildViewById(rootView, id);
      if (toolEnhance == null) {
        break missingId;
      }
      ItemToolCardBinding binding_toolEnhance = ItemToolCardBinding.bind(toolEnhance);

      id = R.id.tools_ad;
      View toolsAd = ViewBindings.findChildViewById(rootView, id);
      if (toolsAd == null) {
        break missingId;
      }
      ViewNativeSlotBinding binding_toolsAd = ViewNativeSlotBinding.bind(toolsAd);

      id = R.id.top_bar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentToolsBinding((LinearLayout) rootView, aiHero, binding_cleanDuplicates,
          binding_cleanLarge, binding_cleanScreenshots, binding_toolCompress,
          binding_toolCompressVideo, binding_toolEnhance, binding_toolsAd, topBar);
    }
    // This is reached only through a break. getResourceName renders the failing id as a
    // package:type/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
