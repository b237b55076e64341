/*
 * Builds a HeartViewState and passes the arguments to HeartViewStateImpl in reverse order:
 * description, imageUrl, itemName, itemId.
 */
package app.heart

public class ResultFactory(private val tag: HeartViewInitialState<HeartViewState>) : (Boolean, Boolean, String, String) -> HeartViewState {

    override fun invoke(
        itemId: Boolean,
        itemName: Boolean,
        description: String,
        imageUrl: String
    ): HeartViewState {
        return HeartViewStateImpl(
            description,
            imageUrl,
            itemName,
            itemId
        )
    }
}
