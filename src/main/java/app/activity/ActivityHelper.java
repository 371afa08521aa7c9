/*
 * Declares an empty helper class with no fields or methods.
 */
package app.activity;

public class ActivityHelper {
}
