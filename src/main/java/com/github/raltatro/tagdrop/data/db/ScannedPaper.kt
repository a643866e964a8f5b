package com.github.raltatro.tagdrop.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A paper (a manifest of files) kept on this device. Columns follow scanned_papers in table order.
 */
@Entity(tableName = "scanned_papers")
data class ScannedPaper(
    @PrimaryKey val rootHash: String,
    val scannedAt: Long,
    val label: String?,
    val set: String?,
    val slug: String?,
    val title: String?,
    /** The paper's manifest as received. */
    val cborBytes: ByteArray,
    val collectionId: String? = null,
    val collectionLabel: String? = null,
    val collectionTag: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val locationRadiusM: Double? = null,
    val locationLabel: String? = null,
    val icon: String? = null,
    val createdByMe: Boolean = false,
    val inReplyTo: String? = null,
    val domain: String? = null,
    val createdAt: Long? = null,
    /** One of [SignatureStatus]. */
    val signatureStatus: Int = SignatureStatus.NONE,
    val signerIdHex: String? = null,
    val signerLabel: String? = null,
)

/**
 * Whether the paper carries a verified signature.
 */
val ScannedPaper.isVerifiedSigned: Boolean get() = signatureStatus == SignatureStatus.VERIFIED

/** Whether the signature failed verification. */
val ScannedPaper.hasInvalidSignature: Boolean get() = signatureStatus == SignatureStatus.INVALID

/** Whether signature verification has not completed yet. */
val ScannedPaper.hasPendingSignatureVerification: Boolean get() = signatureStatus == SignatureStatus.PENDING
