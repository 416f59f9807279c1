/*
 * Base for queued requests. It holds the URL, queue bookkeeping and a cancel flag, and orders
 * requests for a priority queue. Subclasses parse raw answers and deliver results or errors.
 */
package ads.core;

public abstract class BaseRequest<T> implements Comparable<BaseRequest<T>> {

    public enum Priority {
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE
    }

    public final String url;
    public int retryTimeout;
    public BackoffRetryPolicy retryPolicy;
    public Object tag;
    public RequestQueue requestQueue;
    public int sequence;
    public boolean shouldCache = true;
    public boolean canceled;

    public BaseRequest(int method, String url, Response.ErrorListener errorListener) {
        this.url = url;
    }

    public void addMarker(String marker) {
    }

    /**
     * Only sets the flag. MainThreadDelivery checks it and skips delivery, but still finishes the
     * request with its queue.
     */
    public void cancel() {
        canceled = true;
    }

    public abstract Response<T> parseNetworkResponse(RawResponse response);

    public abstract void deliverResponse(T response);

    public abstract void deliverError(RequestError error);

    public Priority getPriority() {
        return Priority.NORMAL;
    }

    public byte[] getBody() {
        return null;
    }

    /** Higher priority first, then in the order added. */
    @Override
    public int compareTo(BaseRequest<T> other) {
        Priority left = getPriority();
        Priority right = other.getPriority();
        // Equal priorities compare by sequence, so the earlier request sorts first. Otherwise,
        // with this HIGH and the other NORMAL, the result is 1 - 2 = -1, so HIGH sorts first.
        return left == right ? sequence - other.sequence : right.ordinal() - left.ordinal();
    }
}
