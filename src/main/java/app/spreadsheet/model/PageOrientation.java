/*
 * A string enumeration of page orientations, built on StringEnumAbstractBase.
 */
package app.spreadsheet.model;

import org.apache.xmlbeans.StringEnumAbstractBase;

public final class PageOrientation extends StringEnumAbstractBase
{
    /**
     * Codes run from 1 to 3 in declaration order, so "default" maps to 1 and "landscape" maps to
     * 3.
     */
    public static final StringEnumAbstractBase.Table TABLE = new StringEnumAbstractBase.Table(new PageOrientation[] {
        new PageOrientation("default",1),
        new PageOrientation("portrait",2),
        new PageOrientation("landscape",3),
    });

    public PageOrientation(String s,int i)
    {
        super(s, i);
    }
}
