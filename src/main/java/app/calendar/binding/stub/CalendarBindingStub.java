/*
 * Declares an empty final subclass of BaseViewModel with no members of its own.
 */
package app.calendar.binding.stub;

public final class CalendarBindingStub extends com.app.viewmodel.BaseViewModel {}
