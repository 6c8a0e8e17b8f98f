/*
 * Wraps a byte array in a container built with flag true, returning it through getData.
 */
package app.secure;

import arrays.ArrayCopies;
import container.ByteContainer;

public class SecureBytes extends ByteContainer {
	private final byte[] data;

	public SecureBytes(byte[] bytes) {
		super(true);
		data = ArrayCopies.copy(bytes);
	}

	public byte[] getData() {
		return ArrayCopies.copy(data);
	}
}
