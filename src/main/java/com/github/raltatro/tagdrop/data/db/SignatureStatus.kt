package com.github.raltatro.tagdrop.data.db

/**
 * The signature states as stored in the database, shared by the check sites so the encoding lives in
 * one place.
 */
object SignatureStatus {
    /** No signature. */
    const val NONE = 0

    /** Verification has not completed yet. */
    const val PENDING = 1

    /** The signature verified. */
    const val VERIFIED = 2

    /** The signature failed verification. */
    const val INVALID = 3
}
