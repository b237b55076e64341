/*
 * Turns the six sign-up form values into a navigation action whose Bundle carries each value under
 * a key named after its field. Equality and hashing cover all six fields, so two directions built
 * from the same values compare equal and hash alike.
 */
package o9

import androidx.navigation.NavDirections
import android.os.Bundle

// Navigation action to the OTP entry screen, carrying the sign-up form values.
class SendToEnterOtpArgs(
  val email: String,
  val firstName: String,
  val lastName: String,
  val password: String,
  val phoneNumber: String,
  val marketingEmail: Boolean,
) : NavDirections {
  /**
   * Read from the generated resource IDs, so it has to name an action in the navigation graph for
   * navigate to accept it.
   */
  override val actionId: Int
    get() = R.id.send_to_enterOtpFragment

  /**
   * Builds a new Bundle on every read, so changing a returned bundle does not affect later reads.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("email", this.email)
      result.putString("firstName", this.firstName)
      result.putString("lastName", this.lastName)
      result.putString("password", this.password)
      // marketingEmail is the only boolean and is stored with putBoolean. It is put before
      // phoneNumber, unlike the constructor order, which is harmless because Bundle lookups go by
      // key.
      result.putBoolean("marketingEmail", this.marketingEmail)
      result.putString("phoneNumber", this.phoneNumber)
      return result
    }

  public override fun toString(): String =
    "SendToEnterOtpFragment(email=" + this.email + ", firstName=" + this.firstName +
    ", lastName=" + this.lastName + ", password=" + this.password +
    ", marketingEmail=" + this.marketingEmail + ", phoneNumber=" + this.phoneNumber + ")"

  /**
   * Uses the usual 31-multiplier fold over the fields. For example, marketingEmail adds 1231 when
   * true and 1237 when false, following Boolean.hashCode.
   */
  public override fun hashCode(): Int {
    var result = email.hashCode()
    result = 31 * result + firstName.hashCode()
    result = 31 * result + lastName.hashCode()
    result = 31 * result + password.hashCode()
    result = 31 * result + marketingEmail.hashCode()
    result = 31 * result + phoneNumber.hashCode()
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Kotlin classes are final by default, so only SendToEnterOtpArgs instances get past this
    // check to the field comparisons.
    if (other !is SendToEnterOtpArgs) return false
    if (email != other.email) return false
    if (firstName != other.firstName) return false
    if (lastName != other.lastName) return false
    if (password != other.password) return false
    if (marketingEmail != other.marketingEmail) return false
    if (phoneNumber != other.phoneNumber) return false
    return true
  }
}
