/*
 * Wires ten click targets in HistoryActivity's layout to the activity's matching handler methods.
 * The constructor looks up each view by id in the given root view, keeps it in a field and
 * attaches a DebouncingOnClickListener that forwards the click to the activity. unbind detaches
 * each listener and nulls its field, which releases the listeners that capture the activity.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.filerecovery.datarecovery.R;

public class HistoryActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can detach the listeners; the activity reaches its views through
     * its data binding instead.
     */
    public View btnBackView;
    public View tabPhotoView;
    public View tabVideoView;
    public View tabAudioView;
    public View btnViewFileSelectedView;
    public View btnDeselectAllView;
    public View btnFeatureDeleteView;
    public View btnFeatureMoveView;
    public View btnFeatureRenameView;
    public View btnFeatureShareView;

    /**
     * Marked for the UI thread because it touches views.
     */
    @UiThread
    public HistoryActivity_ViewBinding(final HistoryActivity activity, View view) {
        // findRequiredView throws when the id is missing from the layout, with a message naming
        // the handler method, so a renamed id fails at bind time rather than at click time.
        View btnBack = Utils.findRequiredView(view, R.id.btn_back, "method 'btnBackClicked'");
        this.btnBackView = btnBack;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches
        // btnBackClicked once.
        btnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.btnBackClicked();
            }
        });
        // Each remaining view follows the same pattern: look it up by id, store it, and forward
        // its click to the method named in the message.
        View tabPhoto = Utils.findRequiredView(view, R.id.tabPhoto, "method 'tabPhotoClicked'");
        this.tabPhotoView = tabPhoto;
        tabPhoto.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.tabPhotoClicked();
            }
        });
        View tabVideo = Utils.findRequiredView(view, R.id.tabVideo, "method 'tabVideoClicked'");
        this.tabVideoView = tabVideo;
        tabVideo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.tabVideoClicked();
            }
        });
        View tabAudio = Utils.findRequiredView(view, R.id.tabAudio, "method 'tabAudioClicked'");
        this.tabAudioView = tabAudio;
        tabAudio.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.tabAudioClicked();
            }
        });
        View btnViewFileSelected = Utils.findRequiredView(view, R.id.btn_view_file_selected, "method 'btnViewFileSelectedClicked'");
        this.btnViewFileSelectedView = btnViewFileSelected;
        btnViewFileSelected.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.btnViewFileSelectedClicked();
            }
        });
        View btnDeselectAll = Utils.findRequiredView(view, R.id.btn_deselect_all, "method 'btnDeselectAllClicked'");
        this.btnDeselectAllView = btnDeselectAll;
        btnDeselectAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.btnDeselectAllClicked();
            }
        });
        View btnFeatureDelete = Utils.findRequiredView(view, R.id.btn_feature_delete, "method 'btnFeatureDeleteClicked'");
        this.btnFeatureDeleteView = btnFeatureDelete;
        btnFeatureDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.btnFeatureDeleteClicked();
            }
        });
        View btnFeatureMove = Utils.findRequiredView(view, R.id.btn_feature_move, "method 'btnFeatureMoveClicked'");
        this.btnFeatureMoveView = btnFeatureMove;
        btnFeatureMove.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.btnFeatureMoveClicked();
            }
        });
        View btnFeatureRename = Utils.findRequiredView(view, R.id.btn_feature_rename, "method 'btnFeatureRenameClicked'");
        this.btnFeatureRenameView = btnFeatureRename;
        btnFeatureRename.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.btnFeatureRenameClicked();
            }
        });
        View btnFeatureShare = Utils.findRequiredView(view, R.id.btn_feature_share, "method 'btnFeatureShareClicked'");
        this.btnFeatureShareView = btnFeatureShare;
        btnFeatureShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.btnFeatureShareClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Each listener is cleared before its reference is dropped, so the view no longer holds an
        // anonymous listener that captures the activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tabPhotoView.setOnClickListener(null);
        tabPhotoView = null;
        tabVideoView.setOnClickListener(null);
        tabVideoView = null;
        tabAudioView.setOnClickListener(null);
        tabAudioView = null;
        btnViewFileSelectedView.setOnClickListener(null);
        btnViewFileSelectedView = null;
        btnDeselectAllView.setOnClickListener(null);
        btnDeselectAllView = null;
        btnFeatureDeleteView.setOnClickListener(null);
        btnFeatureDeleteView = null;
        btnFeatureMoveView.setOnClickListener(null);
        btnFeatureMoveView = null;
        btnFeatureRenameView.setOnClickListener(null);
        btnFeatureRenameView = null;
        btnFeatureShareView.setOnClickListener(null);
        btnFeatureShareView = null;
    }
}
