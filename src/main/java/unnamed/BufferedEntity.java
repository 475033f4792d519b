/*
 * Wraps an HTTP entity so that its body can be read more than once. The constructor decides, once,
 * whether to copy the body into memory. If it copies, `content` holds the bytes and every read
 * method serves them. If it doesn't, `content` stays null and each method passes the call to the
 * wrapped entity.
 */
package unnamed;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.util.EntityUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BufferedEntity extends HttpEntityWrapper {
    public final byte[] content;

    public BufferedEntity(HttpEntity httpEntity) throws IOException {
        super(httpEntity);

        // Copy the body when the wrapped entity cannot be replayed or reports a negative length.
        // Either way, reading the wrapped stream here consumes it, so later reads must come from
        // the copy.
        if (!httpEntity.isRepeatable() || httpEntity.getContentLength() < 0) {
            this.content = EntityUtils.toByteArray(httpEntity);
        } else {
            // The wrapped entity is repeatable and has a known length, so it is reused as is.
            this.content = null;
        }
    }

    @Override
    public InputStream getContent() throws IOException {
        return this.content != null ? new ByteArrayInputStream(this.content) : this.wrappedEntity.getContent();
    }

    @Override
    public long getContentLength() {
        return this.content != null ? (long)this.content.length : this.wrappedEntity.getContentLength();
    }

    @Override
    public boolean isChunked() {
        return this.content == null && this.wrappedEntity.isChunked();
    }

    @Override
    public boolean isRepeatable() {
        // This holds in both cases: the buffered bytes can be reread, and an unbuffered entity was
        // repeatable to begin with.
        return true;
    }

    @Override
    public boolean isStreaming() {
        return this.content == null && this.wrappedEntity.isStreaming();
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        if(out == null) {
            throw new IllegalArgumentException("Output stream may not be null");
        } else {
            if(this.content != null) {
                out.write(this.content);
            } else {
                this.wrappedEntity.writeTo(out);
            }
        }
    }


}
