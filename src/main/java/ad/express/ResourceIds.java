/*
 * Holds one compile-time integer constant, resourceId, for the package.
 */
package ad.express;

public final class ResourceIds {

    public final static int resourceId = 2131230829;
}
