/*
 * Only holds a nested BaseModel placing a video: position and size both as double ratios and as
 * int values, an int border radius, plus a nested corner model of four double values.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class WebCardVideoPositionHandler {

    public static class VideoPosition extends BaseModel {
        public double leftMarginRation;
        public double topMarginRation;
        public double widthRation;
        public double heightWidthRation;
        public int leftMargin;
        public int topMargin;
        public int width;
        public int height;
        public int borderRadius;

        public static class KSAdJSCornerModel extends BaseModel {
            public double topLeft;
            public double topRight;
            public double bottomRight;
            public double bottomLeft;
        }
    }
}
