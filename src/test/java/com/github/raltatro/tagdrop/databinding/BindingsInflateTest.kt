/*
 * Builds one list that pairs each layout name with its generated binding's inflate call, then runs
 * every entry against the same inflater and parent. The context is wrapped in AppTheme because the
 * app's layouts are styled under that theme, so inflating them with the bare application context
 * would not match how the app inflates them. Each inflate call passes false for attaching, so one
 * FrameLayout can serve as the parent for all of them. The parent gives each root its layout
 * params without ever holding a child.
 */
package com.github.raltatro.tagdrop.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.github.raltatro.tagdrop.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Every view binding inflates its layout under the app theme and finds all of its views; bind()
 * throws when a view is missing or has the wrong class.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesAndBinds() {
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(ctx)
        // The parent is only used to build layout params for each root; nothing is added to it, so
        // it stays empty across all entries.
        val parent = FrameLayout(ctx)
        // The layout name is used as the assertion message so that a failure says which binding
        // broke.
        val bindings: List<Pair<String, (LayoutInflater, ViewGroup) -> ViewBinding>> = listOf(
            "activity_collection_detail" to { i, p -> ActivityCollectionDetailBinding.inflate(i, p, false) },
            "activity_create" to { i, p -> ActivityCreateBinding.inflate(i, p, false) },
            "activity_create_paper" to { i, p -> ActivityCreatePaperBinding.inflate(i, p, false) },
            "activity_main" to { i, p -> ActivityMainBinding.inflate(i, p, false) },
            "activity_read_me" to { i, p -> ActivityReadMeBinding.inflate(i, p, false) },
            "activity_receive" to { i, p -> ActivityReceiveBinding.inflate(i, p, false) },
            "activity_retained_keys" to { i, p -> ActivityRetainedKeysBinding.inflate(i, p, false) },
            "activity_share_qr" to { i, p -> ActivityShareQrBinding.inflate(i, p, false) },
            "activity_sources" to { i, p -> ActivitySourcesBinding.inflate(i, p, false) },
            "activity_spec" to { i, p -> ActivitySpecBinding.inflate(i, p, false) },
            "activity_viewdatauri" to { i, p -> ActivityViewdatauriBinding.inflate(i, p, false) },
            "activity_write_nfc_tag" to { i, p -> ActivityWriteNfcTagBinding.inflate(i, p, false) },
            "dialog_cbor_debug" to { i, p -> DialogCborDebugBinding.inflate(i, p, false) },
            "fragment_collections" to { i, p -> FragmentCollectionsBinding.inflate(i, p, false) },
            "fragment_history" to { i, p -> FragmentHistoryBinding.inflate(i, p, false) },
            "fragment_map" to { i, p -> FragmentMapBinding.inflate(i, p, false) },
            "item_collection" to { i, p -> ItemCollectionBinding.inflate(i, p, false) },
            "item_page" to { i, p -> ItemPageBinding.inflate(i, p, false) },
            "item_paper_file_entry" to { i, p -> ItemPaperFileEntryBinding.inflate(i, p, false) },
            "item_paper_qr" to { i, p -> ItemPaperQrBinding.inflate(i, p, false) },
            "item_retained_key" to { i, p -> ItemRetainedKeyBinding.inflate(i, p, false) },
            "item_scan_block" to { i, p -> ItemScanBlockBinding.inflate(i, p, false) },
            "item_section_header" to { i, p -> ItemSectionHeaderBinding.inflate(i, p, false) },
            "item_source" to { i, p -> ItemSourceBinding.inflate(i, p, false) },
            "item_tag_chip" to { i, p -> ItemTagChipBinding.inflate(i, p, false) },
        )
        // A missing or wrongly typed view makes bind throw, which fails the test with that error;
        // the null check itself only guards the root.
        for ((layout, inflate) in bindings) assertNotNull(layout, inflate(inflater, parent).root)
    }
}
