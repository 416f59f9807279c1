/*
 * Builds a GET request for consent information. The URL is a configured base with the device
 * language added as a query parameter, and the response body is handed to a ConsentParser.
 * Responses may be cached. The Factory builds requests that all share one parser.
 */
package ads.core;

import android.net.Uri;

import java.util.Locale;
import java.util.Map;

public class ConfigRequest extends RequestSpec<ConsentInfo> {
    /**
     * The parameter name is decrypted once, when the class loads.
     */
    public static final String LOCALE_PARAM = AesCipher.decrypt("Atea2vjkWMaKJqXPDr3CPg");

    public final String baseUrl;
    public final ConsentParser client;

    public ConfigRequest(ConsentParser client,
                         ParsedResponse.SuccessListener<ConsentInfo> onSuccess,
                         ParsedResponse.ErrorListener onError) {
        super(onSuccess, onError);
        this.client = client;
        this.baseUrl = AdConstants.getSecondaryText();
        this.shouldCache = true;
        // Passes 1 where PingRequest, which turns retries off, passes 0.
        this.retryConfig = new RetryConfig(10000, 1, 1.0F);
    }

    @Override
    public ParsedResponse<ConsentInfo> parseNetworkResponse(ResponseData responseData) {
        try {
            ConsentInfo info = client.parse(responseData);
            return new ParsedResponse<>(info);
        } catch (ConsentParseException e) {
            return new ParsedResponse<>(new AdException(AdException.ErrorReason.PARSE_ERROR));
        }
    }

    @Override
    public String getUrl() {
        Uri.Builder uriBuilder = Uri.parse(baseUrl).buildUpon();

        // Used only when no default locale is available.
        String lang = "ES";
        Locale currentLocale = Locale.getDefault();
        if (currentLocale != null) {
            // Uppercased with Locale.US so that the default locale cannot change the letter
            // mapping; en_US gives "EN".
            lang = currentLocale.getLanguage().toUpperCase(Locale.US);
        }

        uriBuilder.appendQueryParameter(LOCALE_PARAM, lang);

        return uriBuilder.build().toString();
    }

    @Override
    public byte[] getBody() {
        // The request has no body, so all data travels in the URL.
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return getDefaultHeaders();
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    public static class Factory {
        public final ConsentParser client;

        public Factory(ConsentParser client) {
            this.client = client;
        }

        public ConfigRequest create(ParsedResponse.SuccessListener<ConsentInfo> onSuccess,
                                          ParsedResponse.ErrorListener onError) {
            return new ConfigRequest(client, onSuccess, onError);
        }
    }
}
