/*
 * A font-name element that wraps a single String, read by getValue and written by setValue. Its
 * schema type is loaded through loadType when the interface is initialized.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.XmlObject;

public interface FontName extends XmlObject
{
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        SchemaTypes.load(FontName.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "ctfontname2dc3type");
        return true;
    }

    String getValue();

    void setValue(String value);
}
