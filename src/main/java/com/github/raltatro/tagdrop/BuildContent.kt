/*
 * Produces a tag's content sectors, either unsigned or signed. For signing, the identity stored
 * under the signer label is fetched or created first, and its signContentSectors then drives the
 * sector build with signature fields.
 */
package com.github.raltatro.tagdrop

import com.github.raltatro.tagdrop.data.format.TagDropCodec
import com.github.raltatro.tagdrop.data.signing.SigningIdentityStore
import com.github.raltatro.tagdrop.data.signing.signContentSectors

/**
 * Every content argument reaches the codec unchanged on both branches, so the two results differ
 * only in the signature fields.
 */
internal suspend fun buildContent(
    sign: Boolean,
    activity: CreateActivity,
    signerLabel: String,
    hint: String,
    filename: String,
    mimeType: String,
    rawContent: ByteArray,
    compress: Boolean,
    icon: String?,
    createdAt: Long,
): TagDropCodec.ContentBuild =
    if (sign) {
        // Reached only when sign is true; the activity and signerLabel choose which identity
        // signs.
        val identity = SigningIdentityStore.getOrCreate(activity, signerLabel)
        // The signer supplies the signature fields; the sectors are rebuilt with them included.
        identity.signContentSectors { ev, ts, sigs, sigV, aux ->
            TagDropCodec.createContentSectors(
                hint, filename, mimeType, rawContent, compress,
                icon = icon,
                createdAt = createdAt,
                ev = ev,
                ts = ts,
                sigs = sigs,
                sigV = sigV,
                aux = aux,
            )
        }
    } else {
        // Unsigned build: the codec's ev, ts, sigs, sigV and aux parameters keep their defaults.
        TagDropCodec.createContentSectors(
            hint, filename, mimeType, rawContent, compress,
            icon = icon,
            createdAt = createdAt,
        )
    }
