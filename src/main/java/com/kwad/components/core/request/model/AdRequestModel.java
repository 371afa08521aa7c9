/*
 * A request built once by Builder: the ImpInfo sent to the server, a flag, and optional start and
 * result callbacks. Only loadSource can change after build. The static deliverResult and
 * deliverError carry an answer to the result callback, and a null callback drops it without
 * notice. deliverResult sorts each answer into a server error, an empty success or ads.
 */
package com.kwad.components.core.request.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.request.RequestCallback;
import com.kwad.components.core.request.RequestListener;
import com.kwad.components.core.request.ResultCallback;
import com.kwad.sdk.core.response.model.AdResultData;

/** One ad request: what to ask for (the impression), how to load it, and who hears the outcome. */
public class AdRequestModel {
    public final ImpInfo requestParams;
    /**
     * False unless the builder sets it; setFlag and setEnabled set the same value.
     */
    public final boolean flag;
    @Nullable
    private final RequestCallback requestCallback;
    @Nullable
    private final ResultCallback resultCallback;
    /**
     * Not set by the builder: null until setLoadSource is called, and getReportTag returns it as
     * is.
     */
    private String loadSource;

    private AdRequestModel(Builder builder) {
        requestParams = builder.impInfo;
        flag = builder.flag;
        requestCallback = builder.requestCallback;
        resultCallback = builder.resultCallback;
    }

    public long getPosId() {
        // requestParams is whatever setImpInfo gave; a model built without it throws
        // NullPointerException here and in getAdNum.
        return requestParams.posId;
    }

    public int getAdNum() {
        return requestParams.adNum;
    }

    @Nullable
    public RequestCallback getRequestCallback() {
        return requestCallback;
    }

    public void setLoadSource(String loadSource) {
        this.loadSource = loadSource;
    }

    /** The tag the scene is reported with: where the ads are loaded from. */
    public String getReportTag() {
        return loadSource;
    }

    /** Hands a loaded result to the requester; an empty or failed result is an error. */
    public static void deliverResult(AdRequestModel model, @NonNull AdResultData data, boolean fromCache) {
        if (model.resultCallback == null) {
            return;
        }
        // The order matters: any result other than 1 goes out with its own code and errorMsg
        // before emptiness is checked, e.g. result 0 gives onError(0, errorMsg).
        if (data.result != 1) {
            model.resultCallback.onError(data.result, data.errorMsg);
        } else if (data.isAdResultDataEmpty()) {
            // A success that holds no ad becomes ERROR_EMPTY (40003), with testErrorMsg as its
            // message rather than errorMsg.
            model.resultCallback.onError(ERROR_EMPTY, data.testErrorMsg);
        } else {
            model.resultCallback.onAdResult(data, fromCache);
        }
    }

    public static void deliverError(AdRequestModel model, int code, String message) {
        if (model.resultCallback != null) {
            model.resultCallback.onError(code, message);
        }
    }

    /** The error code of a successful answer that holds no ad. */
    public static final int ERROR_EMPTY = 40003;

    public static final class Builder {
        private ImpInfo impInfo;
        private boolean flag;
        private RequestCallback requestCallback;
        private ResultCallback resultCallback;

        public Builder setImpInfo(ImpInfo impInfo) {
            this.impInfo = impInfo;
            return this;
        }

        public Builder setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            return setFlag(enabled);
        }

        public Builder setRequestCallback(RequestCallback requestCallback) {
            this.requestCallback = requestCallback;
            return this;
        }

        public Builder setResultCallback(ResultCallback resultCallback) {
            this.resultCallback = resultCallback;
            return this;
        }

        public Builder setListener(final RequestListener listener) {
            // The builder keeps one result callback, so this and setResultCallback replace each
            // other; this adapter drops the fromCache flag.
            return setResultCallback(new ResultCallback() {
                @Override
                public void onAdResult(@NonNull AdResultData adResultData, boolean fromCache) {
                    listener.onSuccess(adResultData);
                }

                @Override
                public void onError(int code, String message) {
                    listener.onError(code, message);
                }
            });
        }

        public AdRequestModel build() {
            // No field is checked here; unset callbacks stay null, and the deliver methods then do
            // nothing.
            return new AdRequestModel(this);
        }
    }
}
