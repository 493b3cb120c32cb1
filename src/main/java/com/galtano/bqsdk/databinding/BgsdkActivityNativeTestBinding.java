/*
 * Inflates the bgsdk_activity_native_test layout and holds typed references to eight of its views,
 * with a LinearLayout root. Control runs from either inflate overload to bind, then to the private
 * constructor. bind checks every id before constructing, so a returned instance never carries a
 * null view. It reports a missing view with a NullPointerException naming the first absent id.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;
import com.google.android.material.card.MaterialCardView;

public final class BgsdkActivityNativeTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView adContainerView;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final Button btnLoad;

    @NonNull
    public final Button btnShowFull;

    @NonNull
    public final Button btnTestAll;

    @NonNull
    public final EditText etAdUnit;

    @NonNull
    public final Spinner spLayout;

    @NonNull
    public final TextView tvStatus;

    /**
     * Arguments are positional and three adjacent ones are Buttons. Swapping two of them in bind's
     * call would still compile and silently bind each field to the wrong view.
     */
    private BgsdkActivityNativeTestBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView adContainerView, @NonNull FrameLayout adViewContainer,
            @NonNull Button btnLoad, @NonNull Button btnShowFull, @NonNull Button btnTestAll,
            @NonNull EditText etAdUnit, @NonNull Spinner spLayout, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.adContainerView = adContainerView;
        this.adViewContainer = adViewContainer;
        this.btnLoad = btnLoad;
        this.btnShowFull = btnShowFull;
        this.btnTestAll = btnTestAll;
        this.etAdUnit = etAdUnit;
        this.spLayout = spLayout;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BgsdkActivityNativeTestBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // XML layout_ attributes are not applied at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BgsdkActivityNativeTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is non-null it only supplies layout params during inflation; attaching, if
        // asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.bgsdk_activity_native_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BgsdkActivityNativeTestBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Lookups run in declaration order and stop at the first miss. For example, a layout
        // lacking both btnLoad and tvStatus reports only btnLoad.
        missingId: {
            id = R.id.adContainerView;
            MaterialCardView adContainerView = ViewBindings.findChildViewById(rootView, id);
            if (adContainerView == null) {
                break missingId;
            }

            id = R.id.adViewContainer;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.btnLoad;
            Button btnLoad = ViewBindings.findChildViewById(rootView, id);
            if (btnLoad == null) {
                break missingId;
            }

            id = R.id.btnShowFull;
            Button btnShowFull = ViewBindings.findChildViewById(rootView, id);
            if (btnShowFull == null) {
                break missingId;
            }

            id = R.id.btnTestAll;
            Button btnTestAll = ViewBindings.findChildViewById(rootView, id);
            if (btnTestAll == null) {
                break missingId;
            }

            id = R.id.etAdUnit;
            EditText etAdUnit = ViewBindings.findChildViewById(rootView, id);
            if (etAdUnit == null) {
                break missingId;
            }

            id = R.id.spLayout;
            Spinner spLayout = ViewBindings.findChildViewById(rootView, id);
            if (spLayout == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // class throws ClassCastException here.
            return new BgsdkActivityNativeTestBinding((LinearLayout) rootView, adContainerView,
                    adViewContainer, btnLoad, btnShowFull, btnTestAll, etAdUnit, spLayout, tvStatus);
        }
        // Example: if every view but tvStatus is found, id is R.id.tvStatus when control reaches
        // here. getResourceName turns it into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
