package app.calendar.binding.stub;

public final class CalendarBindingStub extends app.base.layout.viewmodel.BaseViewModel {}
