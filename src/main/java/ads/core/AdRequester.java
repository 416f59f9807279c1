/*
 * Ad request interface whose Handle holds the queued BaseRequest; DefaultAdRequester cancels
 * through it.
 */
package ads.core;

public interface AdRequester {

    /** A sent ad request, kept so that it can be cancelled. */
    class Handle {
        public final BaseRequest<?> request;

        public Handle(BaseRequest<?> request) {
            this.request = request;
        }
    }
}
