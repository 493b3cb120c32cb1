/*
 * Holds typed references to every view of the dialog_file_details layout, so callers can reach
 * them without repeated id lookups. A caller gets an instance from inflate, which inflates the
 * layout and hands its root to bind, or calls bind directly on a view that is already inflated.
 * bind looks up each required child by id in a fixed order and builds the object only when all
 * twenty-two are found; otherwise it throws, naming the first id that was absent. Every field is
 * final and set once by the private constructor, so one instance always reflects one inflated
 * tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Under the ViewBinding contract, getRoot returns the top-level view; here that is the view passed
 * to bind, cast to ConstraintLayout.
 */
public final class DialogFileDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts it to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialCardView rather than a button, so any click listener for closing goes on the
   * card itself.
   */
  @NonNull
  public final MaterialCardView btnClose;

  @NonNull
  public final MaterialButton btnOpenFile;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * The icons, texts and row containers form four parallel groups (date, link, name and size), and
   * bind looks up each member separately.
   */
  @NonNull
  public final ImageView icDate;

  @NonNull
  public final ImageView icLink;

  @NonNull
  public final ImageView icName;

  @NonNull
  public final ImageView icSize;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemDateDescription;

  @NonNull
  public final TextView itemLink;

  @NonNull
  public final TextView itemLinkDescription;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNameDescription;

  @NonNull
  public final TextView itemSize;

  @NonNull
  public final TextView itemSizeDescription;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutLink;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before this runs.
   */
  private DialogFileDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnClose, @NonNull MaterialButton btnOpenFile,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull ImageView icDate, @NonNull ImageView icLink, @NonNull ImageView icName,
      @NonNull ImageView icSize, @NonNull TextView itemDate, @NonNull TextView itemDateDescription,
      @NonNull TextView itemLink, @NonNull TextView itemLinkDescription,
      @NonNull TextView itemName, @NonNull TextView itemNameDescription,
      @NonNull TextView itemSize, @NonNull TextView itemSizeDescription,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutLink,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutSize,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOpenFile = btnOpenFile;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.icDate = icDate;
    this.icLink = icLink;
    this.icName = icName;
    this.icSize = icSize;
    this.itemDate = itemDate;
    this.itemDateDescription = itemDateDescription;
    this.itemLink = itemLink;
    this.itemLinkDescription = itemLinkDescription;
    this.itemName = itemName;
    this.itemNameDescription = itemNameDescription;
    this.itemSize = itemSize;
    this.itemSizeDescription = itemSizeDescription;
    this.layoutDate = layoutDate;
    this.layoutLink = layoutLink;
    this.layoutName = layoutName;
    this.layoutSize = layoutSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so root is the layout's own
    // top view rather than parent; bind needs that view to search its children.
    View root = inflater.inflate(R.layout.dialog_file_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: one absent view aborts the whole binding, so a caller never receives a partly
   * filled object.
   */
  @NonNull
  public static DialogFileDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path while
    // id still holds the failing id; for example, if item_link is absent, id equals R.id.item_link
    // and the message names that id.
    missingId: {
      id = R.id.btn_close;
      // Each lookup searches below rootView and returns null when nothing with that id is found,
      // which triggers the break.
      MaterialCardView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_open_file;
      MaterialButton btnOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFile == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.ic_date;
      ImageView icDate = ViewBindings.findChildViewById(rootView, id);
      if (icDate == null) {
        break missingId;
      }

      id = R.id.ic_link;
      ImageView icLink = ViewBindings.findChildViewById(rootView, id);
      if (icLink == null) {
        break missingId;
      }

      id = R.id.ic_name;
      ImageView icName = ViewBindings.findChildViewById(rootView, id);
      if (icName == null) {
        break missingId;
      }

      id = R.id.ic_size;
      ImageView icSize = ViewBindings.findChildViewById(rootView, id);
      if (icSize == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_date_description;
      TextView itemDateDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDateDescription == null) {
        break missingId;
      }

      id = R.id.item_link;
      TextView itemLink = ViewBindings.findChildViewById(rootView, id);
      if (itemLink == null) {
        break missingId;
      }

      id = R.id.item_link_description;
      TextView itemLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemLinkDescription == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_name_description;
      TextView itemNameDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemNameDescription == null) {
        break missingId;
      }

      id = R.id.item_size;
      TextView itemSize = ViewBindings.findChildViewById(rootView, id);
      if (itemSize == null) {
        break missingId;
      }

      id = R.id.item_size_description;
      TextView itemSizeDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemSizeDescription == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_link;
      LinearLayout layoutLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutLink == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_size;
      LinearLayout layoutSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast is where the assumption that the layout root is a ConstraintLayout is enforced.
      return new DialogFileDetailsBinding((ConstraintLayout) rootView, btnClose, btnOpenFile,
          divider1, divider2, divider3, icDate, icLink, icName, icSize, itemDate,
          itemDateDescription, itemLink, itemLinkDescription, itemName, itemNameDescription,
          itemSize, itemSizeDescription, layoutDate, layoutLink, layoutName, layoutSize, tvTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name and throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; callers catching a
    // specific type should expect that one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
