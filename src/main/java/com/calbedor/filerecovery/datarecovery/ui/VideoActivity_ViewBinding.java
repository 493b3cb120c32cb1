package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import viewbinder.ClickListener;
import viewbinder.ViewFinder;

/**
 * ButterKnife binder for VideoActivity, found by its class name. It wires seven buttons, each to
 * the VideoActivity method named in its description string.
 */
public class VideoActivity_ViewBinding implements Unbinder {
    public View btnBackView;
    public View btnFilterView;
    public View btnSelectAllView;
    public View btnViewFileSelectedView;
    public View btnDeselectAllView;
    public View btnFeatureDeleteView;
    public View btnFeatureRecoverView;

    /**
     * Looks up every view by id in source and sets its click listener. All seven ids must be
     * present in the layout used by VideoActivity.
     */
    @UiThread
    public VideoActivity_ViewBinding(final VideoActivity target, View source) {
        // The back, filter and selection buttons each forward a click to one handler, with no
        // arguments.
        btnBackView = ViewFinder.findRequiredView(source, R.id.btn_back, "method 'btnBackClicked'");
        btnBackView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.btnBackClicked();
            }
        });
        btnFilterView = ViewFinder.findRequiredView(source, R.id.btn_filter, "method 'btnFilterClicked'");
        btnFilterView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.btnFilterClicked();
            }
        });
        btnSelectAllView = ViewFinder.findRequiredView(source, R.id.btn_select_all, "method 'btnSelectAllClicked'");
        btnSelectAllView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.btnSelectAllClicked();
            }
        });

        btnViewFileSelectedView = ViewFinder.findRequiredView(source, R.id.btn_view_file_selected, "method 'btnViewFileSelectedClicked'");
        btnViewFileSelectedView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.btnViewFileSelectedClicked();
            }
        });
        btnDeselectAllView = ViewFinder.findRequiredView(source, R.id.btn_deselect_all, "method 'btnDeselectAllClicked'");
        btnDeselectAllView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.btnDeselectAllClicked();
            }
        });
        // The delete and recover buttons act on whatever the activity currently has selected.
        btnFeatureDeleteView = ViewFinder.findRequiredView(source, R.id.btn_feature_delete, "method 'btnFeatureDeleteClicked'");
        btnFeatureDeleteView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.btnFeatureDeleteClicked();
            }
        });
        btnFeatureRecoverView = ViewFinder.findRequiredView(source, R.id.btn_feature_recover, "method 'btnFeatureRecoverClicked'");
        btnFeatureRecoverView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.btnFeatureRecoverClicked();
            }
        });
    }

}
