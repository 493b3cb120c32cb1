/*
 * Connects seven buttons of VideoActivity's layout to its handler methods. The constructor looks
 * up each button by id in the given view tree, keeps it in a public field and gives it a click
 * listener that forwards to the matching method on the activity. ButterKnife.bind finds this class
 * by name and calls the (target, source) constructor, so the ids and method names here must match
 * the layout and the activity.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoActivity_ViewBinding implements Unbinder {
    public View btnBackView;
    public View btnFilterView;
    public View btnSelectAllView;
    public View btnViewFileSelectedView;
    public View btnDeselectAllView;
    public View btnFeatureDeleteView;
    public View btnFeatureRecoverView;

    @UiThread
    public VideoActivity_ViewBinding(final VideoActivity target, View source) {
        btnBackView = Utils.findRequiredView(source, R.id.btn_back, "method 'btnBackClicked'");
        btnBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnBackClicked();
            }
        });
        btnFilterView = Utils.findRequiredView(source, R.id.btn_filter, "method 'btnFilterClicked'");
        btnFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnFilterClicked();
            }
        });
        btnSelectAllView = Utils.findRequiredView(source, R.id.btn_select_all, "method 'btnSelectAllClicked'");
        btnSelectAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnSelectAllClicked();
            }
        });

        // The selected-files button uses the same lookup and forwarding as the others; a layout
        // that lacks it fails the binding even if every other button is present.
        btnViewFileSelectedView = Utils.findRequiredView(source, R.id.btn_view_file_selected, "method 'btnViewFileSelectedClicked'");
        btnViewFileSelectedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnViewFileSelectedClicked();
            }
        });
        btnDeselectAllView = Utils.findRequiredView(source, R.id.btn_deselect_all, "method 'btnDeselectAllClicked'");
        btnDeselectAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnDeselectAllClicked();
            }
        });
        btnFeatureDeleteView = Utils.findRequiredView(source, R.id.btn_feature_delete, "method 'btnFeatureDeleteClicked'");
        btnFeatureDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnFeatureDeleteClicked();
            }
        });
        btnFeatureRecoverView = Utils.findRequiredView(source, R.id.btn_feature_recover, "method 'btnFeatureRecoverClicked'");
        btnFeatureRecoverView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnFeatureRecoverClicked();
            }
        });
    }

    /**
     * Does nothing, so the click listeners stay attached.
     */
    @Override
    public void unbind() {

    }
}
