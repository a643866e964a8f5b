/*
 * Robolectric tests of CollectionDetailActivity. Each test builds drops and paper manifests with
 * TagDropCodec and stores them as ScannedPaper and FoundCache rows in the app's Room database. It
 * then starts the screen through openCollectionDetail from a plain caller activity and reads the
 * RecyclerView rows, menus, dialogs, toasts and started intents. Rows must be inserted before the
 * screen opens. Every read of the screen goes through await, because Room delivers results on its
 * own threads. Ids and slugs carry a per-test suffix, such as del-4 or coll-6.
 */
package com.github.raltatro.tagdrop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.github.raltatro.tagdrop.data.db.AppDatabase
import com.github.raltatro.tagdrop.data.db.FoundCache
import com.github.raltatro.tagdrop.data.db.ScannedPaper
import com.github.raltatro.tagdrop.data.format.TagDropCodec
import com.github.raltatro.tagdrop.data.format.TagDropPayload
import com.github.raltatro.tagdrop.databinding.ItemPageBinding
import java.io.ByteArrayOutputStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** A tall screen, so that the page list lays out every row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class CollectionDetailActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = AppDatabase.get(app)
    private fun s(id: Int) = app.getString(id)

    /** The screen that calls openCollectionDetail: an activity, as an application context would need FLAG_ACTIVITY_NEW_TASK. */
    private val caller by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** Idles the main looper until [value] gives non-null (Room works on its own threads). */
    private fun <T : Any> await(value: () -> T?): T {
        // A five-second deadline. Each pass idles the main looper so that posted Room results
        // reach the views, then polls, then sleeps 10 ms. check throws IllegalStateException once
        // the deadline passes.
        val end = System.currentTimeMillis() + 5_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(10)
        }
    }

    private fun open(
        rootHash: String? = null,
        collectionId: String? = null,
        cacheId: String? = null,
        autoOpenHome: Boolean = false,
    ): Activity {
        // The caller only fires the intent and Robolectric does not launch it. nextStartedActivity
        // takes that intent off the queue, and setup() runs the new activity through create, start
        // and resume.
        caller.openCollectionDetail(rootHash, collectionId, cacheId, autoOpenHome)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(CollectionDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Content depends on both slugs, so a file slug shared by two papers still gives a different
     * cache id. For example, file "index" of "home-1" becomes "# index of home-1".
     */
    private fun content(paperSlug: String, fileSlug: String) = "# $fileSlug of $paperSlug"

    /** Keeps a paper whose files are kept or not as [files] says; gives its manifest. */
    private fun keepPaper(
        slug: String,
        files: List<Pair<String, Boolean>>,
        related: List<TagDropPayload.RelatedPaper> = emptyList(),
    ): TagDropPayload.Paper {
        // Each file is built as an uncompressed drop with an empty hint only to get its cache id;
        // the sector texts are not used.
        val builds = files.map { (fileSlug, _) ->
            TagDropCodec.createContentSectors("", "$fileSlug.md", "text/markdown", content(slug, fileSlug).toByteArray(), false)
        }
        val manifest = files.zip(builds).map { (file, build) -> TagDropPayload.PaperFile(file.first, "text/markdown", build.cacheId) }
        // The round trip through decode yields the root hash and CBOR bytes that a scanned paper
        // would carry.
        val paper = TagDropCodec.decode(
            TagDropCodec.createPaperSectors("Label", "Set A", slug, "Title", manifest, related).uri,
        ) as TagDropPayload.Paper
        runBlocking {
            db.paperDao().insert(ScannedPaper(paper.rootHashHex, 1L, paper.label, paper.set, paper.slug, paper.title, paper.cborBytes))
            // Only files paired with true get a FoundCache row. Its collectionId is the paper's
            // root hash and its cacheId comes from the manifest, which lets the screen match rows
            // to files.
            files.zip(manifest).filter { it.first.second }.forEach { (file, entry) ->
                db.cacheDao().insert(cache(entry.cacheId, paper.rootHashHex, content(slug, file.first), "text/markdown"))
            }
        }
        return paper
    }

    /**
     * discoveredAt comes from the id's hash code, so it is stable for a given id. Content defaults
     * to the id itself.
     */
    private fun cache(id: String, collectionId: String, content: String = id, mimeType: String = "text/plain", title: String? = null) =
        FoundCache(
            cacheId = id, discoveredAt = id.hashCode().toLong(), hint = null, filename = null, mimeType = mimeType,
            contentBytes = content.toByteArray(), collectionId = collectionId, title = title,
        )

    /**
     * Only laid-out children are read, which is why the class asks for a tall screen. CardView
     * children are page rows; any other child is a header TextView.
     */
    private fun rows(activity: Activity): List<Any> {
        val recycler = activity.findViewById<RecyclerView>(R.id.recyclerPages)!!
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .map { if (it is CardView) ItemPageBinding.bind(it) else it as TextView }
    }

    /** The page list as shown: a header's text, or a row's title and status. */
    private fun shown(activity: Activity): List<String> = rows(activity).map {
        if (it is ItemPageBinding) "${it.textTitle.text}: ${it.textStatus.text}" else (it as TextView).text.toString()
    }

    /**
     * Takes the first page row with this title and throws NoSuchElementException when none
     * matches.
     */
    private fun row(activity: Activity, title: String) =
        rows(activity).filterIsInstance<ItemPageBinding>().first { it.textTitle.text == title }

    /**
     * The more button opens a PopupMenu. Its listener is called directly with the item, as a tap
     * on that item would call it.
     */
    private fun clickRowMenu(activity: Activity, title: String, itemId: Int) {
        row(activity, title).buttonMore.performClick()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(itemId))
    }

    /** The save picker's request, past the screens started before it. */
    private fun picker(activity: Activity) = await {
        // nextStartedActivityForResult removes each request it returns. Earlier requests of other
        // kinds are dropped, and polling goes on until a create-document request appears.
        shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_CREATE_DOCUMENT }
    }

    /** A document the user picked, whose bytes land in [out]. */
    private fun picked(name: String, out: ByteArrayOutputStream): Uri =
        Uri.parse("content://picked/$name").also { shadowOf(app.contentResolver).registerOutputStream(it, out) }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun paperListsItsFilesWithTheirStatusAndItsRelatedPapers() {
        // next-1 is stored first, so "Next part" resolves as found. lost-1 is never stored, so it
        // stays not found.
        val next = keepPaper("next-1", listOf("start" to false))
        val related = listOf(TagDropPayload.RelatedPaper("Next part", "next-1"), TagDropPayload.RelatedPaper("Lost part", "lost-1"))
        val paper = keepPaper("home-1", listOf("index" to true, "about" to false), related)
        val activity = open(rootHash = paper.rootHashHex)

        val expected = listOf(
            s(R.string.label_files_on_paper), "index: ${s(R.string.status_cached)}", "about: ${s(R.string.status_not_cached)}",
            s(R.string.paper_related_header), "Next part: ${s(R.string.related_found)}", "Lost part: ${s(R.string.related_not_found)}",
        )
        // Six rows are expected: the files header, the files in manifest order, the related
        // header, then the related papers in order.
        assertEquals(expected, await { shown(activity).takeIf { it.size == expected.size } })
        val info = activity.findViewById<TextView>(R.id.textInfo)!!.text.toString()
        assertEquals(listOf("Label", "Set: Set A", "Title", "Root hash: ${paper.rootHashHex}"), info.lines())
        assertEquals("Title", activity.findViewById<Toolbar>(R.id.toolbar)!!.title.toString())

        // A kept file opens in the viewer with its paper's context; a file not kept and a paper not scanned do not open.
        assertFalse(row(activity, "about").buttonOpen.isEnabled)
        // "about" is not kept and "Lost part" was never scanned, so neither row can open.
        assertFalse(row(activity, "Lost part").buttonOpen.isEnabled)
        row(activity, "index").buttonOpen.performClick()
        val viewer = shadowOf(app).nextStartedActivity
        assertEquals(ViewDataUriActivity::class.java.name, viewer.component!!.className)
        assertEquals(paper.files[0].cacheId, viewer.getStringExtra("extra_cache_id"))
        assertEquals(paper.rootHashHex, viewer.getStringExtra("extra_root_hash"))
        assertEquals("index", viewer.getStringExtra("extra_slug"))
        // A related paper already scanned opens its own collection.
        row(activity, "Next part").buttonOpen.performClick()
        // A found related paper opens by its own root hash rather than by slug.
        assertEquals(next.rootHashHex, shadowOf(app).nextStartedActivity.getStringExtra("extra_root_hash"))
    }

    @Test
    fun homepageIsTheFileNamedLikeThePaperElseTheFirstAndOpensAtOnceWhenAsked() {
        // The file named like the paper sits second, yet it is chosen as homepage over the first
        // file. autoOpenHome starts the viewer with no tap.
        val named = keepPaper("home-2", listOf("intro" to true, "home-2" to true))
        open(rootHash = named.rootHashHex, autoOpenHome = true)
        val home = await { shadowOf(app).nextStartedActivity }
        assertEquals(named.files[1].cacheId, home.getStringExtra("extra_cache_id"))
        assertEquals("home-2", home.getStringExtra("extra_slug"))

        val unnamed = keepPaper("home-3", listOf("first" to true, "second" to true))
        val activity = open(rootHash = unnamed.rootHashHex)
        // Three rows means the header plus two files. No viewer has started, because autoOpenHome
        // is false.
        await { shown(activity).takeIf { it.size == 3 } }
        assertNull(shadowOf(app).nextStartedActivity)
        activity.findViewById<TextView>(R.id.buttonOpenHomepage)!!.performClick()
        assertEquals("first", shadowOf(app).nextStartedActivity.getStringExtra("extra_slug"))
    }

    @Test
    fun eachDeletionRemovesWhatItNamesAndNoMore() {
        val paper = keepPaper("del-4", listOf("a" to true, "b" to true))
        // The unrelated cache in elsewhere-4 must survive every deletion below.
        val (a, b) = paper.files.map { it.cacheId }
        runBlocking { db.cacheDao().insert(cache("other-4", "elsewhere-4")) }
        val activity = open(rootHash = paper.rootHashHex)
        await { shown(activity).takeIf { it.size == 3 } }

        clickRowMenu(activity, "a", R.id.action_delete)
        confirm()
        // Deleting a file's drop leaves its row in place; only the status changes to not cached.
        await { shown(activity).takeIf { "a: ${s(R.string.status_not_cached)}" in it } }
        runBlocking {
            assertNull(db.cacheDao().getById(a))
            assertNotNull(db.cacheDao().getById(b))
        }

        // Deleting the paper keeps its drops, and closes the screen.
        shadowOf(activity).clickMenuItem(R.id.action_delete_paper)
        confirm()
        // takeIf turns false into null, so await keeps polling until the activity is finishing.
        await { activity.isFinishing.takeIf { it } }
        runBlocking {
            assertNull(db.paperDao().getByRootHash(paper.rootHashHex))
            assertNotNull(db.cacheDao().getById(b))
        }

        // The collection's drops go; another collection's stay.
        val collection = open(collectionId = paper.rootHashHex)
        // Opened by collection id, the list holds only b's row, with no header. The deleted
        // paper's root hash still names its caches' collection.
        await { shown(collection).takeIf { it.size == 1 } }
        shadowOf(collection).clickMenuItem(R.id.action_delete_collection)
        confirm()
        await { shown(collection).takeIf { it.isEmpty() } }
        runBlocking {
            assertNull(db.cacheDao().getById(b))
            assertNotNull(db.cacheDao().getById("other-4"))
        }
    }

    @Test
    fun exportsTheKeptFilesAsAZipAndOneFileAsItself() {
        val paper = keepPaper("zip-5", listOf("one" to true, "two" to false, "three" to true))
        val activity = open(rootHash = paper.rootHashHex)
        // Four rows: the header plus three files, one of them not kept.
        await { shown(activity).takeIf { it.size == 4 } }

        // The zip is suggested under the paper's slug. It holds one entry per kept file, named by
        // slug, so "two" is absent.
        shadowOf(activity).clickMenuItem(R.id.action_export_collection)
        val zipRequest = picker(activity)
        assertEquals("zip-5.zip", zipRequest.intent.getStringExtra(Intent.EXTRA_TITLE))
        val zip = ByteArrayOutputStream()
        // The picked URI is registered with an output stream, so whatever the activity writes to
        // it lands in the zip buffer.
        shadowOf(activity).receiveResult(zipRequest.intent, Activity.RESULT_OK, Intent().setData(picked("collection.zip", zip)))
        assertEquals(s(R.string.export_saved), await { ShadowToast.getTextOfLatestToast() })
        val entries = ZipInputStream(zip.toByteArray().inputStream()).use { input ->
            generateSequence { input.nextEntry }.associate { it.name to input.readBytes().decodeToString() }
        }
        assertEquals(mapOf("one" to content("zip-5", "one"), "three" to content("zip-5", "three")), entries)

        clickRowMenu(activity, "three", R.id.action_save)
        val saveRequest = picker(activity)
        assertEquals("three", saveRequest.intent.getStringExtra(Intent.EXTRA_TITLE))
        val saved = ByteArrayOutputStream()
        shadowOf(activity).receiveResult(saveRequest.intent, Activity.RESULT_OK, Intent().setData(picked("three", saved)))
        // A single file is saved as its raw content, not zipped. Waiting for the second toast
        // shows this save, not the earlier export, has finished.
        await { ShadowToast.shownToastCount().takeIf { it == 2 } }
        assertEquals(content("zip-5", "three"), saved.toString())
        assertEquals(s(R.string.export_saved), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCollectionIdAndACacheIdListTheirCaches() {
        runBlocking {
            db.cacheDao().insert(cache("c6-a", "coll-6", title = "Alpha"))
            db.cacheDao().insert(cache("c6-b", "coll-6", title = "Beta"))
            db.cacheDao().insert(cache("c6-c", "other-6", title = "Gamma"))
        }
        val kept = s(R.string.status_cached)
        // coll-6 lists only its own two caches. Their order is not checked, hence the set.
        val collection = open(collectionId = "coll-6")
        val listed = await { shown(collection).takeIf { it.size == 2 } }
        assertEquals(setOf("Alpha: $kept", "Beta: $kept"), listed.toSet())
        // A cache id alone lists that one cache, and the empty-state text stays hidden.
        val single = open(cacheId = "c6-c")
        assertEquals(listOf("Gamma: $kept"), await { shown(single).takeIf { it.isNotEmpty() } })
        assertTrue(single.findViewById<TextView>(R.id.textEmpty)!!.visibility != android.view.View.VISIBLE)
    }
}
