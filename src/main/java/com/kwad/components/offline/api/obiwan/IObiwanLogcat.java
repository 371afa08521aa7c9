package com.kwad.components.offline.api.obiwan;

/** The Obiwan component's log: it takes the SDK's log lines by level. */
public interface IObiwanLogcat {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
