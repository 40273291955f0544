package com.melsaro.lib.domain.model.tournament

/**
 * @property status Raw numeric status value.
 */
enum class TournamentStatus(
    internal val status: Int
) {
    /** Tournament is hidden. */
    Hidden(status = 0),

    Announced(status = 1),

    /** Waiting for players to register. */
    RegistrationOpen(status = 2),

    RunningWithLateRegistration(status = 3),

    /**
     * Players can no longer register.
     */
    RunningRegistrationClosed(status = 4),

    Completed(status = 5),

    Canceled(status = 6);

    internal companion object {

        /** Resolves the entry with the given raw status; throws for unknown values. */
        internal fun from(status: Int): TournamentStatus {
            // Scans entries in declaration order, so a repeated status value would resolve to its
            // first entry; any value outside 0..6 throws.
            return entries.firstOrNull { it.status == status }
                ?: throw IllegalArgumentException("Unknown TournamentStatus status: $status")
        }
    }
}
