package app.spreadsheet.model;

import app.schema.SchemaTypes;

/**
 * Adds only schema registration; all accessors come from FormulaBase.
 */
public interface Formula extends FormulaBase
{
    /**
     * Reading this runs loadType once, on interface initialization.
     */
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        SchemaTypes.load(Formula.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "stformula7e35type");
        return true;
    }
}
