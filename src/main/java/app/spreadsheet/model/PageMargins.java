/*
 * A page-margins element with six double values (top, bottom, left, right, header and footer),
 * each with a getter and a setter. TYPE holds the schema type resolved at interface
 * initialization.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;

public interface PageMargins extends XmlObject
{
    SchemaType TYPE = SchemaTypes.resolve(PageMargins.class,"schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2","ctpagemargins5455type");

    double getTop();
    void setBottom(double b);
    void setLeft(double d);
    void setHeader(double header);
    void setFooter(double footer);
    void setRight(double right);
    void setTop(double top);
    double getBottom();
    double getFooter();
    double getHeader();
    double getLeft();
    double getRight();
}
