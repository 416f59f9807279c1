/*
 * A collection element that holds an array of Border entries and a separate long count attribute,
 * written through setCount. TYPE holds its resolved schema type.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;

public interface Borders extends XmlObject
{
    SchemaType TYPE = SchemaTypes.resolve(Borders.class,"schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2","ctborders0d66type");

    Border[] getBorderArray();

    void setBorders(Border[] borders);

    void setCount(long count);
}
