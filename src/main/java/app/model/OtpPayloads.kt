package app.model

import auth.mapper.ValidateOtpResult

/** What a finished resend-code request hands back: the code store's result, the sent code's id. */
typealias ResendOtpPayload = String

/** What a finished code check hands back: the validate store's result. */
typealias ValidateOtpPayload = ValidateOtpResult
