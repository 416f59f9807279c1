/*
 * A page-field element configured through two int setters, position and index. Its schema type is
 * loaded by loadType when the interface is initialized.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.XmlObject;

public interface PageField extends XmlObject
{
    /**
     * Non-constant, so its initializer runs during interface initialization.
     */
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        SchemaTypes.load(PageField.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "ctpagefield338atype");
        return true;
    }

    void setPosition(int position);

    void setIndex(int index);
}
