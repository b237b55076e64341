/*
 * Typed attribute container in which each AttributeKey<T> fixes its value type, so reads return T
 * without casts at the call site.
 */
package app.http.values;

import io.ktor.util.AttributeKey;

import java.util.List;

import kotlin.jvm.functions.Function0;

public interface AttributeStore {
    List<AttributeKey<?>> allKeys();

    boolean contains(AttributeKey<?> attributeKey);

    <T> T computeIfAbsent(AttributeKey<T> attributeKey, Function0<? extends T> function0);

    <T> T getOrNull(AttributeKey<T> attributeKey);

    <T> void put(AttributeKey<T> attributeKey, T t);

    <T> T require(AttributeKey<T> attributeKey);
}
