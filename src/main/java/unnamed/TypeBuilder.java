/*
 * Builds TypeMessage values field by field and records which fields are set in a builder bit mask.
 * Bit 0 means the items list is owned and mutable; the higher bits mark scalar and nested fields.
 * mergeFrom copies the set fields from a message or from parsed input and merges nested messages
 * recursively. buildPartial snapshots the builder into a message, freezing the list and shifting
 * each presence bit down by one. build adds an initialization check, and clone round-trips through
 * buildPartial and mergeFrom.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TypeBuilder extends MessageBuilder {
	public int bitField;
	public List items;
	public boolean enabled;
	public int mode;
	public TypeMessage primary;
	public int count;
	public int size;
	public int limit;
	public int offset;
	public int secondary;
	public TypeMessage tertiary;
	public int extra;
	public TypeMessage fallback;
	public int flags;
	public int extraFlags;

	/**
	 * Starts with the shared empty list and the default instance in all three nested fields, so
	 * mergeFrom can treat a nested field that is still the default instance as unset.
	 */
	public static TypeBuilder create() {
		TypeBuilder builder = new TypeBuilder();
		builder.items = Collections.EMPTY_LIST;
		TypeMessage defaultInstance = TypeMessage.DEFAULT_INSTANCE;
		builder.primary = defaultInstance;
		builder.tertiary = defaultInstance;
		builder.fallback = defaultInstance;
		return builder;
	}

	@Override
	public final MessageLite build() {
		TypeMessage buildPartial = buildPartial();
		if (buildPartial.isInitialized()) {
			return buildPartial;
		}
		// Only build performs this check; buildPartial returns the message whether or not
		// isInitialized holds.
		throw new UninitializedException();
	}

	@Override
	public final Object clone() {
		TypeBuilder builder = create();
		// After buildPartial the builder's list is frozen and bit 0 is cleared, so the original
		// and the clone share an unmodifiable list, and each copies it before its next append.
		builder.mergeFrom(buildPartial());
		return builder;
	}

	@Override
	public final MessageBuilderBase mergeFrom(CodedInputStream codedInput, ExtensionRegistry extensionRegistry) throws InvalidProtocolBuffer {
		TypeMessage partial = null;
		TypeMessage parsed;
		try {
			try {
				parsed = new TypeMessage(codedInput, extensionRegistry);
			} catch (InvalidProtocolBuffer badMessage) {
				// The unfinished message carried by the exception holds the fields decoded before
				// the error.
				partial = (TypeMessage) badMessage.unfinishedMessage;
				throw badMessage;
			}
		} catch (Throwable e) {
			// Keep whatever was read before the failure.
			if (partial != null) {
				mergeFrom(partial);
			}
			throw e;
		}
		// On success the whole parsed message is merged, so fields set earlier stay unless the
		// input sets them again.
		mergeFrom(parsed);
		return this;
	}

	@Override
	public final MessageBuilderBase mergeFrom(MessageLiteOrBuilder messageLite) {
		// Accepts only TypeMessage instances; any other message type fails the cast.
		mergeFrom((TypeMessage) messageLite);
		return this;
	}

	public final TypeMessage buildPartial() {
		TypeMessage message = new TypeMessage(this);
		int bitField = this.bitField;
		// An owned list is wrapped unmodifiable and bit 0 is dropped, so the message never shares
		// a mutable list with the builder, and a later merge first copies it.
		if ((bitField & 0x1) == 0x1) {
			this.items = Collections.unmodifiableList(this.items);
			this.bitField &= -2;
		}
		message.items = this.items;
		// The message has no presence bit for the list, so each builder bit moves down by one.
		int messageBits;
		if ((bitField & 0x2) == 0x2) {
			messageBits = 1;
		} else {
			messageBits = 0;
		}
		message.enabled = this.enabled;
		// For example, builder bits 0x6 (enabled and mode) become message bits 0x3.
		if ((bitField & 0x4) == 0x4) {
			messageBits |= 0x2;
		}
		message.mode = this.mode;
		if ((bitField & 0x8) == 0x8) {
			messageBits |= 0x4;
		}
		message.primary = this.primary;
		if ((bitField & 0x10) == 0x10) {
			messageBits |= 0x8;
		}
		message.count = this.count;
		if ((bitField & 0x20) == 0x20) {
			messageBits |= 0x10;
		}
		message.size = this.size;
		if ((bitField & 0x40) == 0x40) {
			messageBits |= 0x20;
		}
		message.limit = this.limit;
		if ((bitField & 0x80) == 0x80) {
			messageBits |= 0x40;
		}
		message.offset = this.offset;
		if ((bitField & 0x100) == 0x100) {
			messageBits |= 0x80;
		}
		message.secondary = this.secondary;
		if ((bitField & 0x200) == 0x200) {
			messageBits |= 0x100;
		}
		message.tertiary = this.tertiary;
		if ((bitField & 0x400) == 0x400) {
			messageBits |= 0x200;
		}
		message.extra = this.extra;
		if ((bitField & 0x800) == 0x800) {
			messageBits |= 0x400;
		}
		message.fallback = this.fallback;
		if ((bitField & 0x1000) == 0x1000) {
			messageBits |= 0x800;
		}
		message.flags = this.flags;
		if ((bitField & 0x2000) == 0x2000) {
			messageBits |= 0x1000;
		}
		message.extraFlags = this.extraFlags;
		message.bitField = messageBits;
		return message;
	}

	public final TypeBuilder mergeFrom(TypeMessage typeMessage) {
		// The default instance has no fields set, so merging it changes nothing.
		if (typeMessage == TypeMessage.DEFAULT_INSTANCE) {
			return this;
		}
		if (!typeMessage.items.isEmpty()) {
			// An empty builder list simply adopts the message's list without copying, and bit 0 is
			// cleared because that list is not owned.
			if (items.isEmpty()) {
				items = typeMessage.items;
				bitField &= -2;
			} else {
				// The list is copied once into an owned ArrayList before appending, so the
				// message's list or a shared one is never changed.
				if ((bitField & 0x1) != 0x1) {
					items = new ArrayList<>(items);
					bitField |= 0x1;
				}
				items.addAll(typeMessage.items);
			}
		}
		// Message bit 0x1 maps to builder bit 0x2, the reverse of the shift in buildPartial.
		if ((typeMessage.bitField & 0x1) == 0x1) {
			boolean enabled = typeMessage.enabled;
			bitField |= 0x2;
			this.enabled = enabled;
		}
		if ((typeMessage.bitField & 0x2) == 0x2) {
			int mode = typeMessage.mode;
			bitField |= 0x4;
			this.mode = mode;
		}
		if ((typeMessage.bitField & 0x4) == 0x4) {
			TypeMessage incomingPrimary = typeMessage.primary;
			TypeMessage existingPrimary;
			// A nested field that is unset or still the default is replaced outright; otherwise
			// the two are merged field by field through a builder seeded from the existing value.
			if ((bitField & 0x8) != 0x8 || (existingPrimary = primary) == TypeMessage.DEFAULT_INSTANCE) {
				primary = incomingPrimary;
			} else {
				TypeBuilder builder = TypeMessage.newBuilder(existingPrimary);
				builder.mergeFrom(incomingPrimary);
				primary = builder.buildPartial();
			}
			bitField |= 0x8;
		}
		if ((typeMessage.bitField & 0x8) == 0x8) {
			int count = typeMessage.count;
			bitField |= 0x10;
			this.count = count;
		}
		if (typeMessage.hasSize()) {
			int size = typeMessage.size;
			bitField |= 0x20;
			this.size = size;
		}
		if ((typeMessage.bitField & 0x20) == 0x20) {
			int limit = typeMessage.limit;
			bitField |= 0x40;
			this.limit = limit;
		}
		if ((typeMessage.bitField & 0x40) == 0x40) {
			int offset = typeMessage.offset;
			bitField |= 0x80;
			this.offset = offset;
		}
		if ((typeMessage.bitField & 0x80) == 0x80) {
			int secondary = typeMessage.secondary;
			bitField |= 0x100;
			this.secondary = secondary;
		}
		if ((typeMessage.bitField & 0x100) == 0x100) {
			TypeMessage tertiary = typeMessage.tertiary;
			TypeMessage existingTertiary;
			if ((bitField & 0x200) != 0x200 || (existingTertiary = this.tertiary) == TypeMessage.DEFAULT_INSTANCE) {
				this.tertiary = tertiary;
			} else {
				TypeBuilder builder = TypeMessage.newBuilder(existingTertiary);
				builder.mergeFrom(tertiary);
				this.tertiary = builder.buildPartial();
			}
			bitField |= 0x200;
		}
		if ((typeMessage.bitField & 0x200) == 0x200) {
			int extra = typeMessage.extra;
			bitField |= 0x400;
			this.extra = extra;
		}
		if ((typeMessage.bitField & 0x400) == 0x400) {
			TypeMessage fallback = typeMessage.fallback;
			TypeMessage existingFallback;
			if ((bitField & 0x800) != 0x800 || (existingFallback = this.fallback) == TypeMessage.DEFAULT_INSTANCE) {
				this.fallback = fallback;
			} else {
				TypeBuilder builder = TypeMessage.newBuilder(existingFallback);
				builder.mergeFrom(fallback);
				this.fallback = builder.buildPartial();
			}
			bitField |= 0x800;
		}
		if ((typeMessage.bitField & 0x800) == 0x800) {
			int flags = typeMessage.flags;
			bitField |= 0x1000;
			this.flags = flags;
		}
		if ((typeMessage.bitField & 0x1000) == 0x1000) {
			int extraFlags = typeMessage.extraFlags;
			bitField |= 0x2000;
			this.extraFlags = extraFlags;
		}
		// Extensions are merged last, and the message's unknown fields are appended after this
		// builder's own.
		mergeExtensionFields(typeMessage);
		unknownFields = unknownFields.concat(typeMessage.unknownFields);
		return this;
	}
}
