/*
 * A comment node holding its text, which is returned unchanged as both the node value and the
 * data, and written through the node writer's writeComment.
 */
package electric.xml;

import java.io.IOException;

public class Comment extends Child implements org.w3c.dom.Comment
{
    String value;

    public Comment( String value )
    {
        this.value = value;
    }

    public void write( NodeWriter writer ) throws IOException
    {
        writer.writeComment( this );
    }

    public short getNodeType() { return COMMENT_NODE; }
    public String getNodeName() { return "#comment"; }
    public String getNodeValue() { return value; }
    public String getData() { return value; }
}
