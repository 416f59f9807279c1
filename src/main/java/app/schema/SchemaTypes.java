/*
 * Looks up an XmlBeans schema type by handle, in the type system with the given name for the
 * owner's class loader. load only forwards to resolve.
 */
package app.schema;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;

public final class SchemaTypes
{
    public static SchemaType resolve(Class<?> owner, String typeSystemName, String handle)
    {
        return (SchemaType) XmlBeans.typeSystemForClassLoader(owner.getClassLoader(), typeSystemName).resolveHandle(handle);
    }

    public static SchemaType load(Class<?> owner, String typeSystemName, String handle)
    {
        return resolve(owner, typeSystemName, handle);
    }
}
