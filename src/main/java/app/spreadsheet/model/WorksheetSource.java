package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.XmlObject;

public interface WorksheetSource extends XmlObject
{
    /**
     * Always true. The field exists so that the first read of it loads the schema type, once per
     * class loader.
     */
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        SchemaTypes.load(WorksheetSource.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "ctworksheetsourced4c8type");
        return true;
    }

    void setName(String name);

    void setRef(String ref);

    void setSheet(String sheet);

    String getRef();

    String getName();

    String getSheet();
}
