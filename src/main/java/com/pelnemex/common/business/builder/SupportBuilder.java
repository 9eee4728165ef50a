/*
 * Holds a project id, read through getProId; it starts null.
 */
package com.pelnemex.common.business.builder;

public class SupportBuilder {
    private String proId;

    public String getProId() { return proId; }
}
