/*
 * Holds a push command with ten optional fields and converts it to and from the protocol-buffer
 * wire format. Each setter stores a value and raises that field's has-flag. getSerializedSize and
 * writeTo visit only flagged fields, in field-number order 1 to 10, so the computed size matches
 * the bytes written. mergeFrom reads tags until the end of input, sends each known tag to its
 * setter and passes unknown ones to parseUnknownField.
 */
package unnamed;

import java.io.IOException;

public final class PushCommandMessage extends BaseMessage
{
  public int code = 0;
  public String body = "";
  public String extra = "";
  public int level = 0;
  public PayloadMessage payload = null;
  public String source = "";
  public String title = "";
  public String token = "";
  public int timeout = 0;
  public String url = "";
  
  public PushCommandMessage() {}
  
  /**
   * -1 means the size has not been computed yet. The setters leave this value alone; only
   * getSerializedSize updates it.
   */
  public int cachedSize = -1;
  /**
   * A has-flag becomes true only through its setter. Serialization checks the flags, not the
   * values, so a field set to 0 or "" is still written, and an unset field is skipped even when
   * its value is non-default.
   */
  public boolean hasBody;
  public boolean hasCode;
  public boolean hasExtra;
  public boolean hasLevel;
  public boolean hasPayload;
  public boolean hasSource;
  public boolean hasTimeout;
  public boolean hasTitle;
  public boolean hasToken;
  public boolean hasUrl;
  
  public String getBody()
  {
    return this.body;
  }
  
  @Override
  public int getCachedSize()
  {
    // Computes the size on the first call only; later calls return the stored value.
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }
  
  public int getCode()
  {
    return this.code;
  }
  
  public String getExtra()
  {
    return this.extra;
  }
  
  public int getLevel()
  {
    return this.level;
  }
  
  public PayloadMessage getPayload()
  {
    return this.payload;
  }
  
  @Override
  public int getSerializedSize()
  {
    // Adds, for each flagged field, the size of its tag plus its encoded value; j and i take turns
    // as the running total. With only title set, the result is the size returned by c.a(2, title).
    int j = 0;
    if (hasCode()) {
      // Field 1 is sized with a different helper than the int fields 5 and 10, which matches the
      // different writer it uses in writeTo.
      j = 0 + com.xiaomi.push.c.b(1, getCode());
    }
    int i = j;
    if (hasTitle()) {
      i = j + com.xiaomi.push.c.a(2, getTitle());
    }
    j = i;
    if (hasBody()) {
      j = i + com.xiaomi.push.c.a(3, getBody());
    }
    i = j;
    if (hasUrl()) {
      i = j + com.xiaomi.push.c.a(4, getUrl());
    }
    j = i;
    if (hasLevel()) {
      j = i + com.xiaomi.push.c.a(5, getLevel());
    }
    i = j;
    if (hasToken()) {
      i = j + com.xiaomi.push.c.a(6, getToken());
    }
    j = i;
    if (hasExtra()) {
      j = i + com.xiaomi.push.c.a(7, getExtra());
    }
    i = j;
    if (hasSource()) {
      i = j + com.xiaomi.push.c.a(8, getSource());
    }
    j = i;
    if (hasPayload()) {
      j = i + com.xiaomi.push.c.a(9, getPayload());
    }
    i = j;
    if (hasTimeout()) {
      i = j + com.xiaomi.push.c.a(10, getTimeout());
    }
    this.cachedSize = i;
    return i;
  }
  
  public String getSource()
  {
    return this.source;
  }
  
  public String getTitle()
  {
    return this.title;
  }
  
  public String getToken()
  {
    return this.token;
  }
  
  public int getTimeout()
  {
    return this.timeout;
  }
  
  public String getUrl()
  {
    return this.url;
  }
  
  public boolean hasBody()
  {
    return this.hasBody;
  }
  
  public boolean hasCode()
  {
    return this.hasCode;
  }
  
  public boolean hasExtra()
  {
    return this.hasExtra;
  }
  
  public boolean hasLevel()
  {
    return this.hasLevel;
  }
  
  public boolean hasPayload()
  {
    return this.hasPayload;
  }
  
  public boolean hasSource()
  {
    return this.hasSource;
  }
  
  public boolean hasTitle()
  {
    return this.hasTitle;
  }
  
  public boolean hasToken()
  {
    return this.hasToken;
  }
  
