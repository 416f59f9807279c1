/*
 * A conditional-formatting element that holds Rule entries. They can be reached by index, as an
 * array, as a raw List, or through getRuleList, and setRules takes a raw List. TYPE holds its
 * schema type.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import java.util.List;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;

public interface ConditionalFormatting extends XmlObject
{
    SchemaType TYPE = SchemaTypes.resolve(ConditionalFormatting.class,"schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2","ctconditionalformatting0deatype");

    Rule getRuleList();

    int getRuleCount();

    Rule getRuleAt(int i);

    Rule[] getRuleArray();

    void setRules(List rules);

    List getRules();
}
