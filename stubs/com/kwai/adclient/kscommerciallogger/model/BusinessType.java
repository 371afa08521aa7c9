// Stand-in for the Kuaishou commercial logger's business types (the values its callers name).
package com.kwai.adclient.kscommerciallogger.model;

public enum BusinessType {
    DEFAULT, OTHER, AD_INTERSTITIAL
}
