package com.github.raltatro.tagdrop.data.format

import com.github.raltatro.tagdrop.data.signing.signerIdOf
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.zip.DeflaterOutputStream
import java.util.zip.InflaterInputStream

/**
 * Builds and reads drops. A drop is a CBOR map, written as "TAGDROP:" followed by its Base41 form,
 * which uses only QR alphanumeric characters; one drop is one QR code.
 *
 * A drop's cache id is the first 16 bytes (hex) of the SHA-256 of its body with the content
 * uncompressed and without the compression flag and the signature fields, so the same content
 * gives the same id whether it is compressed or signed. A paper manifest lists its files by slug,
 * MIME type and cache id; its root hash is the SHA-256 of the manifest without the root hash.
 */
object TagDropCodec {

    const val PREFIX = "TAGDROP:"

    /** The text is no drop at all. */
    class NotTagDropException(message: String) : Exception(message)

    /** The text starts like a drop but cannot be read. */
    class BrokenDropException(message: String, cause: Throwable? = null) : Exception(message, cause)

    /**
     * A built drop or paper: [sectors] are the QR code texts, [uri] the whole drop, [cacheId] its id
     * (a paper's root hash) and [signingBytes] the bytes a signer signs.
     */
    data class ContentBuild(
        val sectors: List<String>,
        val uri: String,
        val cacheId: String,
        val signingBytes: ByteArray,
    )

    // Top-level map keys. KIND tells a drop from a paper.
    private const val KIND = 0
    private const val KIND_DROP = 0L
    private const val KIND_PAPER = 1L

    // Drop keys.
    private const val HINT = 1
    private const val FILENAME = 2
    private const val MIME_TYPE = 3
    private const val CONTENT = 4
    private const val COMPRESSED = 5
    private const val ICON = 6
    private const val CREATED_AT = 7
    private const val EV = 8
    private const val TS = 9
    private const val SIGS = 10
    private const val SIG_V = 11
    private const val AUX = 12
    private val SIGNATURE_KEYS = setOf(EV, TS, SIGS, SIG_V, AUX)

    // Paper keys; files are maps of slug (0), MIME type (1) and cache id bytes (2), related papers
    // maps of hint (0) and slug (1).
    private const val LABEL = 1
    private const val SET = 2
    private const val SLUG = 3
    private const val TITLE = 4
    private const val FILES = 5
    private const val RELATED = 6
    private const val ROOT_HASH = 7

    // Keys of the aux map: the signer's X.509 public key and label.
    private const val AUX_PUBLIC_KEY = 0
    private const val AUX_LABEL = 1

    /**
     * Builds a drop. The signature fields are left out while at their defaults; [signingBytes] are
     * the drop without [sigs].
     */
    fun createContentSectors(
        hint: String,
        filename: String,
        mimeType: String,
        rawContent: ByteArray,
        compress: Boolean,
        icon: String? = null,
        createdAt: Long? = null,
        ev: Int = 0,
        ts: Long? = null,
        sigs: ByteArray? = null,
        sigV: Int = 0,
        aux: ByteArray? = null,
    ): ContentBuild {
        val body = mutableMapOf<Int, Any?>(KIND to KIND_DROP, HINT to hint, FILENAME to filename, MIME_TYPE to mimeType)
        icon?.let { body[ICON] = it }
        createdAt?.let { body[CREATED_AT] = it }
        val cacheId = cacheIdOf(body, rawContent)

        val map = body.toMutableMap()
        map[CONTENT] = if (compress) deflate(rawContent) else rawContent
        if (compress) map[COMPRESSED] = true
        if (ev != 0) map[EV] = ev
        ts?.let { map[TS] = it }
        if (sigV != 0) map[SIG_V] = sigV
        aux?.let { map[AUX] = it }
        val signingBytes = Cbor.encode(map)
        sigs?.let { map[SIGS] = it }
        return build(Cbor.encode(map), cacheId, signingBytes)
    }

    /**
     * Builds a paper manifest; the build's cache id is the root hash (hex) and its signing bytes
     * are the manifest without the root hash.
     */
    fun createPaperSectors(
        label: String?,
        set: String?,
        slug: String?,
        title: String?,
        files: List<TagDropPayload.PaperFile>,
        related: List<TagDropPayload.RelatedPaper>,
    ): ContentBuild {
        val map = mutableMapOf<Int, Any?>(
            KIND to KIND_PAPER,
            FILES to files.map { mapOf(0 to it.slug, 1 to it.mimeType, 2 to fromHex(it.cacheId)) },
            RELATED to related.map { mapOf(0 to it.hint, 1 to it.slug) },
        )
        label?.let { map[LABEL] = it }
        set?.let { map[SET] = it }
        slug?.let { map[SLUG] = it }
        title?.let { map[TITLE] = it }
        val unrooted = Cbor.encode(map)
        val rootHash = sha256(unrooted)
        map[ROOT_HASH] = rootHash
        return build(Cbor.encode(map), toHex(rootHash), unrooted)
    }

    /**
     * Reads a scanned or pasted text, in any case and with surrounding blanks.
     *
     * @throws NotTagDropException when the text does not start with [PREFIX]
     * @throws BrokenDropException when the rest is not a readable drop or paper
     */
    fun decode(text: String): TagDropPayload {
        val trimmed = text.trim()
        if (!trimmed.startsWith(PREFIX, ignoreCase = true)) throw NotTagDropException("Not a TagDrop text")
        val bytes = try {
            Base41.decode(trimmed.substring(PREFIX.length))
        } catch (e: IllegalArgumentException) {
            throw BrokenDropException("Bad Base41: ${e.message}", e)
        }
        return decodePayload(bytes)
    }

