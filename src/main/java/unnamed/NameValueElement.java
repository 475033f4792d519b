/*
 * Gives a name, a value and their parse into HTTP header elements.
 */
package unnamed;

import org.apache.http.HeaderElement;

import org.apache.http.ParseException;

public interface NameValueElement {
    String getName();

    String getValue();

    HeaderElement[] getElements() throws ParseException;
}
