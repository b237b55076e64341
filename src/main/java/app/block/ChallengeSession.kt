package app.block

import java.util.UUID

/**
 * One session of the bot-defence SDK's challenge flow; the SDK's managers are matched by its id.
 */
class ChallengeSession(val id: String = UUID.randomUUID().toString())
