/*
 * Holds typed references to the views of the home screen layout, so callers use fields instead of
 * looking views up by id. Callers enter through inflate, which builds the layout and hands its
 * root to bind, or they call bind directly on a root that already exists. bind looks up each
 * required view in a fixed order and wraps the five included sub-layouts in their own binding
 * objects. It then passes everything to the private constructor, and throws instead of returning a
 * partly filled object if any lookup fails. All fields are final and set once, so a binding stays
 * tied to the view tree it was built from.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.ui.view.AppTopBar;
import com.calbedor.filerecovery.datarecovery.ui.view.StorageBarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This is the layout's top-level view. bind casts the given root to LinearLayout, and getRoot
   * hands the same reference back to the caller that attaches it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnHeroPhoto;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final TextView btnSeeAllRecent;

  @NonNull
  public final LinearLayout countsRow;

  @NonNull
  public final FrameLayout heroPhoto;

  /**
   * This holds a binding for an included layout rather than a plain view. bind finds the include's
   * root by id, then delegates to ViewNativeSlotBinding.bind for that layout's children.
   */
  @NonNull
  public final ViewNativeSlotBinding homeAd;

  /**
   * The four category entries share one layout type. Each one gets its own ItemHomeCategoryBinding
   * built from a different id, so the four fields are separate objects over separate subtrees.
   */
  @NonNull
  public final ItemHomeCategoryBinding itemAudio;

  @NonNull
  public final ItemHomeCategoryBinding itemDocument;

  @NonNull
  public final ItemHomeCategoryBinding itemVideo;

  @NonNull
  public final ItemHomeCategoryBinding itemZip;

  @NonNull
  public final LinearLayout recentList;

  @NonNull
  public final LinearLayout recentSection;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LinearProgressIndicator scanProgress;

  @NonNull
  public final LinearLayout scanStatus;

  @NonNull
  public final StorageBarView storageBar;

  @NonNull
  public final LinearLayout storageCard;

  @NonNull
  public final AppTopBar topBar;

  @NonNull
  public final TextView tvHeroNote;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvScanFolder;

  @NonNull
  public final TextView tvScanStatus;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvVideoCount;

  /**
   * The constructor is private so that bind is the only way in, and bind has found every argument
   * before it gets here. It only stores the references.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnHeroPhoto,
      @NonNull MaterialButton btnScan, @NonNull TextView btnSeeAllRecent,
      @NonNull LinearLayout countsRow, @NonNull FrameLayout heroPhoto,
      @NonNull ViewNativeSlotBinding homeAd, @NonNull ItemHomeCategoryBinding itemAudio,
      @NonNull ItemHomeCategoryBinding itemDocument, @NonNull ItemHomeCategoryBinding itemVideo,
      @NonNull ItemHomeCategoryBinding itemZip, @NonNull LinearLayout recentList,
      @NonNull LinearLayout recentSection, @NonNull SwipeRefreshLayout refresh,
      @NonNull LinearProgressIndicator scanProgress, @NonNull LinearLayout scanStatus,
      @NonNull StorageBarView storageBar, @NonNull LinearLayout storageCard,
      @NonNull AppTopBar topBar, @NonNull TextView tvHeroNote, @NonNull TextView tvPhotoCount,
      @NonNull TextView tvScanFolder, @NonNull TextView tvScanStatus, @NonNull TextView tvStorage,
      @NonNull TextView tvVideoCount) {
    this.rootView = rootView;
    this.btnHeroPhoto = btnHeroPhoto;
    this.btnScan = btnScan;
    this.btnSeeAllRecent = btnSeeAllRecent;
    this.countsRow = countsRow;
    this.heroPhoto = heroPhoto;
    this.homeAd = homeAd;
    this.itemAudio = itemAudio;
    this.itemDocument = itemDocument;
    this.itemVideo = itemVideo;
    this.itemZip = itemZip;
    this.recentList = recentList;
    this.recentSection = recentSection;
    this.refresh = refresh;
    this.scanProgress = scanProgress;
    this.scanStatus = scanStatus;
    this.storageBar = storageBar;
    this.storageCard = storageCard;
    this.topBar = topBar;
    this.tvHeroNote = tvHeroNote;
    this.tvPhotoCount = tvPhotoCount;
    this.tvScanFolder = tvScanFolder;
    this.tvScanStatus = tvScanStatus;
    this.tvStorage = tvStorage;
    this.tvVideoCount = tvVideoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build the root's layout params
    // from the parent without adding it. Inflating with attach true would return the parent
    // instead of this layout's root, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a layout with a missing view still throws here after its
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id that
    // failed, and only a fully successful pass reaches the return inside. Lookups run in this
    // order, so if btn_scan and tv_storage were both absent, the message would name btn_scan.
    missingId: {
      id = R.id.btn_hero_photo;
      MaterialButton btnHeroPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnHeroPhoto == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_see_all_recent;
      TextView btnSeeAllRecent = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllRecent == null) {
        break missingId;
      }

      id = R.id.counts_row;
      LinearLayout countsRow = ViewBindings.findChildViewById(rootView, id);
      if (countsRow == null) {
        break missingId;
      }

      id = R.id.hero_photo;
      FrameLayout heroPhoto = ViewBindings.findChildViewById(rootView, id);
      if (heroPhoto == null) {
        break missingId;
      }

      id = R.id.home_ad;
      // Only the include's root carries this id, so it is fetched as a plain View. The nested
      // binding's own bind then resolves the typed children inside it.
      View homeAd = ViewBindings.findChildViewById(rootView, id);
      if (homeAd == null) {
        break missingId;
      }
      ViewNativeSlotBinding binding_homeAd = ViewNativeSlotBinding.bind(homeAd);

      id = R.id.item_audio;
      View itemAudio = ViewBindings.findChildViewById(rootView, id);
      if (itemAudio == null) {
        break missingId;
      }
      ItemHomeCategoryBinding binding_itemAudio = ItemHomeCategoryBinding.bind(itemAudio);

      id = R.id.item_document;
      View itemDocument = ViewBindings.findChildViewById(rootView, id);
      if (itemDocument == null) {
        break missingId;
      }
      ItemHomeCategoryBinding binding_itemDocument = ItemHomeCategoryBinding.bind(itemDocument);

      id = R.id.item_video;
      View itemVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemVideo == null) {
        break missingId;
      }
      ItemHomeCategoryBinding binding_itemVideo = ItemHomeCategoryBinding.bind(itemVideo);

      id = R.id.item_zip;
      View itemZip = ViewBindings.findChildViewById(rootView, id);
      if (itemZip == null) {
        break missingId;
      }
      ItemHomeCategoryBinding binding_itemZip = ItemHomeCategoryBinding.bind(itemZip);

      id = R.id.recent_list;
      LinearLayout recentList = ViewBindings.findChildViewById(rootView, id);
      if (recentList == null) {
        break missingId;
      }

      id = R.id.recent_section;
      LinearLayout recentSection = ViewBindings.findChildViewById(rootView, id);
      if (recentSection == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scan_progress;
      LinearProgressIndicator scanProgress = ViewBindings.findChildViewById(rootView, id);
      if (scanProgress == null) {
        break missingId;
      }

      id = R.id.scan_status;
      LinearLayout scanStatus = ViewBindings.findChildViewById(rootView, id);
      if (scanStatus == null) {
        break missingId;
      }

      id = R.id.storage_bar;
      StorageBarView storageBar = ViewBindings.findChildViewById(rootView, id);
      if (storageBar == null) {
        break missingId;
      }

      id = R.id.storage_card;
      LinearLayout storageCard = ViewBindings.findChildViewById(rootView, id);
      if (storageCard == null) {
        break missingId;
      }

      id = R.id.top_bar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_hero_note;
      TextView tvHeroNote = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroNote == null) {
        break missingId;
      }

      id = R.id.tv_photo_count;
      TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tv_scan_folder;
      TextView tvScanFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFolder == null) {
        break missingId;
      }

      id = R.id.tv_scan_status;
      TextView tvScanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScanStatus == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_video_count;
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      // bind requires the root itself to be a LinearLayout. A root of any other type fails here
      // with ClassCastException, even when every child lookup succeeded.
      return new FragmentHomeBinding((LinearLayout) rootView, btnHeroPhoto, btnScan,
          btnSeeAllRecent, countsRow, heroPhoto, binding_homeAd, binding_itemAudio,
          binding_itemDocument, binding_itemVideo, binding_itemZip, recentList, recentSection,
          refresh, scanProgress, scanStatus, storageBar, storageCard, topBar, tvHeroNote,
          tvPhotoCount, tvScanFolder, tvScanStatus, tvStorage, tvVideoCount);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, ending for example in id/btn_scan, so the message names the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
