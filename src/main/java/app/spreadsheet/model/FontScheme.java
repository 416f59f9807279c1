/*
 * An element that wraps one FontSchemeType value, read and written through getFontScheme and
 * setFontScheme. Its schema type is registered through SchemaTypes.load at interface
 * initialization.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.XmlObject;

public interface FontScheme extends XmlObject
{
    /**
     * Interface initialization evaluates this initializer, which calls loadType.
     */
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        SchemaTypes.load(FontScheme.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "ctfontschemebf5dtype");
        return true;
    }

    FontSchemeType getFontScheme();

    void setFontScheme(FontSchemeType value);
}
