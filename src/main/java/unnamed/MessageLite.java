/* A built message: what a builder's build returns. */
package unnamed;

public interface MessageLite extends MessageLiteOrBuilder {
}
