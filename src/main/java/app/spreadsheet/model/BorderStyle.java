/*
 * Empty interface whose only content is the empty nested BorderStyleType interface.
 */
package app.spreadsheet.model;

public interface BorderStyle
{
    interface BorderStyleType
    {
    }
}
