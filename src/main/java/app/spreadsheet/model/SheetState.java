/*
 * Empty interface whose only content is the empty nested SheetStateType interface.
 */
package app.spreadsheet.model;

public interface SheetState
{
    interface SheetStateType
    {
    }
}
