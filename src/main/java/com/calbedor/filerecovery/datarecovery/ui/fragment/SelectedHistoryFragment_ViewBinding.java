/*
 * Connects two views in a SelectedHistoryFragment's root to its click methods. The constructor
 * finds each view and attaches a debouncing listener that calls the target's handler.
 */
package com.calbedor.filerecovery.datarecovery.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectedHistoryFragment_ViewBinding implements Unbinder {
  public View viewFileSelectedView;
  public View deselectAllView;

  @UiThread
  public SelectedHistoryFragment_ViewBinding(final SelectedHistoryFragment target, View source) {
    // The description names the handler, so a missing view fails with a message that identifies
    // it.
    viewFileSelectedView = Utils.findRequiredView(source, 2131296456, "method 'btnViewFileSelectedClicked'");
    // Debouncing ignores a second tap that arrives before the first is processed, so the handler
    // runs once per burst.
    viewFileSelectedView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnViewFileSelectedClicked();
      }
    });
    deselectAllView = Utils.findRequiredView(source, 2131296392, "method 'btnDeselectAllClicked'");
    deselectAllView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnDeselectAllClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
