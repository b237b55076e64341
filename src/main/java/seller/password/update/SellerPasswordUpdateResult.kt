/*
 * The outcome of a password update: success carries a status string, and failure carries an error
 * message.
 */
package seller.password.update

sealed class SellerPasswordUpdateResult {
    data class SellerPasswordUpdateSuccess(val status: String) : SellerPasswordUpdateResult()
    data class SellerPasswordUpdateFailure(val errorMsg: String) : SellerPasswordUpdateResult()
}
