/*
 * ByteArrayOutputStream whose backing arrays are borrowed from a ByteArrayPool and returned to it,
 * rather than allocated on each growth.
 */
package ads.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    public PooledByteArrayOutputStream(ByteArrayPool pool, int estimatedSize) {
        this.pool = pool;
        // The stream starts with at least 256 bytes, so an estimate of 100 still requests 256.
        this.buf = this.pool.getBuffer(Math.max(estimatedSize, 256));
    }

    public final void ensureCapacity(int required) {
        // Growth requests twice the needed size. With count 250 in a 256-byte buffer, writing 10
        // bytes needs 260 and requests 520. The 250 used bytes are copied before the old array
        // goes back to the pool.
        int requiredBytes = this.count + required;
        if (requiredBytes > this.buf.length) {
            byte[] newBuf = this.pool.getBuffer(requiredBytes * 2);
            System.arraycopy(this.buf, 0, newBuf, 0, this.count);
            this.pool.returnBuffer(this.buf);
            this.buf = newBuf;
        }

    }

    @Override
    public void close() throws IOException {
        this.pool.returnBuffer(this.buf);
        this.buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        this.pool.returnBuffer(this.buf);
    }

    @Override
    public synchronized void write(int data) {
        this.ensureCapacity(1);
        super.write(data);
    }

    @Override
    public synchronized void write(byte[] data, int offset, int length) {
        this.ensureCapacity(length);
        super.write(data, offset, length);
    }
}
