/*
 * An XML cache-field element that carries a name, a long number-format id and a nested SharedItems
 * element. Its schema type is loaded when the interface is initialized.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.XmlObject;

public interface CacheField extends XmlObject
{
    /**
     * A non-constant interface field, so its initializer, and with it loadType, runs during
     * interface initialization.
     */
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        SchemaTypes.load(CacheField.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "ctcachefieldae21type");
        return true;
    }

    SharedItems getSharedItems();

    void setName(String name);

    void setNumFmtId(long numFmtId);
}
