/*
 * A page-break list element that holds Break entries, an int count and long min and max bounds.
 * getBreaks returns every entry and getFirstBreak returns one. Its schema type is loaded on
 * interface initialization.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.XmlObject;

public interface PageBreak extends XmlObject
{
    /**
     * Reading this field initializes the interface, which runs loadType.
     */
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        SchemaTypes.load(PageBreak.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "ctpagebreakeb4ftype");
        return true;
    }

    int getCount();

    Break[] getBreaks();

    void setMax(long max);

    void setCount(int count);

    void setMin(long min);

    Break getFirstBreak();
}
