/*
 * An empty permission type that PermissionRequester takes as its request argument.
 */
package app.binding.permission;

public interface Permission {
}
