package bytestring

/** Bytes held in a ring of segments starting at head; size is their total count. */
class Buffer {
  @JvmField var head: Segment? = null
  @JvmField var size: Long = 0L
}
