/*
 * A font-size element that holds a double, so fractional sizes can be stored; getValue and
 * setValue access it. Its schema type is loaded at interface initialization.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.XmlObject;

public interface FontSize extends XmlObject
{
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        SchemaTypes.load(FontSize.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "ctfontsizeb3b9type");
        return true;
    }

    double getValue();

    void setValue(double value);
}
