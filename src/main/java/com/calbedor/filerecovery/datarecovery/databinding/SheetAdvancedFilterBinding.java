/*
 * Gives typed access to the five named views of the sheet_advanced_filter layout, whose root is a
 * LinearLayout. Callers get an instance either from one of the inflate overloads or by passing an
 * already inflated view to bind. Both paths end in bind, which looks up each child by id in a
 * fixed order. It builds the binding only when all five views are found, and otherwise throws. The
 * final fields keep the binding tied to the one view tree it was built from.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public final class SheetAdvancedFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final ChipGroup dateChips;

  @NonNull
  public final ChipGroup sizeChips;

  @NonNull
  public final ChipGroup typeChips;

  private SheetAdvancedFilterBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnApply,
      @NonNull MaterialButton btnReset, @NonNull ChipGroup dateChips, @NonNull ChipGroup sizeChips,
      @NonNull ChipGroup typeChips) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.dateChips = dateChips;
    this.sizeChips = sizeChips;
    this.typeChips = typeChips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetAdvancedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetAdvancedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout params, and
    // adding the view is done separately below. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.sheet_advanced_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetAdvancedFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view. For example, if btnApply is found but btnReset is not, id still holds R.id.btnReset
    // when the message is built.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.dateChips;
      ChipGroup dateChips = ViewBindings.findChildViewById(rootView, id);
      if (dateChips == null) {
        break missingId;
      }

      id = R.id.sizeChips;
      ChipGroup sizeChips = ViewBindings.findChildViewById(rootView, id);
      if (sizeChips == null) {
        break missingId;
      }

      id = R.id.typeChips;
      ChipGroup typeChips = ViewBindings.findChildViewById(rootView, id);
      if (typeChips == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new SheetAdvancedFilterBinding((LinearLayout) rootView, btnApply, btnReset, dateChips,
          sizeChips, typeChips);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // error names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
