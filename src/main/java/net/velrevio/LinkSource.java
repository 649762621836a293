/*
 * Origin of an opened link; its tag becomes utm_content, as LinkBuilderTest shows for library.
 */
package net.velrevio;

public enum LinkSource {
    POSTS("posts"), LIBRARY("library");

    private final String tag;

    LinkSource(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
