/*
 * Recycles byte arrays. Returned buffers are kept in one list sorted by length for lookup and in
 * another in arrival order for eviction. Their summed length is held at or under sizeLimit by
 * dropping the oldest. Every public method synchronizes on the pool.
 */
package ads.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class ByteArrayPool {
    public final List<byte[]> bufferBySize = new ArrayList<>(64);
    public int currentSize = 0;
    public final int sizeLimit;
    public final List<byte[]> recentBuffers = new LinkedList<>();
    public static final Comparator<byte[]> SIZE_COMPARATOR = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] lhs, byte[] rhs) {
            return lhs.length - rhs.length;
        }
    };

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /**
     * Evicts the least recently returned buffers from both lists until currentSize fits the limit
     * again.
     */
    public final synchronized void trim() {
        while (this.currentSize > this.sizeLimit) {
            byte[] buffer = this.recentBuffers.remove(0);
            this.bufferBySize.remove(buffer);
            this.currentSize -= buffer.length;
        }
    }

    public synchronized void returnBuffer(byte[] buffer) {
        if (buffer != null) {
            // A buffer longer than the whole limit is dropped instead of being kept.
            if (buffer.length <= this.sizeLimit) {
                this.recentBuffers.add(buffer);
                int pos = Collections.binarySearch(this.bufferBySize, buffer, SIZE_COMPARATOR);
                // Converts the search result to an insertion point. With lengths [100, 400], a new
                // 200 makes binarySearch return -2, so pos becomes 1.
                if (pos < 0) {
                    pos = -(pos + 1);
                }
                this.bufferBySize.add(pos, buffer);
                this.currentSize += buffer.length;
                trim();
            }
        }
    }

    /**
     * Hands out the smallest pooled buffer that is at least len long; for example, 400 is returned
     * for a request of 200 when 100 and 400 are pooled. If none fits, it allocates exactly len, so
     * a result may be longer than requested.
     */
    public synchronized byte[] getBuffer(int len) {
        for (int i = 0; i < this.bufferBySize.size(); i++) {
            byte[] buf = this.bufferBySize.get(i);
            if (buf.length >= len) {
                this.currentSize -= buf.length;
                this.bufferBySize.remove(i);
                this.recentBuffers.remove(buf);
                return buf;
            }
        }
        return new byte[len];
    }
}
