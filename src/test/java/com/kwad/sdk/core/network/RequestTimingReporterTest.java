/*
 * Checks that a timing reporter hands its finished record to the ReportListener registered through
 * ServiceProvider. A request ending in HTTP 200 arrives as a NetworkResponse with a non-negative
 * total time. One also given an error code arrives as a plain NetworkInfo2 carrying its HTTP code
 * and errorFlag 1.
 */
package com.kwad.sdk.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.network.timing.RequestTimingReporter;
import com.kwad.sdk.service.ServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestTimingReporterTest {

    @Test
    public void aRequestIsReportedWithItsTimingAndAFailedOneAsAFailure() {
        // One list of the base type takes both overloads' arguments, so the two reports can be
        // checked in call order.
        final List<NetworkInfo2> reports = new ArrayList<>();
        ServiceProvider.put(ReportListener.class, new ReportListener() {
            @Override
            public void report(NetworkResponse response) {
                reports.add(response);
            }

            @Override
            public void report(NetworkInfo2 failure) {
                reports.add(failure);
            }
        });
        new RequestTimingReporter().onStart().onUrl("http://127.0.0.1/ad").onHttpCode(200).report();
        // The same chain plus onErrorCode(7) is what turns the second report into the failure
        // overload.
        new RequestTimingReporter().onStart().onUrl("http://127.0.0.1/ad").onHttpCode(500).onErrorCode(7).report();
        assertEquals(2, reports.size());
        assertTrue(reports.get(0) instanceof NetworkResponse);
        assertTrue(((NetworkResponse) reports.get(0)).totalTime >= 0);
        assertEquals(500, reports.get(1).httpCode);
        assertEquals(1, reports.get(1).errorFlag);
        assertTrue(!(reports.get(1) instanceof NetworkResponse));
    }
}
