/*
 * Shows scan board tiles in a RecyclerView and diffs ScanBlock lists by slug. Each bound tile
 * shows its slug and an icon, taken from the found cache or derived from the MIME type. Once the
 * tile is found, it also shows a check or lock mark and takes the found background colour instead
 * of the pending one. Clicks reach onOpen only for found caches that are openable.
 */
package com.github.raltatro.tagdrop.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.raltatro.tagdrop.R
import com.github.raltatro.tagdrop.data.db.FoundCache
import com.github.raltatro.tagdrop.data.db.isOpenable
import com.github.raltatro.tagdrop.data.db.showsLockHint
import com.github.raltatro.tagdrop.databinding.ItemScanBlockBinding
import com.github.raltatro.tagdrop.util.iconForMimeType

class ScanBoardAdapter(
    private val onOpen: (FoundCache) -> Unit,
) : ListAdapter<ScanBlock, ScanBoardAdapter.BlockViewHolder>(Diff) {

    inner class BlockViewHolder(private val binding: ItemScanBlockBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ScanBlock) {
            val entry = item.cache
            binding.textSlug.text = item.slug
            // Prefers the cache's own icon and falls back to the MIME-type icon for pending tiles
            // or caches without an icon.
            binding.textIcon.text = entry?.icon ?: item.mimeType.iconForMimeType()
            val lockedPrivate = entry != null && entry.showsLockHint
            binding.textCheck.isVisible = entry != null
            // The text is set even while hidden, and a pending tile can never get the lock mark.
            binding.textCheck.text = if (lockedPrivate) "🔒" else "✓"
            binding.root.setCardBackgroundColor(
                binding.root.context.getColor(
                    if (entry != null) R.color.scan_block_found else R.color.scan_block_pending,
                ),
            )
            binding.root.setOnClickListener {
                // Clicks on pending tiles and on caches that are not openable are ignored.
                val cache = entry?.takeIf { it.isOpenable }
                if (cache != null) onOpen(cache)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BlockViewHolder(ItemScanBlockBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BlockViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private object Diff : DiffUtil.ItemCallback<ScanBlock>() {
        override fun areItemsTheSame(a: ScanBlock, b: ScanBlock): Boolean = a.slug == b.slug

        /**
         * Also compares showsLockHint, so the tile rebinds whenever its lock mark would change.
         */
        override fun areContentsTheSame(a: ScanBlock, b: ScanBlock): Boolean =
            a == b && a.cache?.showsLockHint == b.cache?.showsLockHint
    }
}
