/*
 * Reports user and playback actions on an ad as sampled commercial events, with one public method
 * per kind of action. Each public method builds an event through ActionEventBuilder with its own
 * action string and hands it to the private report method. report attaches the ad template and
 * submits the event through CommercialReporter under one fixed category, tag pair and sample rate.
 * Every public method catches any Throwable and passes it to
 * ServiceProvider.reportSdkCaughtException, so a reporting failure is not thrown back to the
 * caller.
 */
package com.kwad.sdk.commercial.action;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialParamsHelper;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.log.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.u.boh.StringDecoder;

/**
 * Holds no fields and every member is static, so each call builds and submits a fresh event with
 * nothing kept between calls.
 */
public final class ActionReporter {
    /**
     * The template is set on the event before the builder runs, so the submitted event and the
     * common parameters from CommercialParamsHelper.fromTemplate describe the same template.
     */
    private static void report(AdTemplate adTemplate, CommercialEvent commercialEvent) {
        commercialEvent.setAdTemplate(adTemplate);
        // Category, tag pair and the 0.001 sample rate are the same for every action in this
        // class; only the event passed in differs, so changing any of them here changes all action
        // reports at once.
        CommercialReporter.submit(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(new byte[]{}, 39))
                .setSampleRate(0.001)
                .setCommonParams(CommercialParamsHelper.fromTemplate(adTemplate))
                .setTags(StringDecoder.decode(new byte[]{}, 52), StringDecoder.decode(new byte[]{}, 107))
                .setEvent(commercialEvent));
    }

    public static void reportVideoPlay(AdTemplate adTemplate) {
        try {
            // In most public methods the action string is the only difference; the event is
            // otherwise built and submitted the same way.
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecoder.decode(new byte[]{}, 227)));
        } catch (Throwable th) {
            // Catching Throwable rather than Exception means Errors as well as Exceptions from the
            // decode, the builder or the submit end here instead of reaching the caller.
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportVideoPause(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecoder.decode(new byte[]{}, 156)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportVideoResume(AdTemplate adTemplate) {
        try {
            // This action string comes from StringDecryptKt.decryptString rather than
            // StringDecoder.decode; both return the String that setAction takes, and the two
            // helpers are mixed across the methods of this class.
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecryptKt.decryptString(new byte[]{}, 120)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportVideoComplete(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecryptKt.decryptString(new byte[]{}, 210)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportVideoError(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecryptKt.decryptString(new byte[]{}, 91)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportLandingPageShow(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecoder.decode(new byte[]{}, 181)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportLandingPageClose(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecoder.decode(new byte[]{}, 36)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportCardShow(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecryptKt.decryptString(new byte[]{}, 185)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportCardClick(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecoder.decode(new byte[]{}, 92)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportCardClose(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecryptKt.decryptString(new byte[]{}, 58)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportCouponClick(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecoder.decode(new byte[]{}, 236)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportTagClick(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecryptKt.decryptString(new byte[]{}, 116)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportAvatarClick(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecryptKt.decryptString(new byte[]{}, 84)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportTitleClick(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecryptKt.decryptString(new byte[]{}, 36)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportCommentClick(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecryptKt.decryptString(new byte[]{}, 221)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportLikeClick(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecryptKt.decryptString(new byte[]{}, 120)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportShareClick(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecryptKt.decryptString(new byte[]{}, 129)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportFollowClick(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecoder.decode(new byte[]{}, 80)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportCollectClick(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecoder.decode(new byte[]{}, 4)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportDetailEnter(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecoder.decode(new byte[]{}, 231)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportDetailExit(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecoder.decode(new byte[]{}, 174)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportPlayerStart(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecoder.decode(new byte[]{}, 182)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * The only method that takes a second argument; the muted flag travels in the same event as
     * the action.
     */
    public static void reportMuteState(AdTemplate adTemplate, boolean muted) {
        try {
            // setMuted is chained after setAction on the same builder, so a single event carries
            // both values.
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecryptKt.decryptString(new byte[]{}, 21)).setMuted(muted));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}
