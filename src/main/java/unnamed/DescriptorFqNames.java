/*
 * Another name for DescriptorNames.
 */
package unnamed;

public final class DescriptorFqNames extends DescriptorNames {
}
