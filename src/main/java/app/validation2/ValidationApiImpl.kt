package app.validation2

import app.validation.ValidationRegistry

/** Hands out the rules that ValidationModule was created with. */
class ValidationApiImpl(override val validation: ValidationRegistry) : ValidationApi
