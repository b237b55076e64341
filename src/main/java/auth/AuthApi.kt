package auth

/** The auth module's component under the name that the forgot-password code screen looks it up by. */
typealias AuthApi = app.auth2.AuthComponent
