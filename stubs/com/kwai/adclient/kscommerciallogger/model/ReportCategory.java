// Stand-in for the Kuaishou commercial logger's report categories (the values its callers name).
package com.kwai.adclient.kscommerciallogger.model;

public enum ReportCategory {
    NORMAL, REAL_TIME
}