    /** Reads a kept paper manifest, [TagDropPayload.Paper.cborBytes], again. */
    fun decodePaper(cborBytes: ByteArray): TagDropPayload.Paper =
        decodePayload(cborBytes) as? TagDropPayload.Paper ?: throw BrokenDropException("Not a paper manifest")

    private fun decodePayload(bytes: ByteArray): TagDropPayload {
        val map = try {
            asMap(Cbor.decode(bytes))
        } catch (e: Cbor.CborException) {
            throw BrokenDropException("Bad CBOR: ${e.message}", e)
        }
        return when (map.required<Long>(KIND)) {
            KIND_DROP -> decodeDrop(map)
            KIND_PAPER -> decodePaper(map, bytes)
            else -> throw BrokenDropException("Unknown kind")
        }
    }

    private fun decodeDrop(map: Map<Int, Any?>): TagDropPayload.Drop {
        val compressed = map.optional<Boolean>(COMPRESSED) == true
        val stored = map.required<ByteArray>(CONTENT)
        val content = if (compressed) inflate(stored) else stored
        val body = map.filterKeys { it != CONTENT && it != COMPRESSED && it !in SIGNATURE_KEYS }
        val sigs = map.optional<ByteArray>(SIGS)
        val signature = sigs?.let {
            val aux = try {
                asMap(Cbor.decode(map.required<ByteArray>(AUX)))
            } catch (e: Cbor.CborException) {
                throw BrokenDropException("Bad signer data", e)
            }
            val publicKey = aux.required<ByteArray>(AUX_PUBLIC_KEY)
            TagDropPayload.Signature(
                signerId = signerIdOf(publicKey),
                publicKey = publicKey,
                signerLabel = aux.optional<String>(AUX_LABEL),
                signature = it,
                signedBytes = Cbor.encode(map - SIGS),
            )
        }
        return TagDropPayload.Drop(
            cacheId = cacheIdOf(body, content),
            hint = map.optional<String>(HINT)?.ifEmpty { null },
            filename = map.optional<String>(FILENAME)?.ifEmpty { null },
            mimeType = map.required<String>(MIME_TYPE),
            content = content,
            compressed = compressed,
            icon = map.optional<String>(ICON),
            createdAt = map.optional<Long>(CREATED_AT),
            signature = signature,
        )
    }

    private fun decodePaper(map: Map<Int, Any?>, bytes: ByteArray): TagDropPayload.Paper {
        val rootHash = map.required<ByteArray>(ROOT_HASH)
        if (!sha256(Cbor.encode(map - ROOT_HASH)).contentEquals(rootHash)) {
            throw BrokenDropException("Root hash does not match the manifest")
        }
        val files = map.optional<List<*>>(FILES).orEmpty().map {
            val file = asMap(it)
            TagDropPayload.PaperFile(file.required(0), file.required(1), toHex(file.required<ByteArray>(2)))
        }
        val related = map.optional<List<*>>(RELATED).orEmpty().map {
            val paper = asMap(it)
            TagDropPayload.RelatedPaper(paper.required(0), paper.required(1))
        }
        return TagDropPayload.Paper(
            rootHashHex = toHex(rootHash),
            label = map.optional<String>(LABEL),
            set = map.optional<String>(SET),
            slug = map.optional<String>(SLUG),
            title = map.optional<String>(TITLE),
            files = files,
            related = related,
            cborBytes = bytes,
        )
    }

    /** The aux bytes of a signed drop: the signer's X.509 public key and label. */
    internal fun encodeAux(publicKey: ByteArray, label: String?): ByteArray =
        Cbor.encode(mapOf(AUX_PUBLIC_KEY to publicKey, AUX_LABEL to label))

    internal fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    private fun fromHex(hex: String): ByteArray {
        require(hex.length % 2 == 0) { "Odd hex length" }
        return ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }

    private fun build(cbor: ByteArray, cacheId: String, signingBytes: ByteArray): ContentBuild {
        val uri = PREFIX + Base41.encode(cbor)
        return ContentBuild(listOf(uri), uri, cacheId, signingBytes)
    }

    private fun cacheIdOf(body: Map<Int, Any?>, rawContent: ByteArray): String =
        toHex(sha256(Cbor.encode(body + (CONTENT to rawContent))).copyOf(16))

    private fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)

    private fun deflate(bytes: ByteArray): ByteArray =
        ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(bytes) } }.toByteArray()

    private fun inflate(bytes: ByteArray): ByteArray = try {
        InflaterInputStream(bytes.inputStream()).use { it.readBytes() }
    } catch (e: IOException) {
        throw BrokenDropException("Bad compressed content", e)
    }

    @Suppress("UNCHECKED_CAST")
    private fun asMap(value: Any?): Map<Int, Any?> =
        value as? Map<Int, Any?> ?: throw BrokenDropException("Expected a map")

    private inline fun <reified T> Map<Int, Any?>.optional(key: Int): T? {
        val value = this[key] ?: return null
        return value as? T ?: throw BrokenDropException("Field $key has the wrong type")
    }

    private inline fun <reified T> Map<Int, Any?>.required(key: Int): T =
        optional<T>(key) ?: throw BrokenDropException("Field $key is missing")
}
