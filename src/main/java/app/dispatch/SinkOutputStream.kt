/*
 * Routes OutputStream writes to a file stream, a ByteBuffer or an okio Buffer, as fixed by
 * whichever public constructor was used. Each constructor sets the mode that matches the casts in
 * every override.
 */
package app.dispatch

import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer

import okio.Buffer

// Adapts a file stream (mode 0), a ByteBuffer (mode 1) or a Buffer (mode 2) to OutputStream.
class SinkOutputStream private constructor(val mode: Int, val target: Any) : OutputStream() {
  constructor(buffer: Buffer) : this(2, buffer)


  constructor(stream: FileOutputStream) : this(0, stream)


  constructor(buffer: ByteBuffer) : this(1, buffer)


  override fun write(b: Int) {
    when (mode) {
      0 -> (target as FileOutputStream).write(b)
      // A full ByteBuffer throws BufferOverflowException.
      1 -> (target as ByteBuffer).put(b.toByte())
      else -> (target as Buffer).writeByte(b)
    }
  }


  /**
   * Only the file target gets a direct array write; the others go through OutputStream, which
   * calls write(b, 0, b.size).
   */
  override fun write(b: ByteArray) {
    when (mode) {
      0 -> (target as FileOutputStream).write(b)
      else -> super.write(b)
    }
  }


  override fun write(b: ByteArray, off: Int, len: Int) {
    when (mode) {
      0 -> (target as FileOutputStream).write(b, off, len)
      1 -> (target as ByteBuffer).put(b, off, len)
      else -> (target as Buffer).write(b, off, len)
    }
  }


  override fun flush() {
    when (mode) {
      0 -> (target as FileOutputStream).flush()
      // A Buffer needs no flushing, and the ByteBuffer case reaches OutputStream's empty flush.
      2 -> {
      }
      else -> super.flush()
    }
  }


  // The file and Buffer targets stay open when this stream is closed.
  override fun close() {
    when (mode) {
      0, 2 -> {
      }
      else -> super.close()
    }
  }


  override fun toString(): String = when (mode) {
    // Mirrors how the okio Buffer's own output stream describes itself.
    2 -> "${target as Buffer}.outputStream()"
    else -> super.toString()
  }
}
