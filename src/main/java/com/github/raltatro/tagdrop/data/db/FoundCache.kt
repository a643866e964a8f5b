package com.github.raltatro.tagdrop.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A drop kept on this device, found or made here. Columns follow found_caches in table order.
 */
@Entity(tableName = "found_caches")
data class FoundCache(
    @PrimaryKey val cacheId: String,
    val discoveredAt: Long,
    val hint: String?,
    val filename: String?,
    val mimeType: String,
    /** The decompressed content, or null when there is nothing to open. */
    val contentBytes: ByteArray? = null,
    /** For a file of a paper, the paper's root hash. */
    val collectionId: String? = null,
    val collectionLabel: String? = null,
    val collectionTag: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val locationRadiusM: Double? = null,
    val locationLabel: String? = null,
    val icon: String? = null,
    val createdByMe: Boolean = false,
    val pendingOverrideBlob: ByteArray? = null,
    val pendingOverrideDeclared: Boolean = false,
    val pendingCompression: Boolean = false,
    val wasEncrypted: Boolean = false,
    val kdfAlg: Int = 0,
    val kdfSalt: ByteArray? = null,
    val inReplyTo: String? = null,
    val title: String? = null,
    val description: String? = null,
    val createdAt: Long? = null,
    val pixelArt: Boolean = false,
    /** True while [mimeType] is a guess rather than declared or chosen. */
    val mimeTypeIsGuessed: Boolean = false,
    /** One of [SignatureStatus]. */
    val signatureStatus: Int = SignatureStatus.NONE,
    val signerIdHex: String? = null,
    val signerLabel: String? = null,
)

/**
 * Whether the share action is offered. A null [contentBytes] means there is no openable content.
 */
val FoundCache.isOpenable: Boolean get() = contentBytes != null

/** Whether an override blob is waiting. */
val FoundCache.hasPendingOverride: Boolean get() = pendingOverrideBlob != null

/** Whether the lock hint is shown — only when the pending override was declared. */
val FoundCache.showsLockHint: Boolean get() = hasPendingOverride && pendingOverrideDeclared

/** A password case keeps the raw blob together with its KDF algorithm and salt — see
 *  [FoundCache.kdfSalt]. */
val FoundCache.hasPendingPassphrase: Boolean
    get() = pendingOverrideBlob != null && kdfAlg != 0 && kdfSalt != null

/** Whether this cache row should render a thumbnail instead of a placeholder — openable image content
 *  only. */
val FoundCache.isThumbnailEligible: Boolean
    get() = isOpenable && mimeType.startsWith("image/")

/** Whether the cache carries a verified signature. */
val FoundCache.isVerifiedSigned: Boolean get() = signatureStatus == SignatureStatus.VERIFIED

/** Whether the signature failed verification. */
val FoundCache.hasInvalidSignature: Boolean get() = signatureStatus == SignatureStatus.INVALID

/** Whether signature verification has not completed yet. */
val FoundCache.hasPendingSignatureVerification: Boolean get() = signatureStatus == SignatureStatus.PENDING
