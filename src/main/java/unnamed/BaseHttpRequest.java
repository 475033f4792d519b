/*
 * An HTTP request base that carries an optional entity body. It answers whether the Expect header
 * asks for 100-continue, and when cloned it copies the entity so the copy does not share it.
 */
package unnamed;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpRequestBase;

import org.apache.http.annotation.NotThreadSafe;
import org.apache.http.client.utils.CloneUtils;

@NotThreadSafe
public abstract class BaseHttpRequest extends HttpRequestBase implements EntityRequest {

    public HttpEntity entity;

    @Override
    public void setEntity(final HttpEntity entity) {
        this.entity = entity;
    }

    @Override
    public boolean expectContinue() {
        final Header expect = getFirstHeader("Expect");
        // Only the first Expect header is checked, and its value is compared ignoring case, so
        // "100-continue" also matches. A missing header gives false.
        return expect != null && "100-Continue".equalsIgnoreCase(expect.getValue());
    }

    @Override
    public HttpEntity getEntity() {
        return this.entity;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        final BaseHttpRequest clone = (BaseHttpRequest) super.clone();
        if (this.entity != null) {
            // super.clone() copies the entity reference shallowly, so the entity is cloned again
            // here through CloneUtils. A null entity simply stays null in the clone.
            clone.entity = (HttpEntity) CloneUtils.clone(this.entity);
        }
        return clone;
    }

}
