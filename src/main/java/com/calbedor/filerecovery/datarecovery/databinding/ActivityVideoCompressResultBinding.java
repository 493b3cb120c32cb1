/*
 * Gives typed access to the six required views of the video compress result layout: a bottom bar,
 * done and save buttons, a RecyclerView list, a saved-notice text and the app top bar. inflate
 * builds the tree from the layout and hands the root to bind, which finds each view by id in
 * declaration order. bind then returns a filled instance, or throws an exception that names the
 * first id that is absent. Every field here is a plain view; none is an included-layout binding.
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

public final class ActivityVideoCompressResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView savedNotice;

  @NonNull
  public final AppTopBar topBar;

  /**
   * Only bind calls this, after checking that none of the arguments is null.
   */
  private ActivityVideoCompressResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull MaterialButton btnDone,
      @NonNull MaterialButton btnSave, @NonNull RecyclerView list, @NonNull TextView savedNotice,
      @NonNull AppTopBar topBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnDone = btnDone;
    this.btnSave = btnSave;
    this.list = list;
    this.savedNotice = savedNotice;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCompressResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCompressResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent,
    // which is the view bind must receive; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_video_compress_result, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCompressResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so the failure path can report the view that was not found; a
      // layout without savedNotice leaves id at R.id.savedNotice.
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.savedNotice;
      TextView savedNotice = ViewBindings.findChildViewById(rootView, id);
      if (savedNotice == null) {
        break missingId;
      }

      id = R.id.topBar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws a ClassCastException here.
      return new ActivityVideoCompressResultBinding((LinearLayout) rootView, bottomBar, btnDone,
          btnSave, list, savedNotice, topBar);
    }
    // The id always comes from this app's R class, so getResourceName resolves it to a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
