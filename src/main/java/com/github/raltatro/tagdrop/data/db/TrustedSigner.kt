package com.github.raltatro.tagdrop.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "trusted_signers",
)
data class TrustedSigner(
    @PrimaryKey val signerIdHex: String,
    /** Raw public key bytes. */
    val publicKey: ByteArray,
    /** Human-readable label, or null if unlabelled. */
    val label: String?,
    /** Timestamp when this signer was first seen. */
    val firstSeenAt: Long,
) {
    /**
     * Equality and hashing use only signerIdHex, so rows with different keys or labels but equal
     * ids compare equal.
     */
    override fun equals(other: Any?): Boolean = other is TrustedSigner && signerIdHex == other.signerIdHex

    override fun hashCode(): Int = signerIdHex.hashCode()
}
