package com.github.raltatro.tagdrop.data.format

/**
 * What a decoded text holds: a single [Drop] or a paper manifest ([Paper]).
 */
sealed class TagDropPayload {

    /**
     * One drop. [content] is already decompressed; [compressed] tells whether it travelled
     * compressed. [signature] is null for an unsigned drop.
     */
    data class Drop(
        val cacheId: String,
        val hint: String?,
        val filename: String?,
        val mimeType: String,
        val content: ByteArray,
        val compressed: Boolean,
        val icon: String?,
        val createdAt: Long?,
        val signature: Signature?,
    ) : TagDropPayload()

    /**
     * A paper manifest. Its files are ordinary drops, named here by slug, MIME type and cache id.
     * [cborBytes] are the manifest bytes as they arrived.
     */
    data class Paper(
        val rootHashHex: String,
        val label: String?,
        val set: String?,
        val slug: String?,
        val title: String?,
        val files: List<PaperFile>,
        val related: List<RelatedPaper>,
        val cborBytes: ByteArray,
    ) : TagDropPayload()

    /**
     * What verifying a signed drop needs: the signer's X.509 public key, its id and label, the
     * signature and the bytes it was made over.
     */
    data class Signature(
        val signerId: ByteArray,
        val publicKey: ByteArray,
        val signerLabel: String?,
        val signature: ByteArray,
        val signedBytes: ByteArray,
    )

    /** One file of a paper: the drop with [cacheId], shown under [slug]. */
    data class PaperFile(val slug: String, val mimeType: String, val cacheId: String)

    /** Another paper that a paper points to. */
    data class RelatedPaper(val hint: String, val slug: String)
}
