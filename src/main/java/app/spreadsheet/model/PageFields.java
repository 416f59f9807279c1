/*
 * A container for PageField entries. It has a long count read and written by getCount and
 * setCount, an int getFieldCount, and getPageField, which returns one entry. Its schema type is
 * loaded on initialization.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.XmlObject;

public interface PageFields extends XmlObject
{
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        SchemaTypes.load(PageFields.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "ctpagefields1db1type");
        return true;
    }

    void setCount(long count);

    long getCount();

    int getFieldCount();

    PageField getPageField();
}
