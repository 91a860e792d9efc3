package collections

object ArrayUtils {

  /** Copies src[start until end] into dest from destOffset on. */
  @JvmStatic
  fun copyInto(src: ByteArray, destOffset: Int, dest: ByteArray, start: Int, end: Int) {
    src.copyInto(dest, destOffset, start, end)
  }
}
