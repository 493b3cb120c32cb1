/*
 * Inflates or wraps the video-compress compare layout and resolves fifteen required descendants
 * into final public fields, among them a media3 PlayerView and a plain touchLayer view. Either
 * inflate overload leads into bind, which looks up each ID in a fixed order and calls the private
 * constructor only after all are found. The resultAd child is stored as a ViewNativeSlotBinding
 * built from the found view. The binding only holds references: it attaches no player, listeners
 * or text, leaving those to the caller.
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.ui.view.AppTopBar;
import com.calbedor.filerecovery.datarecovery.ui.view.AspectFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the video compress compare layout.
 */
public final class ActivityVideoCompressCompareBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind casts the incoming view to LinearLayout, so the layout root
     * must be of that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final MaterialButton btnKeep;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final ImageView playButton;

    /**
     * The media3 PlayerView from the layout; this binding only holds the reference and does not
     * connect a player to it.
     */
    @NonNull
    public final PlayerView player;

    @NonNull
    public final AspectFrameLayout playerBox;

    /**
     * A nested binding created in bind by passing the resultAd view to ViewNativeSlotBinding.bind.
     */
    @NonNull
    public final ViewNativeSlotBinding resultAd;

    @NonNull
    public final TextView savingLine;

    @NonNull
    public final TextView sizeAfter;

    @NonNull
    public final TextView sizeBefore;

    @NonNull
    public final TextView tabAfter;

    @NonNull
    public final TextView tabBefore;

    @NonNull
    public final TextView time;

    @NonNull
    public final AppTopBar topBar;

    /**
     * Typed as plain View, so the lookup accepts any view class found under this ID and cannot
     * fail on its type.
     */
    @NonNull
    public final View touchLayer;

    /**
     * Private so the only path to an instance is bind, which has already checked every view for
     * null; references are stored as given.
     */
    private ActivityVideoCompressCompareBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomBar, @NonNull MaterialButton btnKeep,
            @NonNull MaterialButton btnSave, @NonNull ImageView playButton,
            @NonNull PlayerView player, @NonNull AspectFrameLayout playerBox,
            @NonNull ViewNativeSlotBinding resultAd, @NonNull TextView savingLine,
            @NonNull TextView sizeAfter, @NonNull TextView sizeBefore, @NonNull TextView tabAfter,
            @NonNull TextView tabBefore, @NonNull TextView time, @NonNull AppTopBar topBar,
            @NonNull View touchLayer) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.btnKeep = btnKeep;
        this.btnSave = btnSave;
        this.playButton = playButton;
        this.player = player;
        this.playerBox = playerBox;
        this.resultAd = resultAd;
        this.savingLine = savingLine;
        this.sizeAfter = sizeAfter;
        this.sizeBefore = sizeBefore;
        this.tabAfter = tabAfter;
        this.tabBefore = tabBefore;
        this.time = time;
        this.topBar = topBar;
        this.touchLayer = touchLayer;
    }

    /**
     * Returns the root typed as LinearLayout instead of the View that ViewBinding declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout attributes are not applied
     * as parent layout params.
     */
    @NonNull
    public static ActivityVideoCompressCompareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoCompressCompareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the parent, when given, only lets the inflater build
        // layout params suited to it.
        View root = inflater.inflate(R.layout.activity_video_compress_compare, parent, false);
        if (attachToParent) {
            // Manual attachment honours the caller's flag after inflation; parent must be non-null
            // whenever attachToParent is true.
            parent.addView(root);
        }
        // Routing through bind means a freshly inflated view meets the same checks as an existing
        // one.
        return bind(root);
    }

    /**
     * Uses ViewBindings.findChildViewById, which searches below rootView and returns null for an
     * absent ID, once per required view. The labeled block gives one exit: the first null breaks
     * out with id left on the failing ID, so later lookups never run. A found view of the wrong
     * class instead throws ClassCastException at its assignment. Example: if R.id.playerBox is
     * absent, bottomBar through player are found, the playerBox check breaks, and the message
     * names the playerBox resource.
     */
    @NonNull
    public static ActivityVideoCompressCompareBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up; after a break it tells which view was missing.
        int id;
        missingId: {
            id = R.id.bottomBar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            id = R.id.btnKeep;
            MaterialButton btnKeep = ViewBindings.findChildViewById(rootView, id);
            if (btnKeep == null) {
                break missingId;
            }
            id = R.id.btnSave;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.playButton;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }
            id = R.id.player;
            PlayerView player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }
            id = R.id.playerBox;
            AspectFrameLayout playerBox = ViewBindings.findChildViewById(rootView, id);
            if (playerBox == null) {
                break missingId;
            }
            id = R.id.resultAd;
            View resultAd = ViewBindings.findChildViewById(rootView, id);
            if (resultAd == null) {
                break missingId;
            }
            // Runs only after resultAd passed its null check, so ViewNativeSlotBinding.bind always
            // gets a real view; its own exceptions leave bind from this line.
            ViewNativeSlotBinding binding_resultAd = ViewNativeSlotBinding.bind(resultAd);
            id = R.id.savingLine;
            TextView savingLine = ViewBindings.findChildViewById(rootView, id);
            if (savingLine == null) {
                break missingId;
            }
            id = R.id.sizeAfter;
            TextView sizeAfter = ViewBindings.findChildViewById(rootView, id);
            if (sizeAfter == null) {
                break missingId;
            }
            id = R.id.sizeBefore;
            TextView sizeBefore = ViewBindings.findChildViewById(rootView, id);
            if (sizeBefore == null) {
                break missingId;
            }
            id = R.id.tabAfter;
            TextView tabAfter = ViewBindings.findChildViewById(rootView, id);
            if (tabAfter == null) {
                break missingId;
            }
            id = R.id.tabBefore;
            TextView tabBefore = ViewBindings.findChildViewById(rootView, id);
            if (tabBefore == null) {
                break missingId;
            }
            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }
            id = R.id.topBar;
            AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.touchLayer;
            View touchLayer = ViewBindings.findChildViewById(rootView, id);
            if (touchLayer == null) {
                break missingId;
            }
            // Reached only when all fifteen lookups returned a view; the cast to LinearLayout is
            // where a differently typed root would fail.
            return new ActivityVideoCompressCompareBinding((LinearLayout) rootView, bottomBar,
                    btnKeep, btnSave, playButton, player, playerBox, binding_resultAd, savingLine,
                    sizeAfter, sizeBefore, tabAfter, tabBefore, time, topBar, touchLayer);
        }
        // getResourceName gives the package:type/name form of the missing ID for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps every public field non-null once a binding exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
