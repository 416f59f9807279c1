/*
 * A calculation-properties element with one flag, read by isFullCalcOnLoad and written by
 * setFullCalcOnLoad. Its schema type is loaded through loadType when the interface is initialized.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.XmlObject;

public interface CalcPr extends XmlObject
{
    /**
     * Evaluated during interface initialization, for example on the first read of this field.
     */
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        SchemaTypes.load(CalcPr.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "ctsheetcalcprc6d5type");
        return true;
    }

    boolean isFullCalcOnLoad();

    void setFullCalcOnLoad(boolean value);
}
