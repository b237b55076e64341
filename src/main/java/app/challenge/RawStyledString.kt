package app.challenge

/**
 * What RemoveMatchingCoroutine is handed: one of the challenge SDK's managers (ChallengeManager),
 * which it matches to the registered ones by session id.
 */
interface RawStyledString
