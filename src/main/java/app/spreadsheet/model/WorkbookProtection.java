/*
 * A workbook-protection element with three boolean locks (structure, windows and revision), each
 * with an is getter and a setter. Its schema type is loaded through loadType at interface
 * initialization.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.XmlObject;

public interface WorkbookProtection extends XmlObject
{
    /**
     * This is not a compile-time constant, so reading it initializes the interface and runs
     * loadType.
     */
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        SchemaTypes.load(WorkbookProtection.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "ctworkbookprotection56bctype");
        return true;
    }

    void setLockStructure(boolean lockStructure);

    boolean isLockWindows();

    boolean isLockRevision();

    boolean isLockStructure();

    void setLockRevision(boolean lockRevision);

    void setLockWindows(boolean lockWindows);
}
