package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.XmlObject;

public interface SheetDimension extends XmlObject
{
    /**
     * Non-constant, so the first read initializes the interface and loads its schema type exactly
     * once.
     */
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        SchemaTypes.load(SheetDimension.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "ctsheetdimensiond310type");
        return true;
    }

    void setRef(String ref);
}
