/*
 * Binds the video-compression result header, a LinearLayout root, to three TextViews and one
 * nested binding. The TextViews are failed_count, saved_detail and saved_total. The nested
 * binding, ViewNativeSlotBinding, covers the view found at result_ad. Both inflate overloads
 * inflate without letting the inflater attach, then call bind. bind checks failed_count,
 * result_ad, saved_detail and saved_total in that order, wrapping the result_ad view in its own
 * binding before going on. The wrapper is returned only when every lookup succeeds; otherwise a
 * NullPointerException names the id that failed.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;

public final class ItemVideoCompressResultHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView failedCount;

    /**
     * Unlike the other fields this holds a binding object, not a view. Its root is the view found
     * at R.id.result_ad.
     */
    @NonNull
    public final ViewNativeSlotBinding resultAd;

    @NonNull
    public final TextView savedDetail;

    @NonNull
    public final TextView savedTotal;

    private ItemVideoCompressResultHeaderBinding(@NonNull LinearLayout rootView,
                                                 @NonNull TextView failedCount,
                                                 @NonNull ViewNativeSlotBinding resultAd,
                                                 @NonNull TextView savedDetail,
                                                 @NonNull TextView savedTotal) {
        this.rootView = rootView;
        this.failedCount = failedCount;
        this.resultAd = resultAd;
        this.savedDetail = savedDetail;
        this.savedTotal = savedTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoCompressResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoCompressResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is false here. A null parent together with attachToParent true fails at
        // the addView call.
        View root = inflater.inflate(R.layout.item_video_compress_result_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoCompressResultHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.failed_count;
        TextView failedCount = ViewBindings.findChildViewById(rootView, R.id.failed_count);
        if (failedCount != null) {
            id = R.id.result_ad;
            // Only the container id is known at this level, so the child is fetched as a plain
            // View before being wrapped.
            View resultAdView = ViewBindings.findChildViewById(rootView, R.id.result_ad);
            if (resultAdView != null) {
                // The found view becomes the root handed to ViewNativeSlotBinding.bind, which runs
                // before saved_detail is looked up.
                ViewNativeSlotBinding resultAd = ViewNativeSlotBinding.bind(resultAdView);
                id = R.id.saved_detail;
                TextView savedDetail = ViewBindings.findChildViewById(rootView, R.id.saved_detail);
                if (savedDetail != null) {
                    id = R.id.saved_total;
                    // Worked case: if failed_count, result_ad and saved_detail are found but
                    // saved_total is not, id holds R.id.saved_total and the message ends in
                    // id/saved_total.
                    TextView savedTotal = ViewBindings.findChildViewById(rootView, R.id.saved_total);
                    if (savedTotal != null) {
                        return new ItemVideoCompressResultHeaderBinding((LinearLayout) rootView, failedCount,
                                resultAd, savedDetail, savedTotal);
                    }
                }
            }
        }
        // The last id sought is turned into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
