/*
 * Opens the SDK's rate bottom sheet and turns its fragment result into a single listener call. A
 * positive star count goes to onRatingSelected, and anything else goes to onDismiss. The result
 * listener is registered before the sheet is shown, and a button-select event is logged under the
 * caller's source.
 */
package rating

import androidx.fragment.app.FragmentActivity
import com.galtano.bqsdk.firebase.FirebaseUtils
import com.galtano.bqsdk.wapper.AppBottomSheetDialogHandler
import ratingcallback.RatingListener

/** The app's rate prompt: the SDK's rate sheet, whose outcome goes to the listener. */
object RateHelper {
    @JvmStatic
    fun show(activity: FragmentActivity, source: String, listener: RatingListener) {
        val fragmentManager = activity.supportFragmentManager
        fragmentManager.setFragmentResultListener(AppBottomSheetDialogHandler.RATE_RESULT, activity) { _, result ->
            val rating = result.getInt(AppBottomSheetDialogHandler.RATE_STARS)
            // A result with no stars entry reads as 0, so it counts as a dismissal.
            if (rating > 0) listener.onRatingSelected(rating) else listener.onDismiss()
        }
        FirebaseUtils.getInstance().logEventSelectButton(source, "screen", "btn_rate")
        AppBottomSheetDialogHandler.getInstance()
            .showDialog(fragmentManager, activity, AppBottomSheetDialogHandler.DialogStage.Rate, true)
    }
}
