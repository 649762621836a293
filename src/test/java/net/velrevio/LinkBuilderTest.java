/*
 * Checks buildUrl: the page path is appended, then utm fields carry the versions, the URL-encoded
 * page and the source tag.
 */
package net.velrevio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LinkBuilderTest {

    @Test
    public void urlNamesPageVersionAndSource() {
        assertEquals("https://portal.example/a/b?utm_source=ism&utm_medium=2.5&utm_campaign=2.5%20MC-1.12"
                + "&utm_term=a%2Fb&utm_content=library", LinkBuilder.buildUrl("a/b", LinkSource.LIBRARY));
    }
}
