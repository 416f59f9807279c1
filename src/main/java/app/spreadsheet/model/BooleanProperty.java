/*
 * An XML element wrapper that holds a single boolean, read by getValue and written by setValue.
 * Its schema type is registered through SchemaTypes when the interface is initialized.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.XmlObject;

public interface BooleanProperty extends XmlObject
{
    /**
     * Interface fields are implicitly static final, and this one is not a compile-time constant.
     * Initializing the interface therefore runs loadType, for example on the first read of this
     * field.
     */
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        SchemaTypes.load(BooleanProperty.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "ctbooleanproperty1f3ctype");
        return true;
    }

    boolean getValue();

    void setValue(boolean value);
}
