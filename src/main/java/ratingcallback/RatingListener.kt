package ratingcallback

/** What the rate prompt reports: the stars chosen (1 to 5), or that it was closed without rating. */
interface RatingListener {
    fun onRatingSelected(rating: Int)

    fun onDismiss()
}
