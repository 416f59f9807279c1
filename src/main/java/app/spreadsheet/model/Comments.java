/*
 * A comments container that exposes an Authors element and a CommentList, each through a plain
 * getter and a Copy variant. TYPE holds the resolved schema type.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;

public interface Comments extends XmlObject
{
    SchemaType TYPE = SchemaTypes.resolve(Comments.class,"schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2","ctcommentse3bdtype");

    Authors getAuthors();
    Authors getAuthorsCopy();
    CommentList getCommentList();
    CommentList getCommentListCopy();
}
