/*
 * Tests ViewDataUriActivity against rows inserted straight into the app database. It covers paper
 * markdown rendering and sibling links, the preview panel with text and hex modes, changing a
 * guessed type, and saving bytes to a picked file. keep inserts a found row, and open starts the
 * activity with the intent the activity itself builds from an id and an optional root and slug.
 * Rendering happens off the main thread, so tests poll with await until the WebView's last loaded
 * page or an expected toast appears.
 */
package com.github.raltatro.tagdrop

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.github.raltatro.tagdrop.data.db.AppDatabase
import com.github.raltatro.tagdrop.data.db.FoundCache
import com.github.raltatro.tagdrop.data.db.ScannedPaper
import com.github.raltatro.tagdrop.data.format.TagDropCodec
import com.github.raltatro.tagdrop.data.format.TagDropPayload
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ViewDataUriActivityTest {
    /**
     * Getters, so each use reads the current test application and its database.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = AppDatabase.get(app).cacheDao()

    /**
     * Inserts a found-cache row with a fixed discovery time and no hint, blocking until it is
     * written.
     */
    private fun keep(id: String, mime: String, bytes: ByteArray, filename: String? = null, guessed: Boolean = false,
                     collectionId: String? = null) = runBlocking {
        dao.insert(FoundCache(cacheId = id, discoveredAt = 1L, hint = null, filename = filename, mimeType = mime,
            contentBytes = bytes, collectionId = collectionId, mimeTypeIsGuessed = guessed))
    }

    private fun open(id: String, root: String? = null, slug: String? = null): ViewDataUriActivity =
        Robolectric.buildActivity(ViewDataUriActivity::class.java, ViewDataUriActivity.intent(app, id, root, slug))
            .setup().get()

    /** Runs the main looper until [done] holds, letting background work finish. */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; last toast: ${ShadowToast.getTextOfLatestToast()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Null until the activity has loaded a page into its WebView.
     */
    private fun page(a: ViewDataUriActivity) = shadowOf(a.binding.htmldisp).lastLoadDataWithBaseURL
    private fun awaitToast(resId: Int) = await { ShadowToast.getTextOfLatestToast() == app.getString(resId) }

    @Test
    fun markdownOfPaperRendersWithStylesheetAndFollowsSiblingLinks() {
        // Four distinct 32-character ids, each made by repeating a two-digit string.
        val (md, css, next, later) = listOf("01", "02", "03", "04").map { it.repeat(16) }
        // The manifest lists four files but only three are kept below, so later.md is listed but
        // not scanned, and missing.md is not listed at all.
        val built = TagDropCodec.createPaperSectors("Guide", null, "index.md", null, listOf(
            TagDropPayload.PaperFile("index.md", "text/markdown", md),
            TagDropPayload.PaperFile("style.css", "text/css", css),
            TagDropPayload.PaperFile("next.md", "text/markdown", next),
            TagDropPayload.PaperFile("later.md", "text/markdown", later),
        ), emptyList())
        val root = built.cacheId
        // Stores the manifest's CBOR bytes as a scanned paper under the root, so the viewer can
        // resolve slugs to cache ids.
        val manifest = (TagDropCodec.decode(built.uri) as TagDropPayload.Paper).cborBytes
        runBlocking {
            AppDatabase.get(app).paperDao().insert(ScannedPaper(rootHash = root, scannedAt = 1L, label = "Guide",
                set = null, slug = "index.md", title = null, cborBytes = manifest))
        }
        keep(md, "text/markdown", "# Home\n\n[Next](next.md)".toByteArray(), collectionId = root)
        keep(css, "text/css", "h1 { color: teal; }".toByteArray(), collectionId = root)
        keep(next, "text/markdown", "# Next".toByteArray(), collectionId = root)

        val a = open(md, root, "index.md")
        await { page(a) != null }
        val loaded = page(a)
        // A paper page loads with a base URL made of a fixed host, the root and the slug, so
        // relative links resolve to sibling slugs. The stylesheet's rules must be inlined, and
        // markdown links must become anchors.
        assertEquals("https://tagdrop.invalid/$root/index.md", loaded.baseUrl)
        assertTrue(loaded.data.contains("h1 { color: teal; }"))
        assertTrue(loaded.data.contains("<a href=\"next.md\">Next</a>"))

        // handleLink returns true for links under that base. A scanned sibling starts another
        // viewer with its id, the same root and its slug.
        assertTrue(a.handleLink("https://tagdrop.invalid/$root/next.md"))
        var started: Intent? = null
        await { started = shadowOf(a).nextStartedActivity; started != null }
        assertEquals(next, started!!.getStringExtra("extra_cache_id"))
        assertEquals(root, started!!.getStringExtra("extra_root_hash"))
        assertEquals("next.md", started!!.getStringExtra("extra_slug"))

        // A listed but unkept slug and an unlisted slug each give a toast instead of opening. A
        // link on another host is not handled, so handleLink returns false.
        a.handleLink("https://tagdrop.invalid/$root/later.md")
        awaitToast(R.string.file_not_scanned)
        a.handleLink("https://tagdrop.invalid/$root/missing.md")
        awaitToast(R.string.slug_not_found)
        assertFalse(a.handleLink("https://example.com/next.md"))
    }

    @Test
    fun unknownTypeGetsPreviewPanelAndTextAndHexModesShowTheBytes() {
        // An unknown type with a filename shows the preview panel, titled with the filename and
        // naming the type, and hides the WebView.
        keep("0a".repeat(16), "application/x-thing", "Hi!\u0000".toByteArray(), filename = "thing.bin")
        val a = open("0a".repeat(16))
        await { a.binding.previewPanel.visibility == View.VISIBLE }
        assertEquals(View.GONE, a.binding.htmldisp.visibility)
        assertEquals("thing.bin", a.binding.previewTitle.text.toString())
        assertTrue(a.binding.previewSubtitle.text.contains("application/x-thing"))

        // Text mode shows the bytes in a pre block. Hex mode shows the offset, then the hex bytes,
        // with the NUL shown as a dot in the text column.
        shadowOf(a).clickMenuItem(R.id.action_view_text)
        assertEquals(View.VISIBLE, a.binding.htmldisp.visibility)
        assertTrue(page(a).data.contains("<pre"))
        assertTrue(page(a).data.contains("Hi!"))

        shadowOf(a).clickMenuItem(R.id.action_view_hex)
        assertTrue(page(a).data.contains("00000000  48 69 21 00"))
        assertTrue(page(a).data.contains("Hi!."))
    }

    @Test
    fun setTypeUpdatesKeptRowAndView() {
        val id = "0b".repeat(16)
        // Stored as a guessed octet-stream, so both the preview panel and the guessed-type banner
        // show.
        keep(id, "application/octet-stream", "# Title".toByteArray(), guessed = true)
        val a = open(id)
        await { a.binding.previewPanel.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, a.binding.guessedTypeBanner.visibility)

        // Setting text/markdown through the dialog must re-render the content as HTML and update
        // the row: new type, no longer guessed, banner and preview hidden.
        shadowOf(a).clickMenuItem(R.id.action_set_type)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        editText(dialog.window!!.decorView)!!.setText("text/markdown")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { page(a)?.data?.contains("<h1>Title</h1>") == true }

        val row = runBlocking { dao.getById(id) }!!
        assertEquals("text/markdown", row.mimeType)
        assertFalse(row.mimeTypeIsGuessed)
        assertEquals(View.GONE, a.binding.guessedTypeBanner.visibility)
        assertEquals(View.VISIBLE, a.binding.htmldisp.visibility)
        assertEquals(View.GONE, a.binding.previewPanel.visibility)
    }

    @Test
    fun saveWritesBytesToPickedFileAndReportsFailure() {
        val id = "0c".repeat(16)
        keep(id, "text/plain", "saved text".toByteArray(), filename = "notes.txt")
        val a = open(id)
        await { page(a) != null }
        val dir = File(app.cacheDir, "picked").apply { mkdirs() }

        // Opens save, checks that the picker suggests the kept filename, then answers with the
        // given target.
        fun pick(target: File) {
            shadowOf(a).clickMenuItem(R.id.action_save)
            val request = shadowOf(a).nextStartedActivityForResult
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
            assertEquals("notes.txt", request.intent.getStringExtra(Intent.EXTRA_TITLE))
            shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(target)))
        }

        pick(File(dir, "notes.txt"))
        awaitToast(R.string.export_saved)
        assertEquals("saved text", File(dir, "notes.txt").readText())

        // The target's parent directory does not exist, so writing fails and the failure toast
        // must show.
        pick(File(dir, "missing/notes.txt"))
        awaitToast(R.string.export_failed)
    }

    /**
     * Searches the view tree depth first and returns the first EditText, or null.
     */
    private fun editText(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }
}
