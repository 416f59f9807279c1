/*
 * Hands a request its parsed response; MainThreadDelivery posts this to a Handler.
 */
package ads.core;

public interface Delivery {
    <T> void postResponse(BaseRequest<T> request, Response<T> response);
}
