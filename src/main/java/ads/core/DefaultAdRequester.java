/*
 * Builds a GET RequestSpec, queues it and returns a Handle for cancelling. The parse step chooses
 * between a success carrying the ad and an AdException. Unreadable JSON gives PARSE_ERROR, and a
 * null answer or missing content gives NO_FILL.
 */
package ads.core;

import com.google.gson.Gson;

import java.util.Map;

/** Asks the ad server (AdConstants' primary endpoint) for an ad; an empty answer is no fill. */
public class DefaultAdRequester implements AdRequester {

    public AdRequester.Handle request(final AdRequestBase adRequest, ResultCallback<AdResponse> onSuccess,
                                      ResultCallback<RequestError> onError) {
        // The callbacks are bound as method references, so a null onSuccess or onError throws
        // NullPointerException here.
        RequestSpec<AdResponse> spec = new RequestSpec<AdResponse>(onSuccess::onResult, onError::onResult) {
            @Override
            public HttpMethod getMethod() {
                return HttpMethod.GET;
            }

            @Override
            public String getUrl() {
                return AdConstants.getPrimaryText();
            }

            @Override
            public byte[] getBody() {
                return null;
            }

            @Override
            public Map<String, String> getHeaders() {
                // Only the default headers are sent.
                return getDefaultHeaders();
            }

            @Override
            public ParsedResponse<AdResponse> parseNetworkResponse(ResponseData response) {
                AdResponse ad = null;
                try {
                    // Decodes into AdRequest, so a url field in the JSON is kept while callers see
                    // an AdResponse.
                    ad = new Gson().fromJson(new String(response.data, "UTF-8"), AdRequest.class);
                } catch (Exception e) {
                    return new ParsedResponse<>(new AdException(AdException.ErrorReason.PARSE_ERROR));
                }
                if (ad == null || ad.content == null) {
                    return new ParsedResponse<>(new AdException(AdException.ErrorReason.NO_FILL));
                }
                // Any ad unit id in the JSON is overwritten with the requesting one, so the result
                // always names the unit that asked.
                ad.adUnitId = adRequest.adUnitId;
                return new ParsedResponse<>(ad);
            }
        };
        return new AdRequester.Handle(RequestQueue.getInstance().add(new CacheableRequest<>(spec)));
    }

    public void cancel(AdRequester.Handle handle) {
        // Only flags the request. A cancelled request still finishes in the queue, but its
        // callbacks are skipped.
        handle.request.cancel();
    }
}
