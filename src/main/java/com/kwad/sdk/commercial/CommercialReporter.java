package com.kwad.sdk.commercial;

import com.kwad.sdk.actionreport.RuleManager;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;

import java.util.Random;

/**
 * Sends commercial events: each event is offered to the rule-sampled action report (actionreport.RuleManager), then it passes its sample rate (and its secondary rate), then goes to the
 * commercial log, which in this app is the SDK log. Returns whether the event was sent.
 */
public final class CommercialReporter {

    private static final String TAG = "KsCommercialLog";
    private static Random random = new Random();

    private CommercialReporter() {
    }

    public static boolean submit(CommercialEventBuilder builder) {
        if (builder == null || builder.category == null) {
            return false;
        }
        RuleManager.getInstance().report(builder.category, builder.eventName, builder.toJson().toString());
        if (random.nextDouble() >= builder.sampleRate || random.nextDouble() >= builder.secondarySampleRate) {
            return false;
        }
        Logger2.i(TAG, builder.toJson().toString());
        return true;
    }

    public static boolean report(CommercialEventBuilder builder) {
        return submit(builder);
    }

    public static boolean d(CommercialEventBuilder builder) {
        return submit(builder);
    }

    /** An event of its own category, always sent. */
    public static boolean report(String category, JsonModel event) {
        return submit(CommercialEventBuilder.create().setCategory(category).setEvent(event));
    }

    /** An event whose category is its own type (the monitor's rule report). */
    public static boolean report(JsonModel event) {
        return report(event.getClass().getSimpleName(), event);
    }

    public static boolean reportDirect(String category, JsonModel event) {
        return report(category, event);
    }
}
