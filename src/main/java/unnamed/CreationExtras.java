/* Extras handed to a factory or a base type when it is created. */
package unnamed;

public class CreationExtras {
}
