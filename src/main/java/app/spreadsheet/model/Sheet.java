/*
 * An XmlBeans interface for a sheet element, offering name, string id, numeric sheet id and state
 * through getter and setter pairs. Its constant field loads the matching schema type through
 * SchemaTypes when the interface is initialized. State values use the nested
 * SheetState.SheetStateType.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.XmlObject;

public interface Sheet extends XmlObject
{
    /**
     * The first read of this field triggers interface initialization. Implementing Sheet alone
     * does not, because the interface declares no default methods.
     */
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        // A direct call to loadType runs SchemaTypes.load again. Only the field initializer is
        // tied to one-time initialization.
        SchemaTypes.load(Sheet.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "ctsheet4dbetype");
        return true;
    }

    void setState(SheetState.SheetStateType sheetStateType);

    void setName(String name);

    void setId(String id);

    /**
     * The numeric sheet id is a long, kept apart from the string id.
     */
    long getSheetIdValue();

    String getId();

    String getName();

    SheetState.SheetStateType getState();

    void setSheetIdValue(long sheetIdValue);
}
