/*
 * A sheet-format properties element: a custom-height flag, long base and default column widths, a
 * double default row height, and short outline levels for rows and columns. TYPE holds its schema
 * type.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;

public interface SheetFormatPr extends XmlObject
{
    SchemaType TYPE = SchemaTypes.resolve(SheetFormatPr.class,"schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2","ctsheetformatprdef7type");

     void setCustomHeight(boolean customHeight);

     long getBaseColWidth();

     void setOutlineLevelCol(short l);

     void setOutlineLevelRow(short r);

     void setDefaultColWidth(long l);

     double getDefaultRowHeight();

     void setDefaultRowHeight(double defaultRowHeight);
}
