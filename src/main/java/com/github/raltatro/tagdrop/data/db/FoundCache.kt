package com.github.raltatro.tagdrop.data.db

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

/** Whether the housing carries a verified signature. */
val FoundCache.isVerifiedSigned: Boolean get() = signatureStatus == SignatureStatus.VERIFIED

/** Whether the signature failed verification. */
val FoundCache.hasInvalidSignature: Boolean get() = signatureStatus == SignatureStatus.INVALID

/** Whether signature verification has not completed yet. */
val FoundCache.hasPendingSignatureVerification: Boolean get() = signatureStatus == SignatureStatus.PENDING
