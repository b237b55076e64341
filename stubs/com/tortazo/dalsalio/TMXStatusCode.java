// Stand-in for the fraud-profiling SDK's status codes (the vendor SDK can't be had): the outcome of
// one profiling request, with a short description.
package com.tortazo.dalsalio;

public enum TMXStatusCode {
    TMX_OK("Okay"),
    TMX_NotYet("Profiling was not initialised"),
    TMX_HostNotFound_Error("Profiling host not found"),
    TMX_NetworkTimeout_Error("Profiling request timed out"),
    TMX_Connection_Error("Profiling request failed");

    public final String desc;

    TMXStatusCode(String desc) {
        this.desc = desc;
    }
}
