/*
 * Shows the list that one intent extra selects: a scanned paper by root hash, all caches of a
 * collection, or a single cache. onCreate picks one source in that order and subscribes to the
 * matching DAO query. A paper also triggers reloadPaper, which decodes the paper's manifest into
 * section headers, file rows and related-paper hints. Every list goes through show, which keeps it
 * in items so that exportCollection and the row menus work from what is on screen. Saving and zip
 * export put their bytes or file in a pending field, then launch a CreateDocument picker whose
 * callback takes that field and clears it.
 */
package com.github.raltatro.tagdrop

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.raltatro.tagdrop.data.db.AppDatabase
import com.github.raltatro.tagdrop.data.db.FoundCache
import com.github.raltatro.tagdrop.data.db.ScannedPaper
import com.github.raltatro.tagdrop.data.db.hasInvalidSignature
import com.github.raltatro.tagdrop.data.db.isOpenable
import com.github.raltatro.tagdrop.data.db.isThumbnailEligible
import com.github.raltatro.tagdrop.data.db.isVerifiedSigned
import com.github.raltatro.tagdrop.data.db.showsLockHint
import com.github.raltatro.tagdrop.data.format.TagDropCodec
import com.github.raltatro.tagdrop.databinding.ActivityCollectionDetailBinding
import com.github.raltatro.tagdrop.databinding.ItemPageBinding
import com.github.raltatro.tagdrop.databinding.ItemSectionHeaderBinding
import com.github.raltatro.tagdrop.ui.PageItem
import com.github.raltatro.tagdrop.ui.bindThumbnailOrIcon
import com.github.raltatro.tagdrop.util.iconForMimeType
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows a paper's pages (extra_root_hash), a collection's caches (extra_collection_id) or one
 * cache (extra_cache_id), as openCollectionDetail starts it; deletes and exports what it shows.
 */
class CollectionDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCollectionDetailBinding
    /**
     * Built together with the activity so that onCreate can attach it. As an inner class, its rows
     * can call bindRow and the activity's other members.
     */
    private val adapter = PageAdapter()
    /**
     * Resolved on first use, which happens in onCreate, after the activity is attached as a
     * context.
     */
    private val db by lazy { AppDatabase.get(this) }

    /**
     * Set only when a paper is shown. It is passed to ViewDataUriActivity when a paper file is
     * opened, either from its row or as the homepage.
     */
    private var rootHash: String? = null

    /** The collection whose drops the menu deletes: the collection id, or a paper's root hash. */
    private var collectionId: String? = null
    /**
     * Latest value from the paper query. It is null before the first result or when the paper is
     * gone, and then the delete-paper action is hidden and reloadPaper returns at once.
     */
    private var paper: ScannedPaper? = null

    /** The paper's homepage file, once its rows are built. */
    private var homeFile: PageItem.PaperFile? = null
    /**
     * Used once. reloadPaper clears it before opening the homepage, so later reloads, such as
     * those after a delete, do not open it again.
     */
    private var autoOpenHome = false
    /**
     * The last list passed to show. exportCollection reads its rows from here rather than from the
     * adapter.
     */
    private var items: List<PageItem> = emptyList()
    /**
     * The running reloadPaper coroutine. It is cancelled before a new one starts, so an older load
     * cannot overwrite newer rows.
     */
    private var loadJob: Job? = null

    /** What the save pickers write once the user picks a file. */
    private var pendingSaveBytes: ByteArray? = null
    /**
     * Zip in cacheDir waiting for exportZipLauncher. The callback clears it whether or not a
     * destination was picked.
     */
    private var pendingZip: File? = null

    /**
     * The bytes are taken and cleared before the uri is checked, so a cancelled picker (null uri)
     * discards them and a later save cannot write stale content. The write runs on Dispatchers.IO,
     * and its boolean result picks the toast.
     */
    private val saveFileLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument("*/*")) { uri ->
            val bytes = pendingSaveBytes
            pendingSaveBytes = null
            if (uri != null && bytes != null) {
                lifecycleScope.launch {
                    val saved = withContext(Dispatchers.IO) { WriteBytesToUri(this@CollectionDetailActivity, uri, bytes).execute() }
                    toast(if (saved) R.string.export_saved else R.string.export_failed)
                }
            }
        }

    /**
     * Same take-and-clear pattern for the zip. The cached zip goes to WriteZipToUri as a file Uri,
     * together with the picked destination.
     */
    private val exportZipLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument("application/zip")) { uri ->
            val zip = pendingZip
            pendingZip = null
            if (uri != null && zip != null) {
                lifecycleScope.launch {
                    val saved = withContext(Dispatchers.IO) { WriteZipToUri(this@CollectionDetailActivity, Uri.fromFile(zip), uri).execute() }
                    toast(if (saved) R.string.export_saved else R.string.export_failed)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollectionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.recyclerPages.layoutManager = LinearLayoutManager(this)
        binding.recyclerPages.adapter = adapter
        // Stays hidden until reloadPaper finds a homepage file.
        binding.buttonOpenHomepage.isVisible = false
        binding.buttonOpenHomepage.setOnClickListener { openHome() }
        // Only the first start opens the homepage, not a re-creation.
        autoOpenHome = savedInstanceState == null && intent.getBooleanExtra(EXTRA_AUTO_OPEN_HOME, false)

        val root = intent.getStringExtra(EXTRA_ROOT_HASH)
        val cacheId = intent.getStringExtra(EXTRA_CACHE_ID)
        rootHash = root
        // The Elvis operator gives the root hash precedence. For example, an intent that carries
        // both extra_root_hash and extra_collection_id shows the paper and deletes drops by its
        // root hash.
        collectionId = root ?: intent.getStringExtra(EXTRA_COLLECTION_ID)
        // Copied into a local val so that the when branch can smart-cast it to non-null, which a
        // mutable property does not allow.
        val collection = collectionId
        when {
            // Each branch installs an observer whose callback rebuilds the list every time it is
            // called.
            root != null -> db.paperDao().observeByRootHash(root)
                .observe(this, ObserverAdapter { paper -> showPaper(root, paper) })
            collection != null -> db.cacheDao().observeByCollectionId(collection)
                .observe(this, ObserverAdapter { caches ->
                    binding.textInfo.text = caches.firstNotNullOfOrNull { it.collectionLabel } ?: collection
                    show(caches.map { PageItem.CacheEntry(it) })
                })
            // listOfNotNull turns a missing cache into an empty list, so the empty text is shown.
            cacheId != null -> db.cacheDao().observeById(cacheId)
                .observe(this, ObserverAdapter { cache -> show(listOfNotNull(cache).map { PageItem.CacheEntry(it) }) })
            else -> show(emptyList())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_collection_detail, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // showPaper calls invalidateOptionsMenu, so these visibilities are recomputed whenever the
        // paper appears or disappears. Export stays visible in every mode.
        menu.findItem(R.id.action_delete_paper).isVisible = paper != null
        menu.findItem(R.id.action_delete_collection).isVisible = collectionId != null
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The confirmed action runs in a coroutine. reloadPaper then rebuilds the paper rows,
            // and it returns at once when no paper is shown.
            R.id.action_delete_collection -> collectionId?.let { id ->
                confirm(R.string.delete_collection_confirm_title, R.string.delete_collection_confirm_message) {
                    DeleteCollectionCacheTask(this, id).execute()
                    reloadPaper()
                }
            }
            // The lambda's paper shadows the field, so the confirmed delete removes the paper that
            // was shown when the item was picked. finish follows because nothing is left to show.
            R.id.action_delete_paper -> paper?.let { paper ->
                confirm(R.string.delete_paper_confirm_title, R.string.delete_paper_confirm_message) {
                    DeletePaperTask(this, paper).execute()
                    finish()
                }
            }
            R.id.action_export_collection -> exportCollection()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Runs on each result of the paper query. A null paper leaves only the root hash in the info
     * text, clears homeFile and empties the list. Otherwise the info text joins the non-null
     * values of label, set, title and root hash, one per line.
     */
    private fun showPaper(root: String, paper: ScannedPaper?) {
        this.paper = paper
        invalidateOptionsMenu()
        if (paper == null) {
            homeFile = null
            binding.buttonOpenHomepage.isVisible = false
            binding.textInfo.text = getString(R.string.paper_root_hash, root)
            show(emptyList())
            return
        }
        supportActionBar?.title = paper.title ?: paper.label ?: getString(R.string.collection_untitled)
        binding.textInfo.text = listOfNotNull(
            paper.label,
            paper.set?.let { getString(R.string.paper_set, it) },
            paper.title,
            getString(R.string.paper_root_hash, root),
        ).joinToString("\n")
        // Rebuilt on every result so that the rows match the paper's current cborBytes and the
        // caches kept now.
        reloadPaper()
    }

    /** Rebuilds the paper's rows from its manifest and from what is kept now. */
    private fun reloadPaper() {
        val paper = paper ?: return
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // The manifest comes from the stored CBOR. Each listed file gets one getById lookup,
            // and a file that was never kept gets a null cache.
            val manifest = TagDropCodec.decodePaper(paper.cborBytes)
            val files = manifest.files.map { PageItem.PaperFile(it.slug, it.mimeType, db.cacheDao().getById(it.cacheId)) }
            val rows = mutableListOf<PageItem>(PageItem.SectionHeader(getString(R.string.label_files_on_paper)))
            rows += files
            if (manifest.related.isNotEmpty()) {
                // All papers are loaded once. Each related entry is matched to a scanned paper by
                // slug, or to null when none matches.
                val papers = db.paperDao().getAllPapers()
                rows += PageItem.SectionHeader(getString(R.string.paper_related_header))
                manifest.related.mapTo(rows) { related ->
                    PageItem.RelatedHint(related, papers.find { it.slug == related.slug })
                }
            }
            // The homepage is the file whose slug equals the paper's slug, else the first file.
            // For example, files [a, index] pick index when the paper slug is index and a when it
            // is x. With no files, homeFile is null and the button is hidden.
            homeFile = files.find { it.slug == paper.slug } ?: files.firstOrNull()
            binding.buttonOpenHomepage.isVisible = homeFile != null
            show(rows)
            if (autoOpenHome) {
                autoOpenHome = false
                openHome()
            }
        }
    }

    private fun show(items: List<PageItem>) {
        this.items = items
        adapter.submitList(items)
        // Only rows count here, not headers. A paper whose manifest lists no files shows just its
        // files header, so the empty text still appears.
        binding.textEmpty.isVisible = items.none { it is PageItem.Row }
    }

    private fun openHome() {
        // Needs a homepage file. One without a kept cache only gets a toast, and otherwise the
        // viewer opens with the root hash and the slug.
        val file = homeFile ?: return
        val cache = file.cache
        if (cache == null) {
            toast(R.string.file_not_scanned)
        } else {
            startActivity(ViewDataUriActivity.intent(this, cache.cacheId, rootHash, file.slug))
        }
    }

    /** A row's kept cache and the name it is saved and zipped under: a paper file's slug, else its filename or id. */
    private fun keptFile(item: PageItem): Pair<String, FoundCache>? = when (item) {
        is PageItem.PaperFile -> item.cache?.let { item.slug to it }
        is PageItem.CacheEntry -> (item.cache.filename ?: item.cache.cacheId) to item.cache
        else -> null
    }

    /** Zips the kept files shown into the app's cache, then asks where to save the zip. */
    private fun exportCollection() {
        // Only openable caches behind the rows on screen are zipped. Headers, related hints and
        // paper files without a cache drop out through keptFile.
        val files = items.mapNotNull { keptFile(it) }.filter { it.second.isOpenable }
        // The zip name prefers the paper slug, then its label, then collectionId (the root hash
        // for a paper), then a fixed fallback.
        val name = paper?.slug ?: paper?.label ?: collectionId ?: "collection"
        lifecycleScope.launch {
            val zip = withContext(Dispatchers.IO) {
                // The file name in cacheDir is always the same, so each export overwrites the
                // previous zip.
                File(cacheDir, "collection.zip").also { zip ->
                    ZipOutputStream(zip.outputStream()).use { out ->
                        val used = mutableSetOf<String>()
                        // Entries follow the order on screen, so the first duplicate keeps the
                        // bare name. For example, two notes.txt rows become notes.txt and <second
                        // cacheId>-notes.txt.
                        for ((fileName, cache) in files) {
                            // Two caches of a collection may share a filename; the later one gets its id in front.
                            out.putNextEntry(ZipEntry(if (used.add(fileName)) fileName else "${cache.cacheId}-$fileName"))
                            out.write(cache.contentBytes!!)
                            out.closeEntry()
                        }
                    }
                }
            }
            // Stored before the picker launches because the destination only arrives in
            // exportZipLauncher's callback.
            pendingZip = zip
            exportZipLauncher.launch("$name.zip")
        }
    }

    private fun showRowMenu(anchor: View, cache: FoundCache, fileName: String) {
        PopupMenu(this, anchor).apply {
            menuInflater.inflate(R.menu.menu_page_item, menu)
            // Save appears only for openable caches. Its bytes wait in pendingSaveBytes, and
            // fileName is offered as the document name.
            menu.findItem(R.id.action_save).isVisible = cache.isOpenable
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.action_save -> {
                        pendingSaveBytes = cache.contentBytes
                        saveFileLauncher.launch(fileName)
                    }
                    // After a confirmed delete, reloadPaper refreshes the paper rows. Outside the
                    // paper view it returns at once.
                    R.id.action_delete -> confirm(R.string.delete_confirm_title, R.string.delete_confirm_message) {
                        DeleteCacheTask(this@CollectionDetailActivity, cache).execute()
                        reloadPaper()
                    }
                }
                // Returns true for every item so the popup treats the click as handled.
                true
            }
            show()
        }
    }

    /** Runs [action] in the activity's scope once the user confirms. */
    private fun confirm(title: Int, message: Int, action: suspend () -> Unit) {
        // Only the positive button runs the action, inside a new lifecycleScope coroutine so that
        // it may suspend. Cancel just dismisses the dialog.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.button_delete) { _, _ -> lifecycleScope.launch { action() } }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun toast(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun bindRow(row: ItemPageBinding, item: PageItem.Row) {
        // Each branch sets cache, the kept drop that drives the badges and the more button, and
        // open, the click action. A null open disables the Open button.
        val cache: FoundCache?
        val open: (() -> Unit)?
        when (item) {
            is PageItem.CacheEntry -> {
                cache = item.cache
                // The title falls back from title to filename, then hint, then the cache id.
                row.textTitle.text = cache.title ?: cache.filename ?: cache.hint ?: cache.cacheId
                row.textSubtitle.text = cache.mimeType
                row.textStatus.setText(R.string.status_cached)
                // The cache is passed for a thumbnail only when isThumbnailEligible, else null,
                // along with its icon and a mime-type fallback.
                row.imageThumbnail.bindThumbnailOrIcon(
                    row.textIcon, cache.takeIf { it.isThumbnailEligible }, cache.icon,
                    cache.mimeType.iconForMimeType(), lifecycleScope,
                )
                // A cache entry opens with its own collectionId rather than a paper's root hash
                // and slug.
                open = { startActivity(ViewDataUriActivity.intent(this, cache.cacheId, cache.collectionId)) }
            }
            is PageItem.PaperFile -> {
                cache = item.cache
                row.textTitle.text = item.slug
                row.textSubtitle.text = item.mimeType
                row.textStatus.setText(if (cache != null) R.string.status_cached else R.string.status_not_cached)
                row.imageThumbnail.bindThumbnailOrIcon(
                    row.textIcon, cache?.takeIf { it.isThumbnailEligible }, cache?.icon,
                    item.mimeType.iconForMimeType(), lifecycleScope,
                )
                // The row opens only when the file has a kept cache. The inner braces build the
                // function value inside let.
                open = cache?.let { { startActivity(ViewDataUriActivity.intent(this, it.cacheId, rootHash, item.slug)) } }
            }
            is PageItem.RelatedHint -> {
                cache = null
                val scanned = item.scannedPaper
                row.textTitle.text = item.related.hint
                row.textSubtitle.text = item.related.slug
                row.textStatus.setText(if (scanned != null) R.string.related_found else R.string.related_not_found)
                // A related hint never has a thumbnail cache. The scanned paper's icon, or
                // RELATED_ICON, stands in.
                row.imageThumbnail.bindThumbnailOrIcon(row.textIcon, null, scanned?.icon, RELATED_ICON, lifecycleScope)
                // Opens another detail screen for the related paper, but only once that paper has
                // been scanned.
                open = scanned?.let { { openCollectionDetail(rootHash = it.rootHash) } }
            }
        }
        // The badges depend on cache, so related hints never show them. The signature badge reads
        // INVALID_BADGE when hasInvalidSignature is true and VERIFIED_BADGE otherwise.
        row.textLockBadge.isVisible = cache?.showsLockHint == true
        row.textLockBadge.text = LOCK_BADGE
        row.textSignatureBadge.isVisible = cache != null && (cache.isVerifiedSigned || cache.hasInvalidSignature)
        row.textSignatureBadge.text = if (cache?.hasInvalidSignature == true) INVALID_BADGE else VERIFIED_BADGE
        row.buttonOpen.isEnabled = open != null
        // The listener is set on every bind, even when the button is disabled, so a recycled view
        // cannot keep an older row's action.
        row.buttonOpen.setOnClickListener { open?.invoke() }
        row.buttonMore.isVisible = cache != null
        // The name and cache come from keptFile, so a paper file saves under its slug and a cache
        // entry under its filename or id.
        row.buttonMore.setOnClickListener { view -> keptFile(item)?.let { (name, kept) -> showRowMenu(view, kept, name) } }
    }

    private class HeaderHolder(val binding: ItemSectionHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    private class RowHolder(val binding: ItemPageBinding) : RecyclerView.ViewHolder(binding.root)

    /** Section headers and rows, matched by [PageItem.key]. */
    private inner class PageAdapter : ListAdapter<PageItem, RecyclerView.ViewHolder>(PageDiff) {
        override fun getItemViewType(position: Int): Int =
            if (getItem(position) is PageItem.SectionHeader) TYPE_HEADER else TYPE_ROW

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_HEADER) {
                HeaderHolder(ItemSectionHeaderBinding.inflate(inflater, parent, false))
            } else {
                RowHolder(ItemPageBinding.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each cast matches the holder that onCreateViewHolder built for the type
            // getItemViewType returned.
            when (val item = getItem(position)) {
                is PageItem.SectionHeader -> (holder as HeaderHolder).binding.textSectionHeader.text = item.title
                is PageItem.Row -> bindRow((holder as RowHolder).binding, item)
            }
        }
    }

    private object PageDiff : DiffUtil.ItemCallback<PageItem>() {
        /**
         * Equal keys let DiffUtil treat two items as the same row. Unequal contents then rebind
         * that row in place.
         */
        override fun areItemsTheSame(a: PageItem, b: PageItem): Boolean = a.key == b.key

        override fun areContentsTheSame(a: PageItem, b: PageItem): Boolean = a == b
    }

    /**
     * The extra keys are the ones onCreate reads. The TYPE_ values only need to differ from each
     * other.
     */
    private companion object {
        const val EXTRA_ROOT_HASH = "extra_root_hash"
        const val EXTRA_COLLECTION_ID = "extra_collection_id"
        const val EXTRA_CACHE_ID = "extra_cache_id"
        const val EXTRA_AUTO_OPEN_HOME = "extra_auto_open_home"
        const val TYPE_HEADER = 0
        const val TYPE_ROW = 1
        const val RELATED_ICON = "🔗"
        const val LOCK_BADGE = "🔒"
        const val VERIFIED_BADGE = "✅"
        const val INVALID_BADGE = "⚠️"
    }
}
