/*
 * Stores the fields of an AVI strh chunk and maps its fourcc stream type to a small numeric kind.
 */
package media.avi;

import media.util.Logger;

/** STRH - data in AVI stream. */
public final class AviStreamHeader implements AviChunk {
    public final int streamType;           // as fourcc
    public final int scale;
    public final int rate;
    public final int length;
    public final int start;
    public final int flags;

    /** Construct STRH chunk. */
    public AviStreamHeader(int streamType, int scale, int rate, int length,
                           int start, int flags) {
        this.streamType = streamType;
        this.scale = scale;
        this.rate = rate;
        this.length = length;
        this.start = start;
        this.flags = flags;
    }

    public int getStreamKind() {
        switch (streamType) {
            // The fourcc packs the first character into the lowest byte, so 'vids' matches the
            // value read as a little-endian int from the file.
            case 'v' | ('i' << 8) | ('d' << 16) | ('s' << 24):
                return 2;

            case 'a' | ('u' << 8) | ('d' << 16) | ('s' << 24):
                return 1;

            case 't' | ('x' << 8) | ('t' << 16) | ('s' << 24):
                return 3;

            // Any other fourcc logs its hex value and yields -1, so callers must handle an unknown
            // kind.
            default:
                Logger.w("AviStreamHeaderChunk",
                        "Found unsupported streamType fourCC: " +
                        java.lang.Integer.toHexString(streamType));
                return -1;
        }
    }

    /** Get chunk type. */
    @Override
    public int getType() {
        // Packed the same way as the stream types, giving the little-endian int for 'strh'.
        return 's' | ('t' << 8) | ('r' << 16) | ('h' << 24);
    }
}
