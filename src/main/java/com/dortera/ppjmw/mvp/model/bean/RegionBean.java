/*
 * Serializable pair of two strings, m_name and m_zone, both null until their setters run; the
 * plain getters and setters do no checks.
 */
package com.dortera.ppjmw.mvp.model.bean;

import java.io.Serializable;

public class RegionBean implements Serializable {

    private static final long serialVersionUID = -116719546804067909L;
    private String m_name;

    private String m_zone;

    public String getM_name() {
        return m_name;
    }

    public void setM_name(String m_name) {
        this.m_name = m_name;
    }

    public String getM_zone() {
        return m_zone;
    }

    public void setM_zone(String m_zone) {
        this.m_zone = m_zone;
    }
}
