/*
 * A page-setup properties element with two boolean flags, auto page breaks and fit to page, each
 * readable and writable. TYPE holds its resolved schema type.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;

public interface PageSetupPr extends XmlObject
{
    SchemaType TYPE = SchemaTypes.resolve(PageSetupPr.class,"schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2","ctpagesetuppr24cftype");

    boolean isAutoPageBreaks();

    void setAutoPageBreaks(boolean autoPageBreaks);

    boolean getFitToPage();

    void setFitToPage(boolean fitToPage);
}
