package com.github.raltatro.tagdrop.data.format

import java.io.ByteArrayOutputStream

/**
 * The small part of CBOR (RFC 8949) that the drop format uses: maps with small unsigned integer
 * keys, integers, byte strings, text strings, arrays, true, false and null.
 *
 * Values are Kotlin types: Long, ByteArray, String, List<Any?>, Map<Int, Any?>, Boolean and null.
 * Encoding is deterministic (shortest lengths, map keys in ascending order), so bytes made here
 * give the same bytes again when decoded and encoded.
 */
internal object Cbor {

    /** Thrown by [decode] for bytes that are not a complete value of the subset. */
    class CborException(message: String) : Exception(message)

    fun encode(value: Any?): ByteArray = ByteArrayOutputStream().also { write(it, value) }.toByteArray()

    /** Decodes one value that must fill [bytes] exactly. */
    fun decode(bytes: ByteArray): Any? {
        val reader = Reader(bytes)
        val value = reader.read(0)
        if (reader.pos != bytes.size) throw CborException("Trailing bytes at ${reader.pos}")
        return value
    }

    private fun write(out: ByteArrayOutputStream, value: Any?) {
        when (value) {
            null -> out.write(0xF6)
            false -> out.write(0xF4)
            true -> out.write(0xF5)
            is Int -> write(out, value.toLong())
            is Long -> if (value >= 0) head(out, 0, value) else head(out, 1, -1 - value)
            is ByteArray -> {
                head(out, 2, value.size.toLong())
                out.write(value)
            }
            is String -> {
                val utf8 = value.toByteArray(Charsets.UTF_8)
                head(out, 3, utf8.size.toLong())
                out.write(utf8)
            }
            is List<*> -> {
                head(out, 4, value.size.toLong())
                value.forEach { write(out, it) }
            }
            is Map<*, *> -> {
                val entries = value.entries.map { (it.key as Int) to it.value }.sortedBy { it.first }
                head(out, 5, entries.size.toLong())
                entries.forEach { (key, item) ->
                    require(key >= 0) { "Map keys must be unsigned" }
                    head(out, 0, key.toLong())
                    write(out, item)
                }
            }
            else -> throw IllegalArgumentException("Not encodable: ${value::class.java.name}")
        }
    }

    /** Writes a major type with its argument in the shortest form. */
    private fun head(out: ByteArrayOutputStream, major: Int, arg: Long) {
        val top = major shl 5
        val size = when {
            arg < 24 -> { out.write(top or arg.toInt()); return }
            arg < 0x100 -> { out.write(top or 24); 1 }
            arg < 0x10000 -> { out.write(top or 25); 2 }
            arg < 0x100000000L -> { out.write(top or 26); 4 }
            else -> { out.write(top or 27); 8 }
        }
        for (i in size - 1 downTo 0) out.write((arg ushr (8 * i)).toInt() and 0xFF)
    }

    private class Reader(val bytes: ByteArray) {
        var pos = 0

        private fun byte(): Int {
            if (pos >= bytes.size) throw CborException("Unexpected end at $pos")
            return bytes[pos++].toInt() and 0xFF
        }

        /** Reads an argument; values above Long.MAX_VALUE are refused. */
        private fun arg(info: Int): Long {
            val size = when (info) {
                in 0..23 -> return info.toLong()
                24 -> 1
                25 -> 2
                26 -> 4
                27 -> 8
                else -> throw CborException("Unsupported length encoding $info at $pos")
            }
            var v = 0L
            repeat(size) { v = (v shl 8) or byte().toLong() }
            if (v < 0) throw CborException("Integer too large at $pos")
            return v
        }

        /** Reads a length that must fit in the remaining bytes (each item takes at least one). */
        private fun length(info: Int): Int {
            val n = arg(info)
            if (n > bytes.size - pos) throw CborException("Length $n exceeds the data at $pos")
            return n.toInt()
        }

        private fun take(n: Int): ByteArray = bytes.copyOfRange(pos, pos + n).also { pos += n }

        fun read(depth: Int): Any? {
            if (depth > 16) throw CborException("Nesting too deep at $pos")
            val initial = byte()
            val info = initial and 0x1F
            return when (initial shr 5) {
                0 -> arg(info)
                1 -> -1 - arg(info)
                2 -> take(length(info))
                3 -> {
                    val utf8 = take(length(info))
                    val decoder = Charsets.UTF_8.newDecoder()
                    try {
                        decoder.decode(java.nio.ByteBuffer.wrap(utf8)).toString()
                    } catch (e: java.nio.charset.CharacterCodingException) {
                        throw CborException("Invalid UTF-8 text at $pos")
                    }
                }
                4 -> List(length(info)) { read(depth + 1) }
                5 -> {
                    val n = length(info)
                    val map = LinkedHashMap<Int, Any?>()
                    repeat(n) {
                        val key = (read(depth + 1) as? Long)?.takeIf { it in 0..Int.MAX_VALUE }?.toInt()
                            ?: throw CborException("Map key is no small unsigned integer at $pos")
                        if (map.containsKey(key)) throw CborException("Duplicate map key $key at $pos")
                        map[key] = read(depth + 1)
                    }
                    map
                }
                7 -> when (info) {
                    20 -> false
                    21 -> true
                    22 -> null
                    else -> throw CborException("Unsupported simple value $info at $pos")
                }
                else -> throw CborException("Unsupported major type ${initial shr 5} at $pos")
            }
        }
    }
}
