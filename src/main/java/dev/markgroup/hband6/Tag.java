/*
 * Holds one tag string, which no code in this class assigns.
 */
package dev.markgroup.hband6;

public class Tag {
    private String tag;

    public String getTag() {
        return tag;
    }
}
