/*
 * Binds the photo picker layout into an object with typed references to its views, including two
 * nested bindings for an embedded banner slot and an empty-state block. inflate produces a root
 * and passes it to bind. bind resolves ids in a fixed order and turns the two embedded views into
 * their own binding objects along the way. It either builds the instance or throws, naming the
 * first missing id. The nested bindings are created mid-sequence, so any failure inside their bind
 * happens before the remaining lookups.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.ui.view.AppTopBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding for {@link com.calbedor.filerecovery.datarecovery.R.layout#activity_photo_picker}. */
public final class ActivityPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a binding, not a raw view: bind finds the banner view by id and wraps it with
   * ViewBannerSlotBinding.bind.
   */
  @NonNull
  public final ViewBannerSlotBinding banner;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView btnAlbums;

  @NonNull
  public final TextView btnAllPhotos;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Likewise a nested binding, built from the view with id empty.
   */
  @NonNull
  public final ViewEmptyStateBinding empty;

  /**
   * bind only finds this list and sets nothing on it.
   */
  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final ChipGroup modeChips;

  @NonNull
  public final LinearLayout selectedCard;

  @NonNull
  public final TextView selectedMeta;

  @NonNull
  public final TextView selectedName;

  @NonNull
  public final ShapeableImageView selectedThumb;

  @NonNull
  public final LinearLayout sourceBox;

  @NonNull
  public final AppTopBar topBar;

  @NonNull
  public final TextView tvFootnote;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Argument order must match the call at the end of bind. With many TextView parameters in a row,
   * a swap compiles but binds the wrong view.
   */
  private ActivityPhotoPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBannerSlotBinding banner, @NonNull LinearLayout bottomBar,
      @NonNull TextView btnAlbums, @NonNull TextView btnAllPhotos,
      @NonNull MaterialButton btnContinue, @NonNull ViewEmptyStateBinding empty,
      @NonNull RecyclerView grid, @NonNull ChipGroup modeChips,
      @NonNull LinearLayout selectedCard, @NonNull TextView selectedMeta,
      @NonNull TextView selectedName, @NonNull ShapeableImageView selectedThumb,
      @NonNull LinearLayout sourceBox, @NonNull AppTopBar topBar, @NonNull TextView tvFootnote,
      @NonNull TextView tvSection, @NonNull TextView tvSource, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomBar = bottomBar;
    this.btnAlbums = btnAlbums;
    this.btnAllPhotos = btnAllPhotos;
    this.btnContinue = btnContinue;
    this.empty = empty;
    this.grid = grid;
    this.modeChips = modeChips;
    this.selectedCard = selectedCard;
    this.selectedMeta = selectedMeta;
    this.selectedName = selectedName;
    this.selectedThumb = selectedThumb;
    this.sourceBox = sourceBox;
    this.topBar = topBar;
    this.tvFootnote = tvFootnote;
    this.tvSection = tvSection;
    this.tvSource = tvSource;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag false and adding the root afterwards keeps the returned root
    // as the layout's own view. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPickerBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id set to the view that was not found; the code after this block turns
    // that id into the error message.
    missingId: {
      id = R.id.banner;
      // Looked up as a plain View because only the nested binding's bind needs its real type.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind surfaces ahead of
      // a later missing id here.
      ViewBannerSlotBinding bindingBanner = ViewBannerSlotBinding.bind(banner);

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnAlbums;
      TextView btnAlbums = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbums == null) {
        break missingId;
      }

      id = R.id.btnAllPhotos;
      TextView btnAllPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnAllPhotos == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Same pattern as the banner: the raw view becomes a ViewEmptyStateBinding before grid is
      // looked up.
      ViewEmptyStateBinding bindingEmpty = ViewEmptyStateBinding.bind(empty);

      id = R.id.grid;
      RecyclerView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.modeChips;
      ChipGroup modeChips = ViewBindings.findChildViewById(rootView, id);
      if (modeChips == null) {
        break missingId;
      }

      id = R.id.selectedCard;
      LinearLayout selectedCard = ViewBindings.findChildViewById(rootView, id);
      if (selectedCard == null) {
        break missingId;
      }

      id = R.id.selectedMeta;
      TextView selectedMeta = ViewBindings.findChildViewById(rootView, id);
      if (selectedMeta == null) {
        break missingId;
      }

      id = R.id.selectedName;
      TextView selectedName = ViewBindings.findChildViewById(rootView, id);
      if (selectedName == null) {
        break missingId;
      }

      id = R.id.selectedThumb;
      ShapeableImageView selectedThumb = ViewBindings.findChildViewById(rootView, id);
      if (selectedThumb == null) {
        break missingId;
      }

      id = R.id.sourceBox;
      LinearLayout sourceBox = ViewBindings.findChildViewById(rootView, id);
      if (sourceBox == null) {
        break missingId;
      }

      // The lookup result is assigned as AppTopBar, so a view of another class with this id fails
      // here with ClassCastException rather than returning null.
      id = R.id.topBar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvFootnote;
      TextView tvFootnote = ViewBindings.findChildViewById(rootView, id);
      if (tvFootnote == null) {
        break missingId;
      }

      id = R.id.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached after all eighteen ids resolved. The two nested bindings go in place of their raw
      // views, and the cast requires the root to be a LinearLayout.
      return new ActivityPhotoPickerBinding((LinearLayout) rootView, bindingBanner, bottomBar,
          btnAlbums, btnAllPhotos, btnContinue, bindingEmpty, grid, modeChips, selectedCard,
          selectedMeta, selectedName, selectedThumb, sourceBox, topBar, tvFootnote, tvSection,
          tvSource, tvSubtitle);
    }
    // For example, if tvSource is absent, id still holds R.id.tvSource and the message ends with
    // its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
