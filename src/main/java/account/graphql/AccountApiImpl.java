/*
 * Implements the account calls. Each call builds a request from the inherited buildRequest and the
 * client supplied by the inherited request config, wraps it together with a generated Apollo
 * operation in an ApolloRequestBuilder, and runs it with the caller's continuation. The
 * constructor must obtain a CustomerDetails2 before the base class exists, so the static helper
 * runs inside the super call.
 */
package account.graphql;

import com.apollographql.apollo3.api.ApolloResponse;
import com.apollographql.apollo3.api.Optional;
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.GetPartnerAttributes;
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.GetProfileDetails;
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.UpdatePassword;
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.UpdateProfileGraphql;
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.PasswordInput;
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.PersonalInfoInput;

import app.apirequest.ApiRequestBase;
import app.module3.ApiRegistry;
import app.registry.Identifiable;
import auth.customer.CustomerDetails2;
import apollo.request.ApolloRequestBuilder;

import kotlin.coroutines.Continuation;

public final class AccountApiImpl extends ApiRequestBase implements AccountApi {
  /**
   * Field initializers run after the super constructor returns, so this reads whatever value the
   * base constructor left in requestConfig.
   */
  private final Identifiable clientProvider = requestConfig;

  // Registered instance if present, otherwise a freshly created one
  private static CustomerDetails2 customerDetails() throws IllegalAccessException, InstantiationException {
    CustomerDetails2 api = ApiRegistry.getApi(CustomerDetails2.class);
    // Class.newInstance needs an accessible no-argument constructor and throws the two checked
    // exceptions, which is why this helper and the constructor declare them.
    return api == null ? CustomerDetails2.class.newInstance() : api;
  }
  public AccountApiImpl() throws IllegalAccessException, InstantiationException {
    // The helper has to be static because nothing on the instance may be used before super
    // returns.
    super(customerDetails());
  }

  @Override
  public final Object updateProfile(String s0, String s1, Continuation<? super ApolloResponse<UpdateProfileGraphql.Data>> continuation) {
    // Only the first two personal info fields are set; the third is left absent, as its
    // default is.
    return new ApolloRequestBuilder<>(this.buildRequest(clientProvider.getClient()), new UpdateProfileGraphql(Optional.Companion.present(new PersonalInfoInput(Optional.Companion.present(s0), Optional.Companion.present(s1), Optional.Absent.INSTANCE)))).execute(continuation);
  }

  @Override
  public final Object updatePassword(String s0, String s1, Continuation<? super ApolloResponse<UpdatePassword.Data>> continuation) {
    // Both password strings are wrapped as present; unlike updateProfile, no field is left absent.
    return new ApolloRequestBuilder<>(this.buildRequest(clientProvider.getClient()), new UpdatePassword(Optional.Companion.present(new PasswordInput(Optional.Companion.present(s0), Optional.Companion.present(s1))))).execute(continuation);
  }

  @Override
  public final Object getPartnerAttributes(Continuation<? super ApolloResponse<GetPartnerAttributes.Data>> continuation) {
    // Each call builds a fresh request from the current client; nothing is cached between calls.
    return new ApolloRequestBuilder<>(this.buildRequest(clientProvider.getClient()), new GetPartnerAttributes()).execute(continuation);
  }

  @Override
  public final Object getProfileDetails(Continuation<? super ApolloResponse<GetProfileDetails.Data>> continuation) {
    // The no-argument operation sends no variables, so the whole result depends on the client's
    // request context.
    return new ApolloRequestBuilder<>(this.buildRequest(clientProvider.getClient()), new GetProfileDetails()).execute(continuation);
  }
}
