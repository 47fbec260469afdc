package app.studio.grouplinkforwhatsapp.ratingdialog;

/**
 * The listener interface for receiving review events.
 * The class that is interested in processing a review
 * event implements this interface. When
 * the review event occurs, that object's appropriate
 * method is invoked.
 *
 */
public interface ReviewListener {
	
	/**
	 * On review.
	 *
	 * @param rating the rating
	 */
	void onReview(int rating);
}
