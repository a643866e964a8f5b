/*
 * Converts the UTF-8 bytes to HTML, styled by a stylesheet found through the context's root hash,
 * and loads the page into the activity.
 */
package com.github.raltatro.tagdrop

import com.github.raltatro.tagdrop.data.format.MarkdownRenderer

class RenderRendered(
    private val content: ViewDataUriActivity.ContentInfo,
    private val activity: ViewDataUriActivity,
) {
    suspend fun run() {
        val ctx = content.context
        val stylesheet = ctx?.let { activity.resolver.findStylesheet(it.rootHashHex) }
        val html = MarkdownRenderer.toHtmlDocument(
            String(content.bytes, Charsets.UTF_8),
            stylesheet,
        )
        if (ctx != null) {
            activity.loadHtml(html, ctx.rootHashHex, ctx.slug)
        } else {
            // With no context there is no stylesheet, and the base URL is null.
            activity.binding.htmldisp.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
    }
}
