package com.github.raltatro.tagdrop.util

/** Largest side of an image that is taken for pixel art and so scaled without smoothing. */
private const val PIXEL_ART_MAX_SIDE = 64

/** Whether an image of this size looks like pixel art: both sides at most 64 pixels. */
fun looksLikePixelArt(width: Int, height: Int): Boolean =
    width in 1..PIXEL_ART_MAX_SIDE && height in 1..PIXEL_ART_MAX_SIDE
