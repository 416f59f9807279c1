/*
 * Decodes a consent body with Gson into ConsentInfo.
 */
package ads.core;

import com.google.gson.Gson;

/** Reads the consent answer (JSON named as ConsentInfo's fields); an empty or bad body is a ConsentParseException. */
public class ConsentParser {
    public ConsentInfo parse(ResponseData response) throws ConsentParseException {
        ConsentInfo info;
        try {
            // The body is read as UTF-8; malformed JSON or any other decoding failure is caught
            // and rethrown.
            info = new Gson().fromJson(new String(response.data, "UTF-8"), ConsentInfo.class);
        } catch (Exception e) {
            throw new ConsentParseException();
        }
        // Gson returns null for an empty body rather than throwing, so this check covers that
        // case.
        if (info == null) {
            throw new ConsentParseException();
        }
        return info;
    }
}
