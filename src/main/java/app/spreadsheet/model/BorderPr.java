/*
 * One border side: an XML element with a Color and a BorderStyle.BorderStyleType, accessed through
 * getters and setters plus hasStyle and clearColor. Its schema type is loaded when the interface
 * is initialized.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.XmlObject;

public interface BorderPr extends XmlObject
{
    /**
     * This field is not a compile-time constant, so initializing the interface runs loadType.
     */
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        SchemaTypes.load(BorderPr.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "ctborderpre497type");
        return true;
    }

    void clearColor();

    boolean hasStyle();

    void setColor(Color color);

    /**
     * Takes the nested BorderStyleType of BorderStyle, the same type that getStyle returns.
     */
    void setStyle(BorderStyle.BorderStyleType style);

    Color getColor();

    BorderStyle.BorderStyleType getStyle();
}
