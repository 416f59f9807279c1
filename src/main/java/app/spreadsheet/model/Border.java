/*
 * An XML border element whose sides are each a BorderPr, reached through get methods. Many sides
 * also come with has and clear methods. The element's schema type is resolved into TYPE when the
 * interface is initialized.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;

public interface Border extends XmlObject
{
    /**
     * Interface fields are implicitly public static final, so SchemaTypes.resolve runs one time,
     * during interface initialization, and every user shares the resulting SchemaType.
     */
    SchemaType TYPE = SchemaTypes.resolve(Border.class,"schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2","ctborderf935type");

    /**
     * Each side getter returns a BorderPr, which carries that side's color and style.
     */
    BorderPr getDiagonal();
    void clearDiagonal();
    boolean hasDiagonal();
    void clearVertical();
    BorderPr getVertical();
    void clearTop();
    BorderPr getTop();
    BorderPr getStart();
    boolean hasStart();
    void clearStart();
    BorderPr getEnd();
    BorderPr getBottomEdge();
    boolean hasEnd();
    void clearEnd();
    BorderPr getHorizontalEdge();
    BorderPr getStartEdge();
    BorderPr getEndEdge();
    boolean hasTop();
    boolean hasLeftEdge();
    void clearRight();
    boolean hasRight();
    BorderPr getRightEdge();
    BorderPr getTopEdge();
    void clearBottom();
    boolean hasVertical();
    BorderPr getBottom();
    BorderPr getLeft();
    BorderPr getRight();
}
