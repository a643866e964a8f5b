/*
 * Converts byte arrays to and from text over a 41-character alphabet. Each pair of bytes becomes
 * three characters, least significant digit first, and a trailing odd byte becomes two. Decoding
 * reverses this and accepts lowercase letters. It rejects bad lengths, unknown characters and
 * out-of-range groups with IllegalArgumentException.
 */
package com.github.raltatro.tagdrop.data.format

/**
 * Base41 encoder/decoder.
 *
 * Alphabet (41 chars): 0-9 A-Z $ * - . :
 *
 * Case-insensitive decoding: lowercase letters decode to the same values
 * as their uppercase forms.
 */
object Base41 {
    private const val ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ\$*-.:"

    // Decode table indexed by byte value; -1 means invalid
    private val DECODE = IntArray(256) { -1 }

    init {
        ALPHABET.forEachIndexed { i, c ->
            DECODE[c.code] = i
            // Case-insensitive: map lowercase to same value
            if (c in 'A'..'Z') DECODE[c.lowercaseChar().code] = i
        }
    }

    // Characters outside the table are treated as invalid
    private fun lookup(c: Char): Int = if (c.code < DECODE.size) DECODE[c.code] else -1

    fun encode(data: ByteArray): String {
        // The capacity is the exact output length: three characters per byte pair plus two for an
        // odd byte, so 5 bytes give 8 characters.
        val sb = StringBuilder((data.size * 3 + 1) / 2)
        var i = 0
        while (i + 1 < data.size) {
            val hi = data[i].toInt() and 0xFF
            val lo = data[i + 1].toInt() and 0xFF
            // Bytes 0x01 0x02 give 258, which is emitted as digits 12, 6 and 0, that is "C60".
            val value = hi * 256 + lo
            sb.append(ALPHABET[value % 41])
            sb.append(ALPHABET[(value / 41) % 41])
            sb.append(ALPHABET[value / (41 * 41)])
            i += 2
        }
        if (i < data.size) {
            val value = data[i].toInt() and 0xFF
            sb.append(ALPHABET[value % 41])
            sb.append(ALPHABET[value / 41])
        }
        return sb.toString()
    }

    fun decode(s: String): ByteArray {
        require(s.length % 3 == 0 || s.length % 3 == 2) {
            "Invalid Base41 length ${s.length}: remainder must be 0 or 2"
        }
        // This size assumes a two-character tail holds two bytes; copyOf(pos) trims the extra, so
        // a length of 2 allocates 2 bytes but returns 1.
        val out = ByteArray((s.length * 2 + 2) / 3)
        var pos = 0
        var i = 0
        while (i + 2 < s.length) {
            val a = lookup(s[i])
            val b = lookup(s[i + 1])
            val c = lookup(s[i + 2])
            require(a >= 0 && b >= 0 && c >= 0) { "Invalid Base41 character at position $i" }
            val v = a + b * 41 + c * 41 * 41
            // Three digits can reach 68920, so any group above 0xFFFF cannot come from encode.
            require(v <= 0xFFFF) { "Base41 value overflow at position $i" }
            out[pos++] = (v shr 8).toByte()
            out[pos++] = (v and 0xFF).toByte()
            i += 3
        }
        if (i < s.length) {
            val a = lookup(s[i])
            val b = lookup(s[i + 1])
            require(a >= 0 && b >= 0) { "Invalid Base41 character at position $i" }
            val v = a + b * 41
            // Two digits can reach 1680, but a single byte must fit in 0..255.
            require(v <= 0xFF) { "Base41 value overflow at position $i" }
            out[pos++] = v.toByte()
        }
        return out.copyOf(pos)
    }
}
