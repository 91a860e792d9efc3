package bytestring

/** A source of bytes a response body reads from. */
interface BufferedSource
