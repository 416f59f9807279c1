package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.XmlObject;

public interface XmlCellPr extends XmlObject
{
    /**
     * Reading this initializes the interface and loads its schema type a single time.
     */
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        SchemaTypes.load(XmlCellPr.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "ctxmlcellprf1datype");
        return true;
    }

    XmlPr getXmlPr();
}
