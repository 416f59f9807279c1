/*
 * A single break element with a long id, a manual flag and a long max value. Its schema type is
 * loaded when the interface is initialized.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.XmlObject;

public interface Break extends XmlObject
{
    /**
     * Reading this non-constant field triggers interface initialization, which runs the loadType
     * call.
     */
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        SchemaTypes.load(Break.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "ctbreak815etype");
        return true;
    }

    void setId(long id);

    void setManual(boolean manual);

    long getId();

    void setMax(long max);
}
