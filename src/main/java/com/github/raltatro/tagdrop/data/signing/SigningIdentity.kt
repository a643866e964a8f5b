package com.github.raltatro.tagdrop.data.signing

import java.security.KeyPair
import java.security.MessageDigest

/**
 * The device's signing identity: an EC P-256 key pair, its [signerId] ([signerIdOf] its public
 * key) and the [label] shown with signed drops.
 */
class SigningIdentity(
    val signerId: ByteArray,
    val keyPair: KeyPair,
    val label: String,
)

/** A signer's id: the first 16 bytes of the SHA-256 of its X.509 encoded public key. */
internal fun signerIdOf(publicKey: ByteArray): ByteArray =
    MessageDigest.getInstance("SHA-256").digest(publicKey).copyOf(16)
