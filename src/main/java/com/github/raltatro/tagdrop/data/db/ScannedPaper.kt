package com.github.raltatro.tagdrop.data.db

/**
 * Whether the housing carries a verified signature.
 */
val ScannedPaper.isVerifiedSigned: Boolean get() = signatureStatus == SignatureStatus.VERIFIED

/** Whether the signature failed verification. */
val ScannedPaper.hasInvalidSignature: Boolean get() = signatureStatus == SignatureStatus.INVALID

/** Whether signature verification has not completed yet. */
val ScannedPaper.hasPendingSignatureVerification: Boolean get() = signatureStatus == SignatureStatus.PENDING
