/*
 * A string-backed enumeration of icon-set names, built on the XMLBeans StringEnumAbstractBase,
 * with TABLE holding every defined value.
 */
package app.spreadsheet.model;

import org.apache.xmlbeans.StringEnumAbstractBase;

public final class IconSet extends StringEnumAbstractBase
{
    /**
     * The table indexes its 17 entries both by name and by int code. Codes run from 1 to 17 in
     * declaration order, so "4Rating" maps to 12 and "5Quarters" maps to 17.
     */
    public static final StringEnumAbstractBase.Table TABLE = new StringEnumAbstractBase.Table(new IconSet[] {
        new IconSet("3Arrows",1),
        new IconSet("3ArrowsGray",2),
        new IconSet("3Flags",3),
        new IconSet("3TrafficLights1",4),
        new IconSet("3TrafficLights2",5),
        new IconSet("3Signs",6),
        new IconSet("3Symbols",7),
        new IconSet("3Symbols2",8),
        new IconSet("4Arrows",9),
        new IconSet("4ArrowsGray",10),
        new IconSet("4RedToBlack",11),
        new IconSet("4Rating",12),
        new IconSet("4TrafficLights",13),
        new IconSet("5Arrows",14),
        new IconSet("5ArrowsGray",15),
        new IconSet("5Rating",16),
        new IconSet("5Quarters",17),
    });

    /**
     * Stores the name and code in the base class, which supplies toString and intValue.
     */
    public IconSet(String s, int i)
    {
        super(s, i);
    }
}
