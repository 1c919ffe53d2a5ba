/* Tests of part F: Resolvable, ViewModelFactory and TypeSystemHost's component and small roles. */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Each test builds its objects directly and checks them through public fields and return values.
 */
public class SmallPartsTest {
	@Test
	public void holderResolvesToItsValue() throws Exception {
		// A holder returns the same stored value from getValue and from getValueOrFail, whatever
		// name is passed.
		Resolvable r = new ValueHolder("v");
		assertEquals("v", r.getValue());
		assertEquals("v", r.getValueOrFail("speed"));
	}

	@Test
	public void markersGiveNullOrFail() throws Exception {
		// UNAVAILABLE reads as null, while getValueOrFail throws with a message built from the
		// given name, as the expected text shows.
		assertNull(ValueState.UNAVAILABLE.getValue());
		assertEquals("speed is currently unavailable",
			assertThrows(UnavailableException.class, () -> ValueState.UNAVAILABLE.getValueOrFail("speed")).getMessage());
		// ERROR throws from both methods, and the name passed to getValueOrFail comes back in the
		// exception's name field.
		assertThrows(ValueException.class, ValueState.ERROR::getValue);
		assertEquals("speed", assertThrows(ValueException.class, () -> ValueState.ERROR.getValueOrFail("speed")).name);
	}

	@Test
	public void factoryWrapsItsOneDelegateAnew() {
		// The constructor argument picks what create returns: 1 gives a ViewModelWrapper over a
		// store, and 0 gives an ArgumentBinding over a provider. Each call gives a new wrapper
		// around the one delegate.
		ViewModelFactory stores = new ViewModelFactory(1);
		ViewModelWrapper a = (ViewModelWrapper) stores.create(new CreationExtras());
		ViewModelWrapper b = (ViewModelWrapper) stores.create(new CreationExtras());
		assertNotSame(a, b);
		assertSame(stores.delegate, a.store);
		assertSame(a.store, b.store);

		ViewModelFactory providers = new ViewModelFactory(0);
		ArgumentBinding c = (ArgumentBinding) providers.create(new CreationExtras());
		ArgumentBinding d = (ArgumentBinding) providers.create(new CreationExtras());
		assertNotSame(c, d);
		assertSame(providers.delegate, c.provider);
		assertSame(c.provider, d.provider);
	}

	@Test
	public void createInstanceAsksTheLookupOnEveryCallButForVariant22() {
		// A one-element array lets the anonymous lookup count its calls, since a captured local
		// must be effectively final.
		int[] calls = {0};
		ComponentLookup lookup = new ComponentLookup() {
			@Override
			public <T> T get(Class<T> type) {
				calls[0]++;
				return type.cast(new LookupDependency());
			}
		};
		// Variant 22 returns a DefaultComponent without calling the lookup, so the count stays 0.
		assertTrue(new TypeSystemHost(22).createInstance(lookup) instanceof DefaultComponent);
		assertEquals(0, calls[0]);

		TypeSystemHost host = new TypeSystemHost(0);
		// Variant 0 calls the lookup once per createInstance, so two calls leave the count at 2,
		// and each result holds its own dependency.
		LookupComponent first = (LookupComponent) host.createInstance(lookup);
		LookupComponent second = (LookupComponent) host.createInstance(lookup);
		assertEquals(2, calls[0]);
		assertNotNull(first.dependency);
		assertNotSame(first.dependency, second.dependency);
	}

	@Test
	public void hostReadsSizesAndMakesMaps() {
		TypeSystemHost host = TypeSystemHost.getInstance();
		assertEquals(3, host.getSize((Measurable) () -> 3));
		Object map = host.create();
		assertTrue(map instanceof MapHolder);
		assertNotSame(map, host.create());
		assertEquals(ReturnKind.MAP, host.getReturnType());
	}

	@Test
	public void visibleOnlyWhenLockedWithHiddenOrEnabled() {
		// Visibility needs the locked flag plus either hidden or enabled: hidden alone fails,
		// locked with hidden passes, locked alone fails, and locked with enabled passes.
		VisibilityFlags flags = new VisibilityFlags();
		flags.hiddenFlag = true;
		assertFalse(flags.isVisible());
		flags.lockedFlag = true;
		assertTrue(flags.isVisible());
		flags.hiddenFlag = false;
		assertFalse(flags.isVisible());
		flags.enabledFlag = true;
		assertTrue(flags.isVisible());
	}

	@Test
	public void transformPassesNullAndFailsOnValues() {
		// A null input passes through as null, while a value throws.
		assertNull(TypeSystemHost.getInstance().transform(null));
		assertThrows(UnsupportedOperationException.class, () -> TypeSystemHost.getInstance().transform("x"));
	}
}
