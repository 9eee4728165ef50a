/*
 * Logging settings: a print flag, a tag and a save directory, starting false and null.
 */
package com.pelnemex.common.business.builder;

public class LogBuilder {
    public boolean printLog;
    private String tag;
    private String saveDir;

    public String getTag() { return tag; }

    public void setTag(String tag) { this.tag = tag; }

    public String getSaveDir() { return saveDir; }

    public boolean isPrintLog() { return printLog; }
}
