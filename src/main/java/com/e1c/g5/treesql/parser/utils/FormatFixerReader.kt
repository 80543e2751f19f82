package com.e1c.g5.treesql.parser.utils

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.CharBuffer
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardOpenOption

/**
 * This reader replaces the '\r\n' and '\r' newline sequences with '\n'.
 * Also, it can transform tabs to spaces with respect of tab width (4).
 */
private class FormatFixerReader(
    private val sourceReader: Reader,
    private val replaceTabs: Boolean
) : Reader() {
    private val rawBuffer: CharBuffer = CharBuffer.allocate(BUFFER_SIZE)
    private var rawBufferView: CharBuffer
    private val fixedBuffer: CharBuffer = CharBuffer.allocate(BUFFER_SIZE)
    private var needCheckBOM = true
    private var positionInLine = 0

    // Set once the source reader has reported the end of its input.
    private var wasEOF = false

    /**
     * Flipping the new buffers leaves them empty (position 0, limit 0), so the first read goes
     * straight to the source.
     */
    init {
        rawBuffer.flip()
        rawBufferView = rawBuffer.slice()
        fixedBuffer.flip()
    }

    override fun close() {
        sourceReader.close()
    }

    override fun markSupported() = false

    override fun mark(readAheadLimit: Int) = throw IOException()

    override fun ready() = false

    override fun read(outputArray: CharArray, offset: Int, length: Int): Int {
        require(offset >= 0)
        require(length >= 0)
        require(length + offset <= outputArray.size)

        // A zero-length request returns 0 without touching the source, as Reader requires.
        if (length == 0) {
            return 0
        }

        // A fill that only drops a BOM or holds back a trailing '\r' gives nothing, so it is repeated
        // until there is output or the source is used up.
        while (!fixedBuffer.hasRemaining() && !(wasEOF && !rawBufferView.hasRemaining())) {
            tryAdvanceFixedBuffer()
        }
        val capacity = fixedBuffer.remaining()
        val charactersToRead = minOf(length, capacity)

        return if (charactersToRead > 0) {
            fixedBuffer.get(outputArray, offset, charactersToRead)
            charactersToRead
        } else {
            -1
        }
    }

    override fun reset() = throw IOException()

    @Suppress("LoopWithTooManyJumpStatements", "MagicNumber")
    private fun tryAdvanceFixedBuffer() {
        if (fixedBuffer.remaining() > 0) return

        tryAdvanceRawBuffer()
        if (rawBufferView.remaining() == 0) return

        fixedBuffer.clear()

        if (needCheckBOM) {
            needCheckBOM = false
            // The view is a new slice that nothing has read yet, so a BOM can only be at index 0;
            // it is checked once, on the first non-empty fill.
            check(rawBufferView.position() == 0)
            val char = rawBufferView[0]
            if (char == '\uFEFF') {
                rawBufferView.position(1)
            }
        }

        outerLoop@ while (rawBufferView.hasRemaining() && fixedBuffer.hasRemaining()) {
            val nextChar = rawBufferView.get()
            when (nextChar) {
                '\r' -> {
                    // We found broken cr symbol if
                    if (!wasEOF && !rawBufferView.hasRemaining()) {
                        // we've just reached end of the raw buffer view and wasn't EOF yet,
                        // so next char in next buffer or EOF
                        cropRawBufferView()
                        // Lowering the limit takes the consumed '\r' back out of the view; compact
                        // in tryAdvanceRawBuffer carries it into the next fill, where a following
                        // '\n' can still pair with it.
                        continue@outerLoop
                    }
                    // For "\r\n" the '\r' is dropped and the '\n' emits the single newline; a lone
                    // '\r' falls through and becomes '\n'.
                    if (!wasEOF && peekChar() == '\n') {
                        continue@outerLoop
                    }
                    putNewLine()
                }
                '\n' -> {
                    putNewLine()
                }
                '\t' -> {
                    if (replaceTabs) {
                        // Pads to the next multiple of TAB_SIZE: at column 0 a tab gives 4 spaces,
                        // at column 5 it gives 3.
                        val spacesCount = if (positionInLine % TAB_SIZE == 0) {
                            TAB_SIZE
                        } else {
                            TAB_SIZE - positionInLine % TAB_SIZE
                        }
                        if (fixedBuffer.remaining() < spacesCount) {
                            // The tab goes back into the raw buffer and the next fill expands it.
                            rawBufferView.position(rawBufferView.position() - 1)
                            break@outerLoop
                        }
                        repeat(spacesCount) {
                            fixedBuffer.put(' ')
                            positionInLine++
                        }
                        continue@outerLoop
                    }
                    transmitChar(nextChar)
                }
                else -> {
                    transmitChar(nextChar)
                }
            }
        }
        fixedBuffer.flip()
    }

    private fun peekChar() = rawBufferView[rawBufferView.position()]

    private fun cropRawBufferView() {
        rawBufferView.limit(rawBufferView.limit() - 1)
    }

    private fun tryAdvanceRawBuffer() {
        if (rawBufferView.remaining() > 0 || wasEOF) {
            return
        }

        // The slice starts at index 0 of rawBuffer, so view positions are rawBuffer positions;
        // compact then keeps only the unread tail.
        rawBuffer.position(rawBufferView.position())
        rawBuffer.compact()
        // New chars land after the kept tail; -1 sets wasEOF, and after that the source is never
        // read again.
        val charsRead = sourceReader.read(rawBuffer)
        if (charsRead == -1) {
            wasEOF = true
        }
        rawBuffer.flip()
        rawBufferView = rawBuffer.slice()
    }

    private fun transmitChar(char: Char) {
        fixedBuffer.put(char)
        positionInLine++
    }

    private fun putNewLine() {
        fixedBuffer.put('\n')
        positionInLine = 0
    }

    companion object {
        private const val BUFFER_SIZE = 8192
        private const val TAB_SIZE = 4
    }
}

/**
 * [FormatFixerReader] wraps an [InputStream] reader, cropping the line breaks as well. Fixes the line breaks
 * only on the fly.
 *
 * This reader replaces the '\r\n' and '\r' newline sequences with '\n'.
 */
fun getFormatFixerReader(
    filePath: Path,
    replaceTabs: Boolean
): Reader {
    // Closing the returned reader closes this stream.
    val inputStream = Files.newInputStream(filePath, StandardOpenOption.READ)
    return getFormatFixerReader(inputStream, replaceTabs)
}

/**
 * [FormatFixerReader] wraps an [InputStream] reader, cropping the line breaks as well. Fixes the line breaks
 * only on the fly.
 *
 * This reader replaces the '\r\n' and '\r' newline sequences with '\n'.
 */
fun getFormatFixerReader(
    inputStream: InputStream,
    replaceTabs: Boolean
): Reader {
    return FormatFixerReader(
        InputStreamReader(inputStream, Charsets.UTF_8),
        replaceTabs
    )
}
