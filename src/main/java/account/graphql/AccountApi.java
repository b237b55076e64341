/*
 * Declares four account calls in Kotlin suspend form: each takes a Continuation as its last
 * parameter and returns Object, which is either the ApolloResponse carrying that operation's data
 * or the coroutine suspension marker. Two calls send mutations with two strings each, and two
 * fetch data with no arguments.
 */
package account.graphql;

import com.apollographql.apollo3.api.ApolloResponse;
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.GetPartnerAttributes;
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.GetProfileDetails;
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.UpdatePassword;
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.UpdateProfileGraphql;

import kotlin.coroutines.Continuation;

public interface AccountApi {

  /**
   * AccountApiImpl puts the two strings, in this order, into the first two personal info fields.
   */
  Object updateProfile(String s, String s1, Continuation<? super ApolloResponse<UpdateProfileGraphql.Data>> continuation);

  /**
   * AccountApiImpl puts the two strings, in this order, into the two fields of the password input.
   */
  Object updatePassword(String s, String s1, Continuation<? super ApolloResponse<UpdatePassword.Data>> continuation);

  Object getPartnerAttributes(Continuation<? super ApolloResponse<GetPartnerAttributes.Data>> continuation);

  Object getProfileDetails(Continuation<? super ApolloResponse<GetProfileDetails.Data>> continuation);
}
