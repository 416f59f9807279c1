/*
 * A style-format element that refers to other records by long id values for font, fill, border,
 * number format and the xf id. It has boolean apply flags for font, fill, border, alignment,
 * number format and protection, plus optional Alignment and Protection children with has, get and
 * clear methods. TYPE holds the schema type resolved at interface initialization.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;

/**
 * Style record.
 */
public interface Xf extends XmlObject
{
    /**
     * Interface fields are implicitly static final, so this is resolved once and shared by every
     * user.
     */
    SchemaType TYPE = SchemaTypes.resolve(Xf.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2", "ctxf97f7type");

    long getFontId();

    void setFontId(long l);

    void setFillId(long l);

    boolean isApplyNumberFormat();

    boolean isApplyFont();

    long getFillId();

    void setApplyFont(boolean b);

    Protection getProtection();

    void setBorderId(long l);

    Protection getProtectionCopy();

    boolean isApplyFill();

    void setApplyFill(boolean b);

    boolean isApplyAlignment();

    void clearAlignment();

    void setNumFmtId(long l);

    long getNumFmtId();

    void clearProtection();

    /**
     * The Alignment child is also reached through getAlignment, tested by hasAlignment and removed
     * by clearAlignment.
     */
    void setAlignment(Alignment alignment);

    long getXfId();

    boolean isApplyProtection();

    void setXfId(long l);

    /**
     * Pairs with setXfId and getXfId.
     */
    void clearXfId();

    boolean isQuotePrefix();

    void setQuotePrefix(boolean b);

    boolean isPivotButton();

    boolean hasAlignment();

    void setApplyAlignment(boolean b);

    boolean isApplyBorder();

    void setApplyProtection(boolean b);

    void clearBorder();

    long getXfIdValue();

    Alignment getAlignment();
}
