package com.github.raltatro.tagdrop.util

/** A text icon (an emoji) for this MIME type's family. */
fun String.iconForMimeType(): String {
    val type = substringBefore(';').trim().lowercase()
    return when {
        type == "text/markdown" || type == "text/x-markdown" -> "📝"
        type == "application/pdf" -> "📕"
        type.startsWith("image/") -> "🖼️"
        type.startsWith("audio/") -> "🎵"
        type.startsWith("video/") -> "🎬"
        type.startsWith("text/") -> "📄"
        else -> "📦"
    }
}
