// Stand-in for the Kuaishou commercial logger's sub-business types (the values its callers name).
package com.kwai.adclient.kscommerciallogger.model;

public enum SubBusinessType {
    OTHER
}
