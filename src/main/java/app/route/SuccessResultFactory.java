/*
 * Wraps a Unit in an ApiResult Success; the companion argument is ignored.
 */
package app.route;

import kotlin.Unit;

import app.result.ApiResult;
import app.result.ApiResult.Success;

public final class SuccessResultFactory {
    public static Success<Unit> success(ApiResult.Companion companion, Unit unit) {
        return new Success<>(unit);
    }
}
