/*
 * Narrows ApiResult so its result type is UserIdentity, leaving the data type open.
 */
package app.analytics.info;

import com.apollographql.apollo3.api.Operation;

import auth.mapper.UserIdentity;

public abstract class ApolloResponseHandler<DataResponse extends Operation.Data> extends ApiResult<DataResponse, UserIdentity> {
}
