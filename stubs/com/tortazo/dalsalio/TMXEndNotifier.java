// Stand-in for the fraud-profiling SDK's completion callback (the vendor SDK can't be had).
package com.tortazo.dalsalio;

public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
