/*
 * Declares an empty abstract type with no members, usable only as a common supertype.
 */
package app.ui.base.fragment

abstract class FragmentHelperBase
