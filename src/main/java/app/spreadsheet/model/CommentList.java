/*
 * A comment-list element: getComments returns every entry, getComment returns one, getCommentCount
 * returns their number, and setCount writes an int count. Its schema type is loaded on interface
 * initialization.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.XmlObject;

public interface CommentList extends XmlObject
{
    boolean typeLoaded = loadType();

    /**
     * Loads the schema type of this interface.
     *
     * @return always true
     */
    static boolean loadType()
    {
        SchemaTypes.load(CommentList.class, "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2",
                "ctcommentlist7a3ctype");
        return true;
    }

    void setCount(int count);

    Comment[] getComments();

    int getCommentCount();

    Comment getComment();
}
