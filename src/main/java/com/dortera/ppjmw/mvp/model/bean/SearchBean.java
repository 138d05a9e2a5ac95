/*
 * Serializable pair of a position and a result string; the fields are public, so callers can
 * bypass the accessors.
 */
package com.dortera.ppjmw.mvp.model.bean;

import java.io.Serializable;

public class SearchBean implements Serializable {

    private static final long serialVersionUID = -6531485909889891099L;
    /**
     * Defaults to 0, and resultZhi to null, until set.
     */
    public int position;
    public String resultZhi;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getResultZhi() {
        return resultZhi;
    }

    public void setResultZhi(String resultZhi) {
        this.resultZhi = resultZhi;
    }

}