  public boolean hasUrl()
  {
    return this.hasUrl;
  }
  
  public boolean hasTimeout()
  {
    return this.hasTimeout;
  }
  
  @Override
  public PushCommandMessage mergeFrom(CodedInputReader localInputReader)
  {
    for (;;)
    {
      // A tag of 0 marks the end of input and ends the loop through case 0.
      int i = localInputReader.readTag();
      switch (i)
      {
      // When parseUnknownField returns false, parsing stops and the message is returned as read so
      // far.
      default: 
        if (!parseUnknownField(localInputReader, i)) {
          return this;
        }
        break;
      case 0: 
        return this;
      // Tags encode (field number << 3) | wire type: 8 = field 1 as a varint, and 18 = (2 << 3) |
      // 2 is field 2 as length-delimited.
      case 8: 
        setCode(localInputReader.readInt32());
        break;
      case 18: 
        setTitle(localInputReader.readString());
        break;
      case 26: 
        setBody(localInputReader.readString());
        break;
      case 34: 
        setUrl(localInputReader.readString());
        break;
      // 40 = (5 << 3) | 0, so level is read as an unsigned varint.
      case 40: 
        setLevel(localInputReader.readUInt32());
        break;
      case 50: 
        setToken(localInputReader.readString());
        break;
      case 58: 
        setExtra(localInputReader.readString());
        break;
      case 66: 
        setSource(localInputReader.readString());
        break;
      // 74 = (9 << 3) | 2. The nested payload is parsed into a new PayloadMessage, which replaces
      // any earlier payload.
      case 74: 
        PayloadMessage localPayloadMessage = new PayloadMessage();
        localInputReader.readMessage(localPayloadMessage);
        setPayload(localPayloadMessage);
        break;
      // 80 = (10 << 3) | 0. This last case has no break, so control leaves the switch and the loop
      // reads the next tag.
      case 80: 
        setTimeout(localInputReader.readUInt32());
      }
    }
  }
  
  public PushCommandMessage setBody(String c)
  {
    this.hasBody = true;
    this.body = c;
    return this;
  }
  
  public PushCommandMessage setCode(int c)
  {
    this.hasCode = true;
    this.code = c;
    return this;
  }
  
  public PushCommandMessage setExtra(String c)
  {
    this.hasExtra = true;
    this.extra = c;
    return this;
  }
  
  public PushCommandMessage setLevel(int c)
  {
    this.hasLevel = true;
    this.level = c;
    return this;
  }
  
  public PushCommandMessage setPayload(PayloadMessage c)
  {
    // A null payload throws a NullPointerException before the has-flag changes.
    if (c == null) {
      throw null;
    }
    this.hasPayload = true;
    this.payload = c;
    return this;
  }
  
  public PushCommandMessage setSource(String c)
  {
    this.hasSource = true;
    this.source = c;
    return this;
  }
  
  public PushCommandMessage setTitle(String c)
  {
    this.hasTitle = true;
    this.title = c;
    return this;
  }
  
  public PushCommandMessage setToken(String c)
  {
    this.hasToken = true;
    this.token = c;
    return this;
  }
  
  public PushCommandMessage setUrl(String c)
  {
    this.hasUrl = true;
    this.url = c;
    return this;
  }
  
  public PushCommandMessage setTimeout(int t)
  {
    this.hasTimeout = true;
    this.timeout = t;
    return this;
  }
  
  @Override
  public void writeTo(com.xiaomi.push.c paramc)
    throws IOException
  {
    // Writes fields in the same order and with the same has-flag tests as getSerializedSize.
    if (hasCode()) {
      paramc.b_5(1, getCode());
    }
    if (hasTitle()) {
      paramc.a_11(2, getTitle());
    }
    if (hasBody()) {
      paramc.a_11(3, getBody());
    }
    if (hasUrl()) {
      paramc.a_11(4, getUrl());
    }
    if (hasLevel()) {
      paramc.a_8(5, getLevel());
    }
    if (hasToken()) {
      paramc.a_11(6, getToken());
    }
    if (hasExtra()) {
      paramc.a_11(7, getExtra());
    }
    if (hasSource()) {
      paramc.a_11(8, getSource());
    }
    if (hasPayload()) {
      paramc.a_12(9, getPayload());
    }
    if (hasTimeout()) {
      paramc.a_8(10, getTimeout());
    }
  }
}
