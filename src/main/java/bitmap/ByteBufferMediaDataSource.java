/*
 * Lets Android media APIs read media held in a ByteBuffer by serving MediaDataSource reads from
 * it. The reported size is the buffer's limit. Each read moves the buffer's own position to the
 * requested offset before copying, so all reads share that position.
 */
package bitmap;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferMediaDataSource
extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(VideoDecoder.ByteBufferInitializer initializer, ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    public void close() {
    }

    public long getSize() {
        return this.buffer.limit();
    }

    /**
     * Copies at most size bytes. With limit 100, position 90 and size 32, only the 10 bytes left
     * are copied and 10 is returned.
     */
    public int readAt(long position, byte[] destination, int offset, int size) {
        // -1 tells the reader that the end of the data was reached
        if (position >= (long)this.buffer.limit()) return -1;
        ((Buffer)this.buffer).position((int)position);
        int count = Math.min(size, this.buffer.remaining());
        this.buffer.get(destination, offset, count);
        return count;
    }
}
