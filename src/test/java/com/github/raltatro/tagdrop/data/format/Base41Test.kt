/*
 * Checks Base41 text coding of bytes. It pins one exact encoding and round-trips inputs of even
 * and odd length in both upper and lower case. It also covers the three ways decode refuses text,
 * each identified by a word in the exception message.
 */
package com.github.raltatro.tagdrop.data.format

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class Base41Test {
    @Test
    fun roundTripsEvenAndOddLengths() {
        // A fixed expected string pins the alphabet and digit order, so a change to either fails
        // here rather than only breaking interoperability.
        assertEquals("C60", Base41.encode(byteArrayOf(1, 2)))
        // Three and 257 bytes are odd lengths, so each ends with a lone byte. The 257-byte input
        // covers every byte value from 0 to 255.
        for (bytes in listOf(ByteArray(0), byteArrayOf(1, 2), byteArrayOf(-1, -1, -1), ByteArray(257) { it.toByte() })) {
            val text = Base41.encode(bytes)
            assertArrayEquals(bytes, Base41.decode(text))
            assertArrayEquals(bytes, Base41.decode(text.lowercase()))
        }
    }

    @Test
    fun refusesBadLengthBadCharacterAndOverflow() {
        val length = assertThrows(IllegalArgumentException::class.java) { Base41.decode("C") }
        assertEquals(true, length.message!!.contains("length"))
        val character = assertThrows(IllegalArgumentException::class.java) { Base41.decode("C6!") }
        assertEquals(true, character.message!!.contains("character"))
        // ":::" is 40 + 40*41 + 40*41*41, above 0xFFFF; "::" is above 0xFF.
        for (text in listOf(":::", "::")) {
            val overflow = assertThrows(IllegalArgumentException::class.java) { Base41.decode(text) }
            assertEquals(true, overflow.message!!.contains("overflow"))
        }
    }
}
