/*
 * Holds a single shared empty list of ApolloInterceptor values, created once when the class loads.
 */
package app.defaults;

import java.util.List;

import com.apollographql.apollo3.interceptor.ApolloInterceptor;

import kotlin.collections.CollectionsKt;

public final class EmptyListHolder {
    public static final List<ApolloInterceptor> EMPTY_ITEMS = CollectionsKt.emptyList();
}
