package com.github.raltatro.tagdrop.data.format

import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer

/** Renders Markdown to a whole HTML document with commonmark. */
object MarkdownRenderer {
    private val parser = Parser.builder().build()
    private val renderer = HtmlRenderer.builder().build()

    /** A UTF-8 HTML document of [markdown], with [stylesheet] inlined in a style element when not null. */
    fun toHtmlDocument(markdown: String, stylesheet: String?): String {
        val body = renderer.render(parser.parse(markdown))
        val style = stylesheet?.let { "<style>\n$it\n</style>\n" }.orEmpty()
        return "<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
            style + "</head>\n<body>\n" + body + "</body>\n</html>\n"
    }
}
