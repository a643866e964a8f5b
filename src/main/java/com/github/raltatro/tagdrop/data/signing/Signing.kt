package com.github.raltatro.tagdrop.data.signing

import com.github.raltatro.tagdrop.data.db.SignatureStatus
import com.github.raltatro.tagdrop.data.format.TagDropCodec
import com.github.raltatro.tagdrop.data.format.TagDropPayload
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/** The signature fields' envelope version. */
private const val SIGNATURE_ENVELOPE_VERSION = 1

/** The signature scheme: ECDSA over P-256 with SHA-256. */
private const val SIGNATURE_SCHEME_ECDSA_P256 = 1

private const val ALGORITHM = "SHA256withECDSA"

/**
 * Signs a drop: [build] is called once without a signature to get the bytes to sign, then again
 * with the signature, and that second build is returned.
 */
fun SigningIdentity.signContentSectors(
    build: (ev: Int, ts: Long?, sigs: ByteArray?, sigV: Int, aux: ByteArray?) -> TagDropCodec.ContentBuild,
): TagDropCodec.ContentBuild {
    val ts = System.currentTimeMillis()
    val aux = TagDropCodec.encodeAux(keyPair.public.encoded, label)
    val unsigned = build(SIGNATURE_ENVELOPE_VERSION, ts, null, SIGNATURE_SCHEME_ECDSA_P256, aux)
    val sigs = Signature.getInstance(ALGORITHM).run {
        initSign(keyPair.private)
        update(unsigned.signingBytes)
        sign()
    }
    return build(SIGNATURE_ENVELOPE_VERSION, ts, sigs, SIGNATURE_SCHEME_ECDSA_P256, aux)
}

/**
 * [SignatureStatus.VERIFIED] when [sig] is a valid signature of its signed bytes by its public key
 * and its signer id belongs to that key, otherwise [SignatureStatus.INVALID].
 */
fun verifySignature(sig: TagDropPayload.Signature): Int {
    val valid = sig.signerId.contentEquals(signerIdOf(sig.publicKey)) && runCatching {
        Signature.getInstance(ALGORITHM).run {
            initVerify(KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(sig.publicKey)))
            update(sig.signedBytes)
            verify(sig.signature)
        }
    }.getOrDefault(false)
    return if (valid) SignatureStatus.VERIFIED else SignatureStatus.INVALID
}
