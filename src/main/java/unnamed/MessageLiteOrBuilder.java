/* A message or a message builder: what a builder's mergeFrom accepts as a source. */
package unnamed;

public interface MessageLiteOrBuilder {
}
