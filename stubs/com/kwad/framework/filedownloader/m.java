// Stand-in for the KS SDK's file downloader listener (com.kwad.framework.filedownloader.m): c(task) when a task
// is done, a(task, error) when it failed. Both do nothing unless a subclass overrides them.
package com.kwad.framework.filedownloader;

public class m {
    public void c(a_2 task) {
    }

    public void a(a_2 task, Throwable e) {
    }
}
