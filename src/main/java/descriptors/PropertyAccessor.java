package descriptors;

// Reads and writes a record's properties by index. Java, so that overrides may take the receiver
// as Any or Any?.
public interface PropertyAccessor {
  Object __pika$PropertyGet(Object receiver, int index);

  void __pika$PropertySet(Object receiver, int index, Object value);
}
