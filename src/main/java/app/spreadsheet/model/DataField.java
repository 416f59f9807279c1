/*
 * A data-field element configured through three writers: a DataFieldType, a name and a long
 * position. Its schema type is loaded when the interface is initialized.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.XmlObject;

public interface DataField extends XmlObject
{
    /**
     * The initializer runs loadType during interface initialization.
     */
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        SchemaTypes.load(DataField.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "ctdatafield6f0ftype");
        return true;
    }

    void setType(DataFieldType type);

    void setName(String name);

    void setPosition(long position);
}
