/*
 * View binding for the history screen layout, rooted at a LinearLayout. inflate inflates
 * R.layout.fragment_history and passes the root to bind. bind resolves eleven ids in order into
 * typed final fields: a top bar, a chip group, a RecyclerView, four action text views and an ad
 * area among them. The historyAd view is wrapped in its own ViewNativeSlotBinding instead of being
 * stored raw. Any missing id aborts construction with an exception naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.ui.view.AppTopBar;
import com.google.android.material.chip.ChipGroup;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionDelete;

  @NonNull
  public final TextView actionMove;

  @NonNull
  public final TextView actionRename;

  @NonNull
  public final TextView actionShare;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ChipGroup chips;

  @NonNull
  public final LinearLayout empty;

  /**
   * Holds the nested binding for the historyAd view rather than the view itself; its inner views
   * are reached through this object.
   */
  @NonNull
  public final ViewNativeSlotBinding historyAd;

  @NonNull
  public final FrameLayout historyAdArea;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppTopBar topBar;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView actionDelete,
      @NonNull TextView actionMove, @NonNull TextView actionRename, @NonNull TextView actionShare,
      @NonNull LinearLayout actions, @NonNull ChipGroup chips, @NonNull LinearLayout empty,
      @NonNull ViewNativeSlotBinding historyAd, @NonNull FrameLayout historyAdArea,
      @NonNull RecyclerView list, @NonNull AppTopBar topBar) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionMove = actionMove;
    this.actionRename = actionRename;
    this.actionShare = actionShare;
    this.actions = actions;
    this.chips = chips;
    this.empty = empty;
    this.historyAd = historyAd;
    this.historyAdArea = historyAdArea;
    this.list = list;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation, so parent only lends layout parameters.
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so after a break it names the first view found missing in
    // lookup order.
    int id;
    missingId: {
      id = R.id.actionDelete;
      TextView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.actionMove;
      TextView actionMove = ViewBindings.findChildViewById(rootView, id);
      if (actionMove == null) {
        break missingId;
      }

      id = R.id.actionRename;
      TextView actionRename = ViewBindings.findChildViewById(rootView, id);
      if (actionRename == null) {
        break missingId;
      }

      id = R.id.actionShare;
      TextView actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.chips;
      ChipGroup chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.historyAd;
      // Looked up as a plain View because it is handed to ViewNativeSlotBinding.bind, which takes
      // a View.
      View historyAd = ViewBindings.findChildViewById(rootView, id);
      if (historyAd == null) {
        break missingId;
      }
      // This runs inside the labeled block before the later lookups, so any exception it raises
      // surfaces before the remaining ids are checked.
      ViewNativeSlotBinding binding_historyAd = ViewNativeSlotBinding.bind(historyAd);

      id = R.id.historyAdArea;
      FrameLayout historyAdArea = ViewBindings.findChildViewById(rootView, id);
      if (historyAdArea == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.topBar;
      // The generic lookup casts to AppTopBar, so a different view type under this id throws
      // ClassCastException at this assignment.
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here.
      return new FragmentHistoryBinding((LinearLayout) rootView, actionDelete, actionMove,
          actionRename, actionShare, actions, chips, empty, binding_historyAd, historyAdArea, list,
          topBar);
    }
    // Reached only by a break; getResourceName expands the numeric id into the package:type/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.calbedor.filerecovery.datarecovery:id/chips".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
