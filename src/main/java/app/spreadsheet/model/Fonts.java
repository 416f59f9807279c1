/*
 * A font collection element with an array of Font entries, set as a whole by setFontArray, and a
 * long count attribute. TYPE holds its schema type.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;

public interface Fonts extends XmlObject
{
    SchemaType TYPE = SchemaTypes.resolve(Fonts.class,"schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2","ctfonts6623type");

    Font[] getFontArray();

    void setFontArray(Font[] fonts);

    void setCount(long count);
}
