/*
 * Lets an implementer supply a page name string to callers.
 */
package app.ui.base;

public interface PageNamed {
    String getPageName();

}
