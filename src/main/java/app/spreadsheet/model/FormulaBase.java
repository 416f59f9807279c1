/*
 * Empty interface of the spreadsheet model; it declares no members.
 */
package app.spreadsheet.model;

public interface FormulaBase
{
}
