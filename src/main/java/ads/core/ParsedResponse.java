package ads.core;

/**
 * Holds either a parsed result or an AdException, never both, because each constructor sets one
 * and nulls the other. It also declares the success and error listener types.
 */
public class ParsedResponse<T> {

    public interface SuccessListener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(RequestError error);
    }

    public final T result;
    public final AdException error;

    public ParsedResponse(T result) {
        this.result = result;
        this.error = null;
    }

    public ParsedResponse(AdException error) {
        this.result = null;
        this.error = error;
    }
}
