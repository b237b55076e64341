package app.route

import app.result.ApiResult
import app.result.ApiResult.Success

/** `ApiResult.success(data)`: a successful result that carries [data]. */
fun <T> ApiResult.Companion.success(data: T): Success<T> = Success(data)
