/*
 * A sheet-data element that holds SheetRow entries. They can be read all at once, by int index or
 * through getRowCopy, and removed by index with removeRow. Its schema type loads on interface
 * initialization.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.XmlObject;

public interface SheetData extends XmlObject
{
    /**
     * The initializer calls loadType when the interface is initialized.
     */
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        SchemaTypes.load(SheetData.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "ctsheetdata8408type");
        return true;
    }

    SheetRow[] getRows();

    SheetRow getRow(int row);

    SheetRow getRowCopy();

    void removeRow(int row);
}
