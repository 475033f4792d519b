/*
 * Holds one push message with eleven optional fields and converts it to and from a tagged binary
 * form. Each field has a value with a default and a matching Set flag, and each setter raises its
 * flag. Only flagged fields are sized by computeSize, written by writeTo and filled by mergeFrom.
 * getSerializedSize caches the computed size in cachedSize.
 */
package unnamed;

import com.xiaomi.push.c;

import java.io.IOException;

public final class PushMessage extends BaseMessage {
  public int type;
  public boolean typeSet;
  public long timestamp;
  public boolean timestampSet;
  public String title;
  public boolean titleSet;
  public String packageName;
  public boolean packageNameSet;
  public String topic;
  public boolean topicSet;
  public String label;
  public boolean labelSet;
  public String desc;
  public boolean descSet;
  public int priority;
  public boolean prioritySet;
  public int count;
  public boolean countSet;
  public int level;
  public boolean levelSet;
  public String extra;
  public boolean extraSet;
  /**
   * A value of -1 means the size is not computed yet. getSerializedSize fills it on the first call
   * and returns the stored value after that; computeSize overwrites it on every run.
   */
  public int cachedSize = -1;

  public PushMessage() {
    type = 0;
    timestamp = 0;
    title = "";
    packageName = "";
    topic = "";
    label = "";
    desc = "";
    // priority defaults to 1 and the other numbers to 0. These defaults are never written, because
    // all Set flags start out false.
    priority = 1;
    count = 0;
    level = 0;
    extra = "";
  }

  public PushMessage setType(int value) {
    typeSet = true;
    type = value;
    return this;
  }
  public boolean hasType() { return typeSet; }
  public int getType() { return type; }

  public PushMessage setTimestamp(long value) {
    timestampSet = true;
    timestamp = value;
    return this;
  }
  public boolean hasTimestamp() { return timestampSet; }
  public long getTimestamp() { return timestamp; }

  public PushMessage setTitle(String value) {
    titleSet = true;
    title = value;
    return this;
  }
  public boolean hasTitle() { return titleSet; }
  public String getTitle() { return title; }

  public PushMessage setPackageName(String value) {
    packageNameSet = true;
    packageName = value;
    return this;
  }
  public boolean hasPackageName() { return packageNameSet; }
  public String getPackageName() { return packageName; }

  public PushMessage setTopic(String value) {
    topicSet = true;
    topic = value;
    return this;
  }
  public boolean hasTopic() { return topicSet; }
  public String getTopic() { return topic; }

  public PushMessage setLabel(String value) {
    labelSet = true;
    label = value;
    return this;
  }

  /**
   * Only label can be cleared. Its flag and value go back to the defaults, so it is left out of
   * both the size and the output.
   */
  public PushMessage clearLabel() {
    labelSet = false;
    label = "";
    return this;
  }
  public boolean hasLabel() { return labelSet; }
  public String getLabel() { return label; }

  public PushMessage setDesc(String value) {
    descSet = true;
    desc = value;
    return this;
  }
  public boolean hasDesc() { return descSet; }
  public String getDesc() { return desc; }

  public PushMessage setPriority(int value) {
    prioritySet = true;
    priority = value;
    return this;
  }
  public boolean hasPriority() { return prioritySet; }
  public int getPriority() { return priority; }

  public PushMessage setCount(int value) {
    countSet = true;
    count = value;
    return this;
  }
  public boolean hasCount() { return countSet; }
  public int getCount() { return count; }

  public PushMessage setLevel(int value) {
    levelSet = true;
    level = value;
    return this;
  }
  public boolean hasLevel() { return levelSet; }
  public int getLevel() { return level; }

  public PushMessage setExtra(String value) {
    extraSet = true;
    extra = value;
    return this;
  }
  public boolean hasExtra() { return extraSet; }
  public String getExtra() { return extra; }

  @Override
  public int getSerializedSize() {
    if (cachedSize < 0)
      computeSize();
    return cachedSize;
  }
  @Override
  public int computeSize() {
    int size = 0;
    if (hasType())
      size += c.a(1, getType());
    if (hasTimestamp())
      size += c.b(2, getTimestamp());
    if (hasTitle())
      size += c.a(3, getTitle());
    if (hasPackageName())
      size += c.a(4, getPackageName());
    if (hasTopic())
      size += c.a(5, getTopic());
    if (hasLabel())
      size += c.a(6, getLabel());
    if (hasDesc())
      size += c.a(7, getDesc());
    if (hasPriority())
      size += c.a(8, getPriority());
    if (hasCount())
      size += c.a(9, getCount());
    if (hasLevel())
      size += c.a(10, getLevel());
    if (hasExtra())
      size += c.a(11, getExtra());
    cachedSize = size;
    return size;
  }

  @Override
  public void writeTo(c output)
      throws IOException {
    if (hasType())
      output.a_8(1, getType());
    if (hasTimestamp())
      output.b_6(2, getTimestamp());
    if (hasTitle())
      output.a_11(3, getTitle());
    if (hasPackageName())
      output.a_11(4, getPackageName());
    if (hasTopic())
      output.a_11(5, getTopic());
    if (hasLabel())
      output.a_11(6, getLabel());
    if (hasDesc())
      output.a_11(7, getDesc());
    if (hasPriority())
      output.a_8(8, getPriority());
    if (hasCount())
      output.a_8(9, getCount());
    if (hasLevel())
      output.a_8(10, getLevel());
    if (hasExtra())
      output.a_11(11, getExtra());
  }

   @Override
   public PushMessage mergeFrom(CodedInputReader input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Although listed first, default still catches only tags that have no case. A false result
        // from parseUnknownField ends reading early.
        default:
          if (!parseUnknownField(input, tag))
            return this;
          break;
        case 8: {
          setType(input.readInt32());
          break;
        }
        case 16: {
          setTimestamp(input.readInt64());
          break;
        }
        case 26: {
          setTitle(input.readString());
          break;
        }
        case 34: {
          setPackageName(input.readString());
          break;
        }
        case 42: {
          setTopic(input.readString());
          break;
        }
        case 50: {
          setLabel(input.readString());
          break;
        }
        case 58: {
          setDesc(input.readString());
          break;
        }
        case 64: {
          setPriority(input.readInt32());
          break;
        }
        case 72: {
          setCount(input.readInt32());
          break;
        }
        case 80: {
          setLevel(input.readInt32());
          break;
        }
        case 90: {
          setExtra(input.readString());
          break;
        }
      }
    }
  }

}
