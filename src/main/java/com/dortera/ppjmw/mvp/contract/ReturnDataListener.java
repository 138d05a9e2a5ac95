/*
 * Callbacks that hand back a result, either alone or with a position.
 */
package com.dortera.ppjmw.mvp.contract;

public interface ReturnDataListener<T> {

    void onResultData(T t);

    interface ReturnListener<T>{
        void onResultData(T t, int position);
    }
}
