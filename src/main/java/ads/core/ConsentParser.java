package ads.core;

import com.google.gson.Gson;

/** Reads the consent answer (JSON named as ConsentInfo's fields); an empty or bad body is an AdException3. */
public class ConsentParser {
    public ConsentInfo parse(ResponseData response) throws AdException3 {
        ConsentInfo info;
        try {
            info = new Gson().fromJson(new String(response.data, "UTF-8"), ConsentInfo.class);
        } catch (Exception e) {
            throw new AdException3();
        }
        if (info == null) {
            throw new AdException3();
        }
        return info;
    }
}
