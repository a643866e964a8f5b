/*
 * Checks TagDropCodec end to end. It covers content drops built plain and compressed, and paper
 * manifests carrying files and related papers. It also checks that decode uses NotTagDropException
 * for text that is not a drop at all and BrokenDropException for text that has the prefix but
 * cannot be read. Each builder returns a uri, its sectors and a cacheId, and decode turns scanned
 * text back into a TagDropPayload subtype. A last test covers MarkdownRenderer's HTML document
 * output.
 */
package com.github.raltatro.tagdrop.data.format

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CodecTest {
    private val text = "# Notes\n\n" + "The same line again and again.\n".repeat(20)

    private fun drop(compress: Boolean) = TagDropCodec.createContentSectors(
        "under the bench", "notes.md", "text/markdown", text.toByteArray(), compress,
        icon = "📝", createdAt = 1_700_000_000_000,
    )

    @Test
    fun plainAndCompressedDropsRoundTripWithOneCacheId() {
        val plain = drop(compress = false)
        val compressed = drop(compress = true)
        // This content fits in one sector, and that single sector is the uri itself.
        assertEquals(listOf(plain.uri), plain.sectors)
        assertTrue(compressed.uri.length < plain.uri.length)
        assertEquals(plain.cacheId, compressed.cacheId)
        assertEquals(plain.cacheId, drop(compress = false).cacheId)
        assertEquals(32, plain.cacheId.length)

        for ((build, wasCompressed) in listOf(plain to false, compressed to true)) {
            // Scanned text may come in lower case and with blanks around it.
            val d = TagDropCodec.decode("  " + build.uri.lowercase() + "\n") as TagDropPayload.Drop
            assertEquals(build.cacheId, d.cacheId)
            assertEquals("under the bench", d.hint)
            assertEquals("notes.md", d.filename)
            assertEquals("text/markdown", d.mimeType)
            assertEquals(text, String(d.content))
            assertEquals(wasCompressed, d.compressed)
            assertEquals("📝", d.icon)
            assertEquals(1_700_000_000_000, d.createdAt)
            assertNull(d.signature)
        }
    }

    @Test
    fun paperManifestDecodesWithFilesAndRelatedPapers() {
        val files = listOf(
            TagDropPayload.PaperFile("index", "text/markdown", drop(false).cacheId),
            TagDropPayload.PaperFile("style", "text/css", "00112233445566778899aabbccddeeff"),
        )
        val related = listOf(TagDropPayload.RelatedPaper("at the station", "station"))
        val build = TagDropCodec.createPaperSectors("Park", "walks", "park", "A walk in the park", files, related)

        val paper = TagDropCodec.decode(build.uri) as TagDropPayload.Paper
        // For a paper, the builder's cacheId is the manifest's root hash in hex, which is 64
        // characters long, not the 32 of a drop's cacheId.
        assertEquals(build.cacheId, paper.rootHashHex)
        assertEquals(64, paper.rootHashHex.length)
        assertEquals(listOf("Park", "walks", "park", "A walk in the park"), listOf(paper.label, paper.set, paper.slug, paper.title))
        assertEquals(files, paper.files)
        assertEquals(related, paper.related)
        // cborBytes are exactly the Base41-decoded text after the prefix.
        assertArrayEquals(Base41.decode(build.uri.removePrefix(TagDropCodec.PREFIX)), paper.cborBytes)
    }

    @Test
    fun noDropAndBrokenDropAreRefusedDifferently() {
        // None of these texts starts with the prefix, not even the one that only contains it after
        // a link, so all are reported as not a drop.
        for (text in listOf("", "hello", "https://example.org/TAGDROP:")) {
            assertThrows(TagDropCodec.NotTagDropException::class.java) { TagDropCodec.decode(text) }
        }
        val uri = drop(compress = true).uri
        val paperUri = TagDropCodec.createPaperSectors(null, null, null, null, emptyList(), emptyList()).uri
        // A manifest whose title was changed no longer matches its root hash.
        val cbor = Base41.decode(paperUri.removePrefix(TagDropCodec.PREFIX))
        // Keys are cast back to Int because Cbor.decode yields Map<*, *>; key 4 is then
        // overwritten with a new title.
        val edited = Cbor.encode((Cbor.decode(cbor) as Map<*, *>).mapKeys { it.key as Int } + (4 to "Forged"))
        // Every case carries the prefix, so decode must report damage: an empty body, a bad
        // character, a truncated drop, two short hand-built maps, and the edited manifest.
        val broken = listOf(
            "TAGDROP:",
            "TAGDROP:!!!",
            uri.dropLast(3),
            TagDropCodec.PREFIX + Base41.encode(Cbor.encode(mapOf(0 to 0L, 3 to "text/plain"))),
            TagDropCodec.PREFIX + Base41.encode(Cbor.encode(mapOf(0 to 0L, 3 to "text/plain", 4 to byteArrayOf(1, 2), 5 to true))),
            TagDropCodec.PREFIX + Base41.encode(edited),
        )
        for (text in broken) {
            // The text is passed as the assertion message so that a failure names the case that
            // decoded without error.
            assertThrows(text, TagDropCodec.BrokenDropException::class.java) { TagDropCodec.decode(text) }
        }
    }

    @Test
    fun markdownRendersToADocumentWithTheStylesheetInlined() {
        val html = MarkdownRenderer.toHtmlDocument("# Title\n\nSome *text*.", "h1 { color: red; }")
        assertTrue(html.startsWith("<!DOCTYPE html>"))
        assertTrue(html.contains("<meta charset=\"utf-8\">"))
        assertTrue(html.contains("<style>\nh1 { color: red; }\n</style>"))
        assertTrue(html.contains("<h1>Title</h1>"))
        assertTrue(html.contains("<em>text</em>"))
        // Without a stylesheet, no style element is written at all.
        assertFalse(MarkdownRenderer.toHtmlDocument("x", null).contains("<style>"))
    }
}
