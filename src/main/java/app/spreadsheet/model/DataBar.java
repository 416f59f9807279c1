/*
 * A data-bar element with a Color, show-value and show-border flags, and Cfvo entries read by
 * index or through getCfvos. Its schema type is loaded on interface initialization.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.XmlObject;

public interface DataBar extends XmlObject
{
    /**
     * Non-constant, so reading it initializes the interface and runs loadType.
     */
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        SchemaTypes.load(DataBar.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "ctdatabar4128type");
        return true;
    }

    boolean isShowValue();

    boolean isShowBorder();

    Cfvo getCfvoAt(int i);

    void setColor(Color color);

    void setShowValue(boolean showValue);

    Color getColor();

    Cfvo getCfvos();
}
