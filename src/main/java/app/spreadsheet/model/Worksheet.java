/*
 * The central worksheet element, which gathers the sheet's parts as child XML objects: format
 * properties, sheet data and rows, columns, merged cells, hyperlinks, page margins, setup and
 * breaks, drawings, conditional formatting, protection and more. Many optional parts come as a
 * getter together with a has test, and some also have a clear method. Rows can be read, set or
 * removed by int index. TYPE holds the resolved schema type, and the nested Factory builds empty
 * instances from it through POIXMLTypeLoader.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.poi.POIXMLTypeLoader;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;

public interface Worksheet extends XmlObject
{
    /**
     * Resolved once during interface initialization. Factory.newInstance passes this field to
     * POIXMLTypeLoader, so the instances it builds take their type from here.
     */
    SchemaType TYPE = SchemaTypes.resolve(Worksheet.class,"schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2","ctworksheet530dtype");

    SheetFormatPr getFormatPr();
    boolean hasPrintOptions();
    PrintOptions getPrintOptions();
    Hyperlinks getHyperlinks();
    SheetData getSheetData();
    /**
     * Rows are reachable directly here and also through getSheetData.
     */
    Row[] getRows();
    SheetViews getSheetViews();
    boolean hasAutoFilter();
    PageMargins getPageMargins();
    void clearPrintSetup();
    boolean hasPageSetup();
    Cols getCols();
    void clearCols();
    MergeCells getMergeCells();
    void clearMergeCells();
    boolean hasMergeCells();
    boolean hasDrawings();
    void removeRow(int i);
    void clearDrawings();
    Row getRow(int i);
    boolean hasRows();
    DataValidations getDataValidationList();
    CellRangeList getHyperlinkSet();
    SheetProtection getSheetProtection();
    SheetViews getSheetPr();
    TableParts getTableParts();
    CalcPr getSheetCalcPr();
    Hyperlinks getMergedCells();
    PageSetupPr getPageSetupPr();
    void clearTableParts();
    HeaderFooter getHeaderFooter();
    ConditionalFormatting[] getConditionalFormattings();
    PageBreak getColBreaks();
    /**
     * Writes a single row at index i; setRows replaces the whole row array.
     */
    void setRowAt(int i,Row row);
    void setRows(Row[] rows);
    void setCols(Cols cols);
    void setMergeCells(MergeCells mergeCells);
    void setHyperlinks(CellRangeList hyperlinks);
    /**
     * Index-based access to the entries that getConditionalFormattings returns as an array.
     */
    ConditionalFormatting getConditionalFormattingAt(int i);
    boolean hasColBreaks();
    void clearSheetViews();
    Drawing getDrawing();
    AutoFilter getAutoFilter();
    AutoFilter getSortState();
    SheetData getSheetDataCopy();
    PageMargins getPageMarginsOrNull();
    PrintSetup getPrintSetup();
    LegacyDrawing getLegacyDrawing();
    MergeCells getMergeCellList();
    CellRangeList getHyperlinkList();
    Drawing getPicture();
    boolean hasSheetProtection();
    PrintSetup getPrintSetupCopy();
    SheetFormatPr getFormatPrCopy();
    SheetDimension getDimensionValue();
    TableParts getPrintOptionsList();
    boolean hasLegacyDrawing();
    PageBreak getRowBreaksValue();
    int getRowCount();
    boolean hasPicture();
    boolean hasCols();
    boolean hasSortState();
    boolean hasTableParts();
    boolean hasHyperlinks();
    LegacyDrawing getLegacyDrawingHF();
    PageBreak getRowBreaksCopy();
    boolean hasSheetPr();
    PageSetupPr getHyperlinkArray();
    ConditionalFormatting getConditionalFormatting();
    SheetProtection getPrintAreas();
    boolean hasDrawingHF();
    boolean hasBackground();
    HeaderFooter getCustomProperties();
    PrintOptions getPrintOptionsCopy();
    int getRowCount2();
    Row getLastRow();
    CalcPr getSheetCalcPrCopy();
    DataValidations getDataValidations();
    SheetDimension getDimension();
    PageBreak getRowBreaks();
    void removeConditionalFormatting(int i);

    /**
     * Classes nested in an interface are implicitly public and static, so this is reached as
     * Worksheet.Factory without any Worksheet instance.
     */
    final class Factory
    {
        /**
         * Builds a new empty Worksheet from Worksheet.TYPE through POIXMLTypeLoader, passing no
         * options. The cast holds because Worksheet.TYPE describes Worksheet instances.
         */
        public static Worksheet newInstance()
        {
            return (Worksheet) POIXMLTypeLoader.newInstance(Worksheet.TYPE, null);
        }
    }
}
