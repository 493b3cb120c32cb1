/*
 * Gives typed access to the thirteen child views of the activity_compressor_image_selection layout
 * plus its root. inflate creates the view tree and forwards its root to bind. bind resolves each
 * view by ID in declaration order, stops at the first one that is absent and throws with its
 * resource name, or otherwise hands all of them to the private constructor. Because the fields are
 * final and assigned once, a binding always reflects the tree it was built from, and a new tree
 * needs a new bind call.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityCompressorImageSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the view to display or attach.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView backButton;

  @NonNull
  public final MaterialButton compressButton;

  @NonNull
  public final TextView countItemText;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton deselectAllButton;

  @NonNull
  public final TextView estimateSizeTextView;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final TextView originSizeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Only bind calls this constructor, after checking that every reference is non-null; the NonNull
   * annotations on the public fields rely on that check.
   */
  private ActivityCompressorImageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView backButton, @NonNull MaterialButton compressButton,
      @NonNull TextView countItemText, @NonNull MaterialButton deleteButton,
      @NonNull MaterialButton deselectAllButton, @NonNull TextView estimateSizeTextView,
      @NonNull RelativeLayout infoLayout, @NonNull RelativeLayout loadingView,
      @NonNull TextView originSizeText, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout selectLayout, @NonNull TextView textView,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.compressButton = compressButton;
    this.countItemText = countItemText;
    this.deleteButton = deleteButton;
    this.deselectAllButton = deselectAllButton;
    this.estimateSizeTextView = estimateSizeTextView;
    this.infoLayout = infoLayout;
    this.loadingView = loadingView;
    this.originSizeText = originSizeText;
    this.recyclerView = recyclerView;
    this.selectLayout = selectLayout;
    this.textView = textView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompressorImageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params stay unset until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompressorImageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than the parent, so bind always
    // receives that root. When attachToParent is true the caller must pass a parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_compressor_image_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompressorImageSelectionBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the failure path knows which ID was missing.
    int id;
    // Each failed check breaks out of this block and skips the constructor call; e.g. if
    // deleteButton is absent, backButton, compressButton and countItemText have already been
    // found, id equals R.id.deleteButton, and the exception names it.
    missingId: {
      id = R.id.backButton;
      MaterialCardView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.compressButton;
      MaterialButton compressButton = ViewBindings.findChildViewById(rootView, id);
      if (compressButton == null) {
        break missingId;
      }

      id = R.id.countItemText;
      TextView countItemText = ViewBindings.findChildViewById(rootView, id);
      if (countItemText == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deselectAllButton;
      MaterialButton deselectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (deselectAllButton == null) {
        break missingId;
      }

      id = R.id.estimateSizeTextView;
      TextView estimateSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (estimateSizeTextView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.originSizeText;
      TextView originSizeText = ViewBindings.findChildViewById(rootView, id);
      if (originSizeText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      RelativeLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityCompressorImageSelectionBinding((ConstraintLayout) rootView, backButton,
          compressButton, countItemText, deleteButton, deselectAllButton, estimateSizeTextView,
          infoLayout, loadingView, originSizeText, recyclerView, selectLayout, textView, topBar);
    }
    // Turns the numeric ID into its full resource name so the message is readable; the
    // NullPointerException signals a layout without the required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
